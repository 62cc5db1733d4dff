/*
 * Forwards each animation frame to one of two static handlers, chosen by an id fixed at
 * construction. Each frame passes the stored instance and argument along with the ValueAnimator.
 */
package up.asdf.qwer;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.otaliastudios.zoom.internal.matrix.MatrixController;
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate;

public final class AnimationUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final Object instance;
    public final Object arg;
    
    public AnimationUpdateAdapter(final Object instance, final Object arg, final int id) {
        this.id = id;
        this.instance = instance;
        this.arg = arg;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int id = this.id;
        final Object arg = this.arg;
        final Object instance = this.instance;
        // Any nonzero id, not just 1, takes the MatrixController branch. Both branches cast, so an
        // instance or argument of the wrong type throws ClassCastException on the first frame.
        if (id != 0) {
            MatrixController.do__2((MatrixController)instance, (MatrixUpdate)arg, valueAnimator);
        }
        else {
            ViewPropertyAnimatorCompat.do__2((ViewPropertyAnimatorUpdateListener)instance, (View)arg, valueAnimator);
        }
    }
}
