/*
 * Applies a bitmap through a DoodleDeskActivity handler when run. Kind 0 casts the target to the
 * activity for applyPastDrawingBitmap, and any other kind casts it to a DialogSignatureBinding for
 * applySignaturePastBitmap. A target of the wrong type throws ClassCastException only when run,
 * not at construction.
 */
package up.asdf.qwer;

import android.graphics.Bitmap;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.databinding.DialogSignatureBinding;

public final class SignatureBitmapTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;
    
    public SignatureBitmapTask(final Object target, final Bitmap bitmap, final int kind) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Bitmap bitmap = this.bitmap;
        final Object target = this.target;
        if (kind != 0) {
            DoodleDeskActivity.applySignaturePastBitmap((DialogSignatureBinding)target, bitmap);
        }
        else {
            DoodleDeskActivity.applyPastDrawingBitmap((DoodleDeskActivity)target, bitmap);
        }
    }
}
