/*
 * Holds a BaseActivity and a branch number, and when run passes the activity to one of six static
 * actions: five image-capture or layout steps for the photo pad screen, or a list refresh on the
 * home screen.
 */
package com.taldetec.activity.photopad;

import com.taldetec.activity.BaseActivity;

/** Runnable that calls the PhotoPadActivity or PDHomeActivity callback selected by branch. */
public final class PhotoPadActionRunnable implements Runnable {
    public final int branch;
    public final BaseActivity activity;

    public PhotoPadActionRunnable(BaseActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Branches 0 to 4 cast the activity to PhotoPadActivity and any other value casts it to
        // PDHomeActivity. A branch paired with the wrong activity type throws ClassCastException
        // only when run, not when constructed.
        switch (branch) {
            case 0:  ClearAllAndApplyNewImageKt.captureMainImageBitmap((PhotoPadActivity) activity); break;
            case 1:  LoadSourceImageKt.captureSourceImageBitmap((PhotoPadActivity) activity); break;
            case 2:  LoadDefaultImageKt.captureDefaultImageBitmap((PhotoPadActivity) activity); break;
            case 3:  PhotoPadActivity.adjustLayoutSize((PhotoPadActivity) activity); break;
            case 4:  PhotoPadActivity.captureAndSave((PhotoPadActivity) activity); break;
            default:
                PDHomeActivity.refreshList((PDHomeActivity) activity);
                break;
        }
    }
}
