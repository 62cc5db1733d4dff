/*
 * Runnable that passes a stored boolean to one of three static helpers, picked by kind. Its
 * constructor takes kind as the first argument.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runnable that passes a boolean flag to one of several targets, selected
 * by {@code kind}.
 */
public final class FirebaseInstallationsRunnable implements Runnable {
    public final int kind;
    /**
     * For kinds other than 0 and 1, this must hold an AudioRendererEventListener.EventDispatcher,
     * because the default case casts to that type.
     */
    public final Object installations;
    public final boolean flag;

    public FirebaseInstallationsRunnable(int kind, Object installations, boolean flag) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object installations = this.installations;
        // Kinds 0 and 1 call two FirebaseInstallations helpers with the same flag.
        switch (kind) {
            case 0:
                FirebaseInstallations.for__2((FirebaseInstallations) installations, flag);
                break;
            case 1:
                FirebaseInstallations.new__2((FirebaseInstallations) installations, flag);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.do__2((AudioRendererEventListener.EventDispatcher) installations, flag);
                break;
        }
    }
}
