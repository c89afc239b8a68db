/*
 * Plain Activity that shows the activity_developerintro layout and passes a new e_2 to its AdView
 * on create. On back it hands another new e_2 to MainActivity's static interstitialAd and then
 * runs the default back handling.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.app.Activity;
import android.os.Bundle;

import c.c.b.a.a.e_2;

import com.google.android.gms.ads.AdView;

public class Developerintro extends Activity {

    @Override
    public void onBackPressed() {
        e_2 adRequest = new e_2.a_2().a();
        // The static field is read directly, so MainActivity.interstitialAd must already be
        // assigned when back is pressed here.
        MainActivity.interstitialAd.b(adRequest);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developerintro);

        AdView adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);
    }
}
