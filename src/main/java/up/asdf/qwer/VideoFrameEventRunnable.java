/*
 * Runnable that passes an int count and a long time through a video EventDispatcher to one of two
 * static methods.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoFrameEventRunnable implements Runnable {
    // Selects which dispatcher callback is invoked.
    public final int type;
    public final int count;
    public final long time;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    /**
     * The two constructors differ only in argument order. (int, long) sets type 1 and routes to
     * case__2, while (long, int) sets type 0 and routes to break__2, so swapping the arguments at
     * a call site silently changes the callback.
     */
    public VideoFrameEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.type = 1;
        this.eventDispatcher = eventDispatcher;
        this.count = i;
        this.time = j;
    }

    public VideoFrameEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.type = 0;
        this.eventDispatcher = eventDispatcher;
        this.time = j;
        this.count = i;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (this.type != 0) {
            VideoRendererEventListener.EventDispatcher.case__2(this.eventDispatcher, this.count, this.time);
        } else {
            VideoRendererEventListener.EventDispatcher.break__2(this.eventDispatcher, this.count, this.time);
        }
    }
}
