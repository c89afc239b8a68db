/*
 * Builds a dialog from the custom_dialog layout whose choose button opens the Themes screen from
 * the given activity and then closes the dialog.
 */
package app.cv.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import oreo.soft.myresume.cv.maker.professional.R;
import oreo.soft.myresume.cv.maker.professional.Themes;

/**
 * Shown after the last wizard step; leads to the template chooser.
 */
public class FinishDialog extends Dialog {

    public FinishDialog(final Activity activity) {
        super(activity);
        setContentView(R.layout.custom_dialog);
        findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passed activity, not the dialog, starts Themes, and the dialog is dismissed
                // only after the start is requested.
                activity.startActivity(new Intent(activity, Themes.class));
                dismiss();
            }
        });
    }
}
