package oreo.soft.myresume.cv.maker.professional;

import android.app.Activity;

/**
 * Back handling shared by the screens that leave on back.
 */
public final class ExitHelper {

    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
