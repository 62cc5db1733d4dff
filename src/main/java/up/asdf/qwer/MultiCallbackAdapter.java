package up.asdf.qwer;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.taldetec.activity.SplashActivity;
import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.activity.kidsDesk.CreateKDCanvasActivity;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * One class serving many single-method callback interfaces; target's real type must match
 * whichever interface the caller uses it as.
 */
public final class MultiCallbackAdapter implements InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection,
        BinarySearchSeeker.SeekTimestampConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler,
        Continuation, SuccessContinuation, Transformer, ActivityResultCallback, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy,
        EventListener.Factory {

    /**
     * Cast per method, so a wrong target type fails only when that callback fires.
     */
    public final Object target;
    public final int kind;

    /**
     * kind matters only in execute, onActivityResult and then(Task); other callbacks ignore it.
     */
    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.do__2((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.if__2((EventListener) this.target, call);
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        // 1 cleans the event store, 2 runs the uploader, 3 loads client metrics, and any other
        // value falls to the work initializer.
        if (i == 1) {
            return ((EventStore) obj).cleanUp();
        }
        if (i != 2) {
            return i != 3 ? WorkInitializer.do__2((WorkInitializer) obj) : ((ClientHealthMetricsStore) obj).loadClientMetrics();
        }
        return Uploader.this__2((Uploader) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.do__2((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.do__2((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.do__2((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Only kind 12 routes to the splash update handler; every other value is treated as a
        // doodle-desk capture result.
        if (i != 12) {
            DoodleDeskActivity.onCaptureResult((DoodleDeskActivity) target, (ActivityResult) obj);
        } else {
            SplashActivity.handleUpdateResult((SplashActivity) target, (ActivityResult) obj);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        CreateKDCanvasActivity.setTabTitle((CreateKDCanvasActivity) this.target, tab, i);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Here target must be a Function1, not an activity.
        SplashActivity.invokeWithResult((Function1) this.target, obj);
    }

    @Override
    public final Task then(Object obj) {
        // This overload needs target to be a fetch response; the Task overload below uses kind
        // instead.
        return ConfigFetchHandler.if__2((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        // kind 8 goes to the session reporting coordinator; any other value counts down the latch.
        return i != 8 ? Utils.for__2((CountDownLatch) obj, task) : SessionReportingCoordinator.do__2((SessionReportingCoordinator) obj, task);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Converts a time in microseconds to a FLAC sample number for the seeker.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }
}
