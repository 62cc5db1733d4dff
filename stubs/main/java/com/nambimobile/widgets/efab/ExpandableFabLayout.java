// Stand-in for nambimobile's ExpandableFab container, which Maven Central does not serve. It holds
// an Overlay, an ExpandableFab and its FabOptions: the options stand in a column above the fab and
// show, with the overlay, only while the layout is open.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableFabLayout extends FrameLayout {

    private boolean open;

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof FabOption || child instanceof Overlay) {
            child.setVisibility(open ? VISIBLE : GONE);
        }
    }

    /**
     * These are package-private in this stub, while the library's open() and close() are public,
     * so app code in other packages cannot call them here.
     */
    void toggle() {
        if (open) {
            close();
        } else {
            open();
        }
    }

    void open() {
        setOpen(true);
    }

    void close() {
        setOpen(false);
    }

    /**
     * This stub changes visibility and rotation at once, while the library animates the options,
     * overlay and fab as the layout opens and closes.
     */
    private void setOpen(boolean open) {
        this.open = open;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FabOption || child instanceof Overlay) {
                child.setVisibility(open ? VISIBLE : GONE);
            } else if (child instanceof ExpandableFab) {
                child.setRotation(open ? 45f : 0f);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ExpandableFab fab = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ExpandableFab) {
                fab = (ExpandableFab) getChildAt(i);
            }
        }
        if (fab == null) {
            return;
        }
        int gap = (int) (16 * getResources().getDisplayMetrics().density);
        int centerX = (fab.getLeft() + fab.getRight()) / 2;
        int bottomEdge = fab.getTop() - gap;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FabOption && child.getVisibility() != GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                child.layout(centerX - width / 2, bottomEdge - height, centerX - width / 2 + width, bottomEdge);
                bottomEdge -= height + gap;
            }
        }
    }
}
