package resume.cv.maker.app.main.core.data.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog for the export screen.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("Saving...");
    }
}
