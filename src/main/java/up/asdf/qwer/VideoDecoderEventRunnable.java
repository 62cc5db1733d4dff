/*
 * Runnable that delivers DecoderCounters through a video EventDispatcher, calling the static
 * new__2 for any nonzero selector and do__2 for 0, with the dispatcher and counters as arguments.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderEventRunnable implements Runnable {
    // Selects which dispatcher callback is invoked.
    public final int type;
    public final DecoderCounters decoderCounters;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    public VideoDecoderEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.type = i;
        this.eventDispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The early return keeps a nonzero selector from also running do__2.
        if (this.type != 0) {
            VideoRendererEventListener.EventDispatcher.new__2(this.eventDispatcher, this.decoderCounters);
            return;
        }
        VideoRendererEventListener.EventDispatcher.do__2(this.eventDispatcher, this.decoderCounters);
    }
}
