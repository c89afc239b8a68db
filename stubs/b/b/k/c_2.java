// Stand-in for AppCompat's ActionBarDrawerToggle under its obfuscated name b.b.k.c_2: the toolbar's
// navigation icon (a b.b.m.a.d_2 arrow) opens and closes the drawer and follows its state.
package b.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.m.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon and its description. */
    public final Delegate a;
    /** The arrow drawable. */
    public final d_2 c;
    /** Whether the icon drives the drawer. */
    public boolean e = true;
    /** Descriptions: f while the drawer is shut (open it), g while it is open (close it). */
    public final int f, g;
    /** Set once the "navigation icon not visible" warning was logged. */
    public boolean i;

    public c_2(Activity activity, final DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        a = new Delegate(toolbar);
        c = new d_2(activity);
        f = openRes;
        g = closeRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!e) {
                    return;
                }
                if (drawer.n(Gravity.START)) {
                    drawer.b(Gravity.START);
                } else {
                    drawer.t(Gravity.START);
                }
            }
        });
    }

    /** Sets the arrow's position: 0 bars, 1 arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerMoved(float offset) {
        e(offset);
        if (e) {
            a.a(c, offset >= 1f ? g : f);
        }
    }

    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the toolbar, and so its navigation icon, is visible. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        public void a(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }
    }
}
