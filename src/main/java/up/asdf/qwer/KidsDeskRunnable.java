/*
 * Runnable that asks KidsDeskActivity to capture its draw view, passing the activity as the only
 * argument: selector 0 prepares a share and any other value a save.
 */
package up.asdf.qwer;

import com.taldetec.activity.kidsDesk.KidsDeskActivity;

public final class KidsDeskRunnable implements Runnable {
    // Selects whether the draw view is captured for saving or sharing.
    public final int type;
    public final KidsDeskActivity activity;

    public KidsDeskRunnable(KidsDeskActivity kidsDeskActivity, int i) {
        this.type = i;
        this.activity = kidsDeskActivity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (this.type != 0) {
            KidsDeskActivity.captureDrawViewForSave(this.activity);
        } else {
            KidsDeskActivity.captureDrawViewForShare(this.activity);
        }
    }
}
