/*
 * Launches SplashActivity, advances the main looper's clock so its delayed work runs, and follows
 * the intent it queues into MainActivity. The recursive collect walk then gathers every visible
 * piece of text on the home screen, prints it and requires the title among it.
 */
package oreo.soft.myresume.cv.maker.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and runs the splash through to MainActivity (the README's start). */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void splashAnimatesThenOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View icon = splash.findViewById(R.id.splashicon);
        assertTrue(icon.getAnimation() != null);
        // Idling for three seconds of fake time runs everything the splash posted with a delay up
        // to that point, which must include starting MainActivity and finishing itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(main.getWindow().getDecorView(), texts);
        System.out.println("Reached " + main.getClass().getSimpleName() + " showing:" + texts);
        assertTrue(texts.toString().contains("CV MAKER"));
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree, so text
        // inside a hidden layout is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
