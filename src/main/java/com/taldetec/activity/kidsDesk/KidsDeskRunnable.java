/*
 * Carries a KidsDeskActivity, a name string and a branch flag into a Runnable whose run() passes
 * both values to showSaveSuccessDialog on one of two nested callback classes.
 */
package com.taldetec.activity.kidsDesk;

/** Runnable passing the activity and a name on: branch 0 = KidsDeskActivity$onPermissionAllow$1$1, any other = KidsDeskActivity$setClickAndTouchListeners$8$1$1. */
public final class KidsDeskRunnable implements Runnable {
    public final int branch;
    public final KidsDeskActivity activity;
    public final String name;

    public KidsDeskRunnable(KidsDeskActivity activity, String name, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        // Only 0 picks the onPermissionAllow class; any other value picks the
        // setClickAndTouchListeners one, so both entry points share this Runnable.
        if (branch == 0) {
            KidsDeskActivity$onPermissionAllow$1$1.showSaveSuccessDialog(activity, name);
        } else {
            KidsDeskActivity$setClickAndTouchListeners$8$1$1.showSaveSuccessDialog(activity, name);
        }
    }
}
