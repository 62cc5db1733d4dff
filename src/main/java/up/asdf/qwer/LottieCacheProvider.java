/*
 * Implements LottieNetworkCacheProvider by returning the File that L.do__2 yields for the stored
 * Context; the Context is held for as long as this object lives.
 */
package up.asdf.qwer;

import android.content.Context;

import com.airbnb.lottie.L;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public final class LottieCacheProvider implements LottieNetworkCacheProvider {
    public final Context context;

    public LottieCacheProvider(Context context) {
        this.context = context;
    }

    public final File do__2() {
        return L.do__2(this.context);
    }
}
