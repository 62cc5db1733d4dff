/*
 * Handles an item choice in an `AlertDialog` by forwarding it to BaseActivity's camera or gallery
 * handler. The activity, the dialog, the clicked dialog interface and the item index are all
 * passed through.
 */
package up.asdf.qwer;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.BaseActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 picks the camera handler; any other value picks the gallery handler, whatever index `i`
     * the dialog reports.
     */
    public final int which;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    public DialogButtonClickListener(BaseActivity activity, AlertDialog dialog, int which) {
        this.which = which;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                BaseActivity.onCameraOptionClick(activity, dialog, dialogInterface, i);
                return;
            default:
                BaseActivity.onGalleryOptionClick(activity, dialog, dialogInterface, i);
                return;
        }
    }
}
