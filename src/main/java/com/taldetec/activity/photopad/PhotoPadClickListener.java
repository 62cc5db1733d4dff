/*
 * Lets one listener class serve three different click handlers. It stores two untyped references
 * and a branch, then casts them to the types the chosen PhotoPadActivity method expects.
 */
package com.taldetec.activity.photopad;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/** Click listener dispatching by branch: 0 = onGalleryClick, 1 = onCameraClick, any other = confirmValidationDialog. */
public final class PhotoPadClickListener implements View.OnClickListener {
    public final int branch;
    public final Object target;
    public final Object extra;

    public PhotoPadClickListener(Object target, Object extra, int branch) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Branches 0 and 1 expect target to be a SimpleTooltip and extra a PhotoPadActivity. Every
        // other value expects an AlertDialog and a YesClickListener. A mismatched pair fails with
        // ClassCastException only at click time, and the clicked view is passed through unchanged.
        switch (branch) {
            case 0:
                PhotoPadActivity.onGalleryClick((SimpleTooltip) target, (PhotoPadActivity) extra, v);
                break;
            case 1:
                PhotoPadActivity.onCameraClick((SimpleTooltip) target, (PhotoPadActivity) extra, v);
                break;
            default:
                PhotoPadActivity.confirmValidationDialog((AlertDialog) target, (PhotoPadActivity.YesClickListener) extra, v);
                break;
        }
    }
}
