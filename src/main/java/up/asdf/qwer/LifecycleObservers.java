/*
 * Static lifecycle callbacks that take an observer and its owner and do nothing. All six bodies
 * are empty, so calling any of them at any stage has no effect.
 */
package up.asdf.qwer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObservers {
    /**
     * Both arguments are ignored, so null for either is accepted without error.
     */
    public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {}

    public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {}

    public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {}

    public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {}

    public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {}

    public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {}
}
