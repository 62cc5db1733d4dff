/*
 * Alters only when the scroll view may take the touch stream from its child; the scrolling itself
 * is the stock ScrollView behaviour.
 */
package com.taldetec.cutom_view.customScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view holding the doodle page. While the canvas is enabled one finger draws on the page
 * and two fingers scroll it; with the canvas disabled (text stickers being placed) one finger
 * scrolls as in any scroll view.
 */
public class ScrollViewExt extends ScrollView {

    /**
     * True by default, so drawing is the starting state.
     */
    private boolean enableCanvasAfterScroll = true;

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableCanvasAfterScroll(boolean enableCanvasAfterScroll) {
        this.enableCanvasAfterScroll = enableCanvasAfterScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is always seen so a second finger can still start a scroll; a single
        // finger is then left to the canvas.
        if (enableCanvasAfterScroll && ev.getPointerCount() < 2 && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // Returning false keeps a one-finger move or up with the child; in every other case
            // ScrollView decides whether the drag becomes a scroll.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
