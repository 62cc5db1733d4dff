/*
 * Runs one of two static `DashMediaSource` operations on a stored source when this runnable is
 * posted or executed.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashSourceRunnable implements Runnable {
    public final DashMediaSource source;
    /**
     * 0 runs `do__2`; any other value runs `if__2`.
     */
    public final int mode;

    public DashSourceRunnable(DashMediaSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DashMediaSource.do__2(source);
                return;
            default:
                DashMediaSource.if__2(source);
                return;
        }
    }
}
