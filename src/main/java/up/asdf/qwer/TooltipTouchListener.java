/*
 * Touch listener that passes touches to one of two SimpleTooltip handlers with the stored tooltip,
 * by kind.
 */
package up.asdf.qwer;

import android.view.MotionEvent;
import android.view.View;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Touch listener that forwards to one of two {@link SimpleTooltip}
 * handlers, selected by {@code kind}.
 */
public final class TooltipTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SimpleTooltip tooltip;

    public TooltipTouchListener(SimpleTooltip tooltip, int kind) {
        this.kind = kind;
        this.tooltip = tooltip;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        SimpleTooltip tooltip = this.tooltip;
        // Returns the handler's result, where true tells the view the touch was consumed. Kind 0
        // uses for__2 and any other kind uses new__2.
        return kind != 0
                ? SimpleTooltip.new__2(tooltip, view, event)
                : SimpleTooltip.for__2(tooltip, view, event);
    }
}
