package resume.cv.maker.app.main.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * After a PDF export, tells the user where the file went once the time is up.
 */
public class SaveCountdownTimer extends CountDownTimer {
    public Activity activity;

    public SaveCountdownTimer(Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Toast.makeText(activity, "PDF saved in my cvpdf folder", Toast.LENGTH_LONG).show();
    }
}
