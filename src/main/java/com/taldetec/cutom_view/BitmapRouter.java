/*
 * Routes a bitmap handed back through ReturningBitmapListener to one of several static
 * DoodleDeskDrawerView handlers, chosen by a route index fixed at construction together with the
 * target view. One class thus serves as many separate callbacks: whoever creates it picks the
 * index matching the step that asked for the bitmap, such as undo, redo, a sticker, a touch-up or
 * a size change.
 */
package com.taldetec.cutom_view;

import android.graphics.Bitmap;

public final class BitmapRouter implements ReturningBitmapListener {
    /**
     * Values 0 through 17 each have their own handler; any other value, negatives included, goes
     * to the default branch.
     */
    public final int route;
    public final DoodleDeskDrawerView view;

    public BitmapRouter(DoodleDeskDrawerView view, int route) {
        this.route = route;
        this.view = view;
    }

    @Override
    public final void routeBitmap(Bitmap bitmap) {
        // Each case returns right after its call, so exactly one handler runs per bitmap.
        switch (this.route) {
            case 0:
                DoodleDeskDrawerView.setPastBitmapAndReset(view, bitmap);
                return;
            case 1:
                DoodleDeskDrawerView.addPaintModelOnAddValue(view, bitmap);
                return;
            case 2:
                DoodleDeskDrawerView.addPaintModelFromAddValue(view, bitmap);
                return;
            case 3:
                DoodleDeskDrawerView.resetBitmapAfterSizeChange(view, bitmap);
                return;
            case 4:
                DoodleDeskDrawerView.resetBitmapAfterSizeChangeAlt(view, bitmap);
                return;
            case 5:
                DoodleDeskDrawerView.addPaintModelOnTouch(view, bitmap);
                return;
            case 6:
                DoodleDeskDrawerView.addPaintModelOnTouchAlt(view, bitmap);
                return;
            case 7:
                DoodleDeskDrawerView.setBitmapOnRedo(view, bitmap);
                return;
            case 8:
                DoodleDeskDrawerView.setBitmapFromSticker(view, bitmap);
                return;
            case 9:
                DoodleDeskDrawerView.overlayTopCenterOnUndo(view, bitmap);
                return;
            case 10:
                DoodleDeskDrawerView.recordTouchUpPaint(view, bitmap);
                return;
            case 11:
                DoodleDeskDrawerView.addPaintModelAfterTouchUp(view, bitmap);
                return;
            case 12:
                DoodleDeskDrawerView.setBitmapFromTouchUpEnd(view, bitmap);
                return;
            case 13:
                DoodleDeskDrawerView.addPaintModelOnSizeChangeFirst(view, bitmap);
                return;
            case 14:
                DoodleDeskDrawerView.addPaintModelOnSizeChangeSecond(view, bitmap);
                return;
            case 15:
                DoodleDeskDrawerView.setBitmapFromTouchUp(view, bitmap);
                return;
            case 16:
                DoodleDeskDrawerView.setBitmapOnRemoveLast(view, bitmap);
                return;
            case 17:
                DoodleDeskDrawerView.addPaintModelOnSizeChangeFourth(view, bitmap);
                return;
            // Example: a route of 18, 42 or -1 all end up here.
            default:
                DoodleDeskDrawerView.addPaintModelOnSizeChangeFifth(view, bitmap);
        }
    }
}
