/*
 * Carries a DoodleDeskActivity, a name string and a branch flag into a Runnable whose run() passes
 * the activity and name to one of two save-bitmap callbacks.
 */
package com.taldetec.activity.doodleDesk;

/** Runnable passing the activity and a name on: branch 0 = DoodleDeskActivity$onPermissionAllow$1$1, any other = DoodleDeskActivity$prepareDoodleController$12$1$1. */
public final class DoodleDeskRunnable implements Runnable {
    public final int branch;
    public final DoodleDeskActivity activity;
    public final String name;

    public DoodleDeskRunnable(DoodleDeskActivity activity, String name, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        // Only 0 selects SaveBitmapCallbackPermission; every other value, such as 1 or -1, selects
        // SaveBitmapCallbackPrepare.
        if (branch == 0) {
            SaveBitmapCallbackPermission.callLambda(activity, name);
        } else {
            SaveBitmapCallbackPrepare.callLambda(activity, name);
        }
    }
}
