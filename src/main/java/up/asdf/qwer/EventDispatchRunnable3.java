/*
 * Runs one deferred call chosen by an integer kind. It passes three stored objects to a static
 * method of an ExoPlayer event dispatcher, a Crashlytics utility or a Remote Config parameter
 * handler. The target, trigger and value slots have no fixed types, and each branch casts them to
 * what its method needs. The caller must therefore pair each kind with matching objects, or run
 * throws ClassCastException.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The three references are final, so an instance can be queued and run later with the same
 * arguments it was built with.
 */
public final class EventDispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object trigger;
    public final Object value;
    
    public EventDispatchRunnable3(final Object target, final Object trigger, final Object value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.trigger = trigger;
        this.value = value;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Object value = this.value;
        final Object trigger = this.trigger;
        final Object target = this.target;
        // Kind 0 goes to the audio dispatcher, 1 to the DRM dispatcher, 2 to the media source
        // dispatcher, 3 to the video dispatcher and 4 to Utils.try__2. Every other value,
        // including negatives, goes to ConfigGetParameterHandler.do__2.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            ConfigGetParameterHandler.do__2((BiConsumer)target, (String)trigger, (ConfigContainer)value);
                        }
                        else {
                            Utils.try__2((Callable)target, (Executor)trigger, (TaskCompletionSource)value);
                        }
                    }
                    else {
                        // Kinds 0 and 3 take the same Format and DecoderReuseEvaluation pair, so
                        // swapping them still casts cleanly but reaches the other dispatcher.
                        VideoRendererEventListener.EventDispatcher.this__2((VideoRendererEventListener.EventDispatcher)target, (Format)trigger, (DecoderReuseEvaluation)value);
                    }
                }
                else {
                    MediaSourceEventListener.EventDispatcher.new__2((MediaSourceEventListener.EventDispatcher)target, (MediaSourceEventListener)trigger, (MediaLoadData)value);
                }
            }
            else {
                DrmSessionEventListener.EventDispatcher.try__2((DrmSessionEventListener.EventDispatcher)target, (DrmSessionEventListener)trigger, (Exception)value);
            }
        }
        else {
            AudioRendererEventListener.EventDispatcher.try__2((AudioRendererEventListener.EventDispatcher)target, (Format)trigger, (DecoderReuseEvaluation)value);
        }
    }
}
