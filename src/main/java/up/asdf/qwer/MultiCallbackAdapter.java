/*
 * One object that can act as an activity-result callback, a task success listener and a tab
 * configuration strategy. Each callback forwards to a static method and casts the shared target to
 * the type it needs.
 */
package up.asdf.qwer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taldetec.activity.SplashActivity;
import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.activity.kidsDesk.CreateKDCanvasActivity;

import kotlin.jvm.functions.Function1;

public final class MultiCallbackAdapter implements
        ActivityResultCallback, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;
    public final int kind;

    /**
     * kind matters only in onActivityResult; other callbacks ignore it.
     */
    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // kind 12 routes to SplashActivity.handleUpdateResult, and any other value, for example 0,
        // routes to DoodleDeskActivity.onCaptureResult; target must be the matching activity.
        if (i != 12) {
            DoodleDeskActivity.onCaptureResult((DoodleDeskActivity) target, (ActivityResult) obj);
        } else {
            SplashActivity.handleUpdateResult((SplashActivity) target, (ActivityResult) obj);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Requires target to be a CreateKDCanvasActivity, whatever value kind holds.
        CreateKDCanvasActivity.setTabTitle((CreateKDCanvasActivity) this.target, tab, i);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Requires target to be a Function1; the success result is passed along with it.
        SplashActivity.invokeWithResult((Function1) this.target, obj);
    }
}
