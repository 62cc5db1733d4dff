/*
 * Global-layout listener shared by two targets: the stored object is cast to
 * KeyboardHeightProvider when the selector is 0 and to SimpleTooltip otherwise, so the selector
 * must match the object passed in.
 */
package up.asdf.qwer;

import android.view.ViewTreeObserver;

import com.vk.module.util.KeyboardHeightProvider;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which layout handler is invoked.
    public final int type;
    public final Object target;

    public TooltipLayoutListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (this.type != 0) {
            SimpleTooltip.do__2((SimpleTooltip) this.target);
        } else {
            KeyboardHeightProvider.handleGlobalLayout((KeyboardHeightProvider) this.target);
        }
    }
}
