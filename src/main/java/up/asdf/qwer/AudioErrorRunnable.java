/*
 * A deferred task that delivers one audio error to an EventDispatcher when it runs. The kind picks
 * which of two static EventDispatcher methods receives the dispatcher and the exception.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
    public final int kind;
    public final Exception exception;
    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Exception exc = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Any nonzero kind goes to for__2 and only zero reaches new__2, so kinds above 1 behave
        // like 1.
        if (i != 0) {
            AudioRendererEventListener.EventDispatcher.for__2(eventDispatcher, exc);
            return;
        }
        AudioRendererEventListener.EventDispatcher.new__2(eventDispatcher, exc);
    }
}
