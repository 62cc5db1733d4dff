/*
 * Defers a media load event so it can run later, for example on another thread or handler. When
 * run, it hands the stored dispatcher, listener, load info and load data to one of three static
 * `EventDispatcher` methods. All four references are fixed at construction and passed unchanged.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventDispatchRunnable implements Runnable {
    public final LoadEventInfo info;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final MediaLoadData data;
    /**
     * 0 calls `try__2` and 1 calls `for__2`; any other value calls `case__2`.
     */
    public final int kind;

    public MediaEventDispatchRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo info, MediaLoadData data, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = info;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.try__2(dispatcher, listener, info, data);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.for__2(dispatcher, listener, info, data);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.case__2(dispatcher, listener, info, data);
                return;
        }
    }
}
