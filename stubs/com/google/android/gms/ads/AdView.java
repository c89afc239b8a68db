// Stand-in for the ad service's banner AdView: a text view that reads "Ad" once a request is
// loaded, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.c.b.a.a.e_2;
import c.c.b.a.a.f;

public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(f size) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(size.width * density));
        setMinHeight(Math.round(size.height * density));
    }

    /** With no network there is nothing to use the unit id for. */
    public void setAdUnitId(String id) {
    }

    /** Loads the ad: a blank placeholder. */
    public void a(e_2 request) {
        setText("Ad");
    }
}
