/*
 * Callable that loads a Lottie composition for the given context, key and asset name. kind chooses
 * the factory method: 0 calls else__2 and any other value calls if__2.
 */
package up.asdf.qwer;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {

    public final Context context;
    public final String key;
    public final String assetName;
    public final int kind;

    /**
     * The parameters come in the order context, kind, key, assetName, unlike the field order.
     */
    public LottieCompositionLoader(Context context, int kind, String key, String assetName) {
        this.kind = kind;
        this.context = context;
        this.key = key;
        this.assetName = assetName;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Context context = this.context;
        String assetName = this.assetName;
        String key = this.key;
        if (i != 0) {
            return LottieCompositionFactory.if__2(context, key, assetName);
        }
        return LottieCompositionFactory.else__2(context, key, assetName);
    }
}
