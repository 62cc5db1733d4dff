/*
 * Adapts a ViewCompat compat listener to the platform unhandled key event listener by forwarding
 * each call unchanged.
 */
package up.asdf.qwer;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat delegate;

    public UnhandledKeyEventAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.delegate = onUnhandledKeyEventListenerCompat;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // Returning true marks the key event as handled.
        return this.delegate.onUnhandledKeyEvent(view, keyEvent);
    }
}
