/*
 * Task that, when run, calls one of two static KDHomeActivity fetch methods on the stored
 * activity, chosen by kind.
 */
package up.asdf.qwer;

import com.taldetec.activity.kidsDesk.KDHomeActivity;

public final class KDHomeRunnable implements Runnable {
    public final int kind;
    public final KDHomeActivity activity;

    public KDHomeRunnable(KDHomeActivity kDHomeActivity, int i) {
        this.kind = i;
        this.activity = kDHomeActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        KDHomeActivity kDHomeActivity = this.activity;
        // Kind 0 calls fetchListOnResume; every nonzero kind calls fetchListIfPermitted.
        if(i != 0) {
            KDHomeActivity.fetchListIfPermitted(kDHomeActivity);
        } else {
            KDHomeActivity.fetchListOnResume(kDHomeActivity);
        }
    }
}
