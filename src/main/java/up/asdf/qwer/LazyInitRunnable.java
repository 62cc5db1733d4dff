package up.asdf.qwer;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.firebase.installations.FirebaseInstallations;
import com.taldetec.activity.SplashActivity;
import com.taldetec.activity.doodleDesk.DDHomeActivity;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.vk.module.textmodule.TextEditorDialogFragment;
import com.vk.module.util.KeyboardHeightProvider;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.objectbox.BoxStore;

import kotlin.jvm.functions.Function0;

/**
 * One runnable class serves many deferred actions; kind selects which static method receives
 * target.
 */
public final class LazyInitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type, or run throws
     * ClassCastException.
     */
    public LazyInitRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 7 is not listed and falls to the default branch, as does any value above 14.
        switch (i) {
            case 0:
                ActivityCompat.do__2((Activity) obj);
                return;
            case 1:
                ProcessLifecycleOwner.do__2((ProcessLifecycleOwner) obj);
                return;
            case 2:
                WorkInitializer.if__2((WorkInitializer) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.try__2((DefaultAnalyticsCollector) obj);
                return;
            case 4:
                SsMediaSource.do__2((SsMediaSource) obj);
                return;
            case 5:
                DefaultTimeBar.do__2((DefaultTimeBar) obj);
                return;
            case 6:
                BottomAppBar.do__2((View) obj);
                return;
            case 8:
                FirebaseInstallations.if__2((FirebaseInstallations) obj);
                return;
            case 9:
                SplashActivity.launchHomeScreen((SplashActivity) obj);
                return;
            case 10:
                DDHomeActivity.refreshList((DDHomeActivity) obj);
                return;
            case 11:
                InvisibleFragment.case__2((Function0) obj);
                return;
            case 12:
                TextEditorDialogFragment.showEditTextKeyboard((TextEditorDialogFragment) obj);
                return;
            case 13:
                KeyboardHeightProvider.start((KeyboardHeightProvider) obj);
                return;
            case 14:
                SimpleTooltip.try__2((SimpleTooltip) obj);
                return;
            // The default branch casts target to String, so any unlisted kind needs a string
            // target.
            default:
                BoxStore.do__2((String) obj);
                return;
        }
    }
}
