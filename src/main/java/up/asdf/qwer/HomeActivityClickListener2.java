/*
 * Click listener that routes a click to one of four PDHomeActivity handlers or to a
 * PhotoPadActivity dialog handler, by kind. The single target field holds a different type
 * depending on the kind.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.photopad.PDHomeActivity;
import com.taldetec.activity.photopad.PhotoPadActivity;

/**
 * Click listener that forwards to one of the PDHomeActivity handlers, or
 * to the PhotoPadActivity dialog handler, selected by {@code kind}.
 */
public final class HomeActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * A PDHomeActivity for kinds 0 to 3, and an AlertDialog for any other kind, which the default
     * case passes to PhotoPadActivity.dismissDialog.
     */
    public final Object target;

    public HomeActivityClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // A target of the wrong type for its kind throws ClassCastException on click.
        switch (kind) {
            case 0:
                PDHomeActivity.onHomeClick((PDHomeActivity) target, view);
                break;
            case 1:
                PDHomeActivity.onCameraClick((PDHomeActivity) target, view);
                break;
            case 2:
                PDHomeActivity.onGalleryClick((PDHomeActivity) target, view);
                break;
            case 3:
                PDHomeActivity.onStockClick((PDHomeActivity) target, view);
                break;
            default:
                PhotoPadActivity.dismissDialog((AlertDialog) target, view);
                break;
        }
    }
}
