/*
 * One Lottie listener class handles either outcome of a composition load. Kind zero treats the
 * result as a LottieComposition and passes it to LottieCompositionFactory.do__2. Other kinds treat
 * it as a Throwable and pass it to new__2. Both branches receive the stored key and the same
 * AtomicBoolean instance, so any change to that flag is seen by everything holding it.
 */
package up.asdf.qwer;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultListener implements LottieListener {
    public final String cacheKey;
    public final int kind;
    public final AtomicBoolean pending;

    public LottieResultListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.cacheKey = str;
        this.pending = atomicBoolean;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        int i = this.kind;
        String str = this.cacheKey;
        AtomicBoolean atomicBoolean = this.pending;
        if (i != 0) {
            LottieCompositionFactory.new__2(str, atomicBoolean, (Throwable) obj);
            return;
        }
        LottieCompositionFactory.do__2(str, atomicBoolean, (LottieComposition) obj);
    }
}
