/*
 * Routes activity results and PermissionX permission callbacks back to static BaseActivity
 * handlers for one activity. The same object serves four callback interfaces, but only
 * onActivityResult looks at kind. The explain, forward-to-settings and request callbacks always
 * reach the same handler, whatever kind was given.
 */
package up.asdf.qwer;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.taldetec.activity.BaseActivity;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class PermissionResultCallback2 implements ActivityResultCallback, ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {
    public final int kind;
    public final BaseActivity target;
    
    public PermissionResultCallback2(final BaseActivity target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onActivityResult(final Object o) {
        final int kind = this.kind;
        final BaseActivity target = this.target;
        // Kind 0 is the camera result, 1 the gallery result, 2 a picked photo, and any other value
        // the delete result. Only kind 2 casts to Uri, so it must receive a Uri, while the others
        // expect an ActivityResult; a mismatch throws ClassCastException.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    BaseActivity.onDeleteResult(target, (ActivityResult)o);
                }
                else {
                    BaseActivity.onPhotoPicked(target, (Uri)o);
                }
            }
            else {
                BaseActivity.onGalleryResult(target, (ActivityResult)o);
            }
        }
        else {
            BaseActivity.onCameraResult(target, (ActivityResult)o);
        }
    }
    
    public final void onExplainReason(final ExplainScope explainScope, final List list) {
        BaseActivity.onExplainPermissionRequest(this.target, explainScope, list);
    }
    
    public final void onResult(final boolean allGranted, final List grantedList, final List deniedList) {
        BaseActivity.onPermissionResult(this.target, allGranted, grantedList, deniedList);
    }
    
    public final void onForwardToSettings(final ForwardScope forwardScope, final List list) {
        BaseActivity.onForwardToSettingsRequest(this.target, forwardScope, list);
    }
}
