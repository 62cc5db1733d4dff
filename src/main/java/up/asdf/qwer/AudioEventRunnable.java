/*
 * A deferred task that hands one DecoderCounters object to an audio EventDispatcher when it runs,
 * and kind picks which of two static EventDispatcher methods receives the pair. The fields are
 * final, so the counters reported are the object given at construction.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final DecoderCounters decoderCounters;
    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DecoderCounters decoderCounters = this.decoderCounters;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Zero selects if__2 and every other kind selects break__2.
        if (i != 0) {
            AudioRendererEventListener.EventDispatcher.break__2(eventDispatcher, decoderCounters);
            return;
        }
        AudioRendererEventListener.EventDispatcher.if__2(eventDispatcher, decoderCounters);
    }
}
