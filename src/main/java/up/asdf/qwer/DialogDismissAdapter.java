package up.asdf.qwer;

import android.content.DialogInterface;

import com.taldetec.activity.BaseActivity;

/**
 * Chooses the dismiss handler by kind: zero goes to the activity's common dialog callback.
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
        // Any other kind went to PermissionBuilder.if__2, an R8-renamed member no published
        // PermissionX has; that branch is dropped.
        if (kind == 0) {
            BaseActivity.onCommonDialogDismissed((BaseActivity.CommonDialogClickInterface)target, dialogInterface);
        }
    }
}
