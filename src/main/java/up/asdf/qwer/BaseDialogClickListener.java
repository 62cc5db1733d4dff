/*
 * Routes a click on a dialog view to one of five static BaseActivity handlers. The `which` code,
 * fixed at construction, picks the handler. The activity, the dialog and the clicked view go to it
 * unchanged, so one class serves several dialog buttons.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.BaseActivity;

public final class BaseDialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick reset cancel, common okay, new feature not now and rate now. Any other
     * value, including a negative one, falls through to rating not now.
     */
    public final int which;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    public BaseDialogClickListener(BaseActivity activity, AlertDialog dialog, int which) {
        this.which = which;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                BaseActivity.onResetCancelClick(activity, dialog, view);
                return;
            case 1:
                BaseActivity.onCommonDialogOkayClick(activity, dialog, view);
                return;
            case 2:
                BaseActivity.onNewFeatureNotNowClick(activity, dialog, view);
                return;
            case 3:
                BaseActivity.onRateNowClick(activity, dialog, view);
                return;
            default:
                BaseActivity.onRatingNotNowClick(activity, dialog, view);
                return;
        }
    }
}
