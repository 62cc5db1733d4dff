package up.asdf.qwer;

import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.BaseActivity;
import com.taldetec.activity.canvas.CanvasActivity;

/**
 * target and component hold the two arguments of one deferred call. Their real types depend on
 * kind and are only checked by the casts in run.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object component;

    public MultiRunnable(Object obj, Object component, int i) {
        this.kind = i;
        this.target = obj;
        this.component = component;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object component = this.component;
        Object target = this.target;
        // A kind whose cast types don't match the stored objects throws ClassCastException when
        // run, not when constructed.
        // Kinds 0-9 called R8-renamed library members no published version has (ExoPlayer,
        // datatransport, androidx); those cases are dropped.
        switch (i) {
            case 10:
                BaseActivity.onDelayedDismiss((BaseActivity) target, (AlertDialog) component);
                return;
            // Kind 11 and any unlisted kind reverse the order: target is the Bitmap and component
            // is the activity.
            default:
                CanvasActivity.onBitmapLoaded((Bitmap) target, (CanvasActivity) component);
                return;
        }
    }
}
