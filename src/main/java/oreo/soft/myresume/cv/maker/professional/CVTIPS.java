/*
 * Shows the activity_cvtips layout with a toolbar and an AdView; on create it passes a newly built
 * e_2 to adView.a. On back it passes another new e_2 to MainActivity's static interstitialAd and
 * then leaves the press to ExitHelper.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import b.b.k.j;

import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

public class CVTIPS extends j {


    @Override
    public void onBackPressed() {
        e_2 adRequest = new e_2.a_2().a();
        MainActivity.interstitialAd.b(adRequest);
        // super.onBackPressed is not called, so what back does here depends only on ExitHelper.
        ExitHelper.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvtips);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        y(myToolbar);

        u().n(true);

        AdView adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);
    }

}
