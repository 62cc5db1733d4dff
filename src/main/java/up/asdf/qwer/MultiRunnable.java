package up.asdf.qwer;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.taldetec.activity.BaseActivity;
import com.taldetec.activity.canvas.CanvasActivity;

/**
 * target and component hold the two arguments of one deferred call. Their real types depend on
 * kind and are only checked by the casts in run.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object component;

    public MultiRunnable(Object obj, Object component, int i) {
        this.kind = i;
        this.target = obj;
        this.component = component;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object component = this.component;
        Object target = this.target;
        // A kind whose cast types don't match the stored objects throws ClassCastException when
        // run, not when constructed.
        switch (i) {
            case 0:
                ResourcesCompat.FontCallback.if__2((ResourcesCompat.FontCallback) target, (Typeface) component);
                return;
            case 1:
                ProfileInstallerInitializer.do__2((ProfileInstallerInitializer) target, (Context) component);
                return;
            case 2:
                JobInfoSchedulerService.do__2((JobInfoSchedulerService) target, (JobParameters) component);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.else__2((AudioRendererEventListener.EventDispatcher) target, (String) component);
                return;
            case 4:
                // For kind 4 the target is an AudioTrack, not a dispatcher, and the component is
                // the ConditionVariable passed along with it.
                DefaultAudioSink.do__2((AudioTrack) target, (ConditionVariable) component);
                return;
            case 5:
                NetworkTypeObserver.do__2((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) component);
                return;
            case 6:
                VideoRendererEventListener.EventDispatcher.if__2((VideoRendererEventListener.EventDispatcher) target, (String) component);
                return;
            case 7:
                VideoRendererEventListener.EventDispatcher.goto__2((VideoRendererEventListener.EventDispatcher) target, (VideoSize) component);
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher.for__2((VideoRendererEventListener.EventDispatcher) target, (Exception) component);
                return;
            case 9:
                SphericalGLSurfaceView.do__2((SphericalGLSurfaceView) target, (SurfaceTexture) component);
                return;
            case 10:
                BaseActivity.onDelayedDismiss((BaseActivity) target, (AlertDialog) component);
                return;
            // Kind 11 and any unlisted kind reverse the order: target is the Bitmap and component
            // is the activity.
            default:
                CanvasActivity.onBitmapLoaded((Bitmap) target, (CanvasActivity) component);
                return;
        }
    }
}
