/*
 * Runnable whose kind decides both the target's type and the call. With 0 it passes an InputStream
 * to LottieCompositionFactory.goto__2, with 1 a LottieDrawable to break__2, and with any other
 * value a LottieTask to do__2. A mismatched target fails the cast.
 */
package up.asdf.qwer;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;

import java.io.InputStream;

public final class LottieRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public LottieRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        if (i != 0) {
            if (i != 1) {
                LottieTask.do__2((LottieTask) obj);
                return;
            } else {
                LottieDrawable.break__2((LottieDrawable) obj);
                return;
            }
        }
        LottieCompositionFactory.goto__2((InputStream) obj);
    }
}
