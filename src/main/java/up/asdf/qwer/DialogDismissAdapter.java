package up.asdf.qwer;

import android.content.DialogInterface;

import com.taldetec.activity.BaseActivity;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Chooses the dismiss handler by kind: zero goes to the activity's common dialog callback, any
 * other value to PermissionBuilder.
 */
public final class DialogDismissAdapter implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;
    
    public DialogDismissAdapter(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final int kind = this.kind;
        final Object target = this.target;
        if (kind != 0) {
            // The target must be a PermissionBuilder here, or the cast throws ClassCastException.
            PermissionBuilder.if__2((PermissionBuilder)target, dialogInterface);
        }
        else {
            BaseActivity.onCommonDialogDismissed((BaseActivity.CommonDialogClickInterface)target, dialogInterface);
        }
    }
}
