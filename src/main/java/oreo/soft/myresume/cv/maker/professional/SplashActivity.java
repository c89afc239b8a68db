/*
 * Launch screen that plays antirotate and then rotate on the splash icon. When rotate ends, it
 * starts the fade-out, finishes itself and opens MainActivity. The two listeners chain these
 * steps, so MainActivity is started only after both animations have reached their end.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import b.b.k.j;

public class SplashActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final ImageView icon = findViewById(R.id.splashicon);

        final Animation rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
        final Animation antiRotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.antirotate);
        final Animation fadeOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);

        // The listener is attached after this call; this still works because the end callback
        // comes after the call returns.
        icon.startAnimation(antiRotate);

        antiRotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                icon.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // The end of rotate is the only place that leaves this screen, so the splash stays until
        // both animations finish.
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {


                icon.startAnimation(fadeOut);

                // finish runs before startActivity, but this instance can still start MainActivity
                // in the same callback, and the splash does not stay on the back stack.
                finish();
                Intent myIntent = new Intent(getBaseContext(), MainActivity.class);
                SplashActivity.this.startActivity(myIntent);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });

    }
}
