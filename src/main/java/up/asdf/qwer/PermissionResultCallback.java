/*
 * One ActivityResultCallback class covers every result type an InvisibleFragment launcher can
 * deliver. The kind decides both the static InvisibleFragment method and the cast applied to the
 * result. Kind 0 expects a Map, kinds 1 and 7 expect a Boolean, and kinds 2 to 6 and every other
 * value expect an ActivityResult. If kind does not match the launcher's contract, onActivityResult
 * throws ClassCastException.
 */
package up.asdf.qwer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment invisibleFragment, int i) {
        this.kind = i;
        this.fragment = invisibleFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        InvisibleFragment invisibleFragment = this.fragment;
        // Kinds 2 to 6 and the default all take an ActivityResult but reach different methods, so
        // renumbering silently changes which method runs.
        switch (i) {
            case 0:
                InvisibleFragment.if__2(invisibleFragment, (Map) obj);
                return;
            case 1:
                InvisibleFragment.this__2(invisibleFragment, (Boolean) obj);
                return;
            case 2:
                InvisibleFragment.try__2(invisibleFragment, (ActivityResult) obj);
                return;
            case 3:
                InvisibleFragment.new__2(invisibleFragment, (ActivityResult) obj);
                return;
            case 4:
                InvisibleFragment.else__2(invisibleFragment, (ActivityResult) obj);
                return;
            case 5:
                InvisibleFragment.goto__2(invisibleFragment, (ActivityResult) obj);
                return;
            case 6:
                InvisibleFragment.break__2(invisibleFragment, (ActivityResult) obj);
                return;
            case 7:
                InvisibleFragment.for__2(invisibleFragment, (Boolean) obj);
                return;
            default:
                InvisibleFragment.do__2(invisibleFragment, (ActivityResult) obj);
                return;
        }
    }
}
