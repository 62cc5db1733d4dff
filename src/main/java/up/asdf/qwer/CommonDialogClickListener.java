/*
 * Forwards a click on a common dialog button to BaseActivity. It passes along the caller's click
 * interface, the dialog, its view binding and the clicked view, and the `which` code picks the
 * blue or the green button handler.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.BaseActivity;
import com.taldetec.databinding.CommonDialogBinding;

public final class CommonDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the blue button handler; every other value, not only 1, selects the green one.
     */
    public final int which;
    public final BaseActivity.CommonDialogClickInterface clickInterface;
    public final AlertDialog dialog;
    public final CommonDialogBinding binding;

    public CommonDialogClickListener(BaseActivity.CommonDialogClickInterface clickInterface, AlertDialog dialog, CommonDialogBinding binding, int which) {
        this.which = which;
        this.clickInterface = clickInterface;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                BaseActivity.onBlueButtonClick(clickInterface, dialog, binding, view);
                return;
            default:
                BaseActivity.onGreenButtonClick(clickInterface, dialog, binding, view);
                return;
        }
    }
}
