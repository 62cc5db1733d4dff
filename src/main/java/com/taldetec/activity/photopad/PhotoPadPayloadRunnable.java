/*
 * Defers one of two PhotoPadActivity updates: run() casts the stored payload according to branch
 * and passes it, with the activity, to the matching helper.
 */
package com.taldetec.activity.photopad;

import com.taldetec.model.FilterModel;

/** Runnable passing the activity and a payload on: branch 0 = addFilterToList(FilterModel), any other = showSaveSuccessDialog(String). */
public final class PhotoPadPayloadRunnable implements Runnable {
    public final int branch;
    public final PhotoPadActivity activity;
    public final Object payload;

    public PhotoPadPayloadRunnable(PhotoPadActivity activity, Object payload, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Branch 0 needs a FilterModel payload and any other value needs a String. A wrong type
        // fails with ClassCastException only when run, while a null payload passes either cast.
        if (branch == 0) {
            LoadFiltersKt.addFilterToList(activity, (FilterModel) payload);
        } else {
            SaveBitmapLambdaKt.showSaveSuccessDialog(activity, (String) payload);
        }
    }
}
