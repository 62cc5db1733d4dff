/*
 * Wraps a drawable as a sticker whose size is fixed once, in the constructor: the drawable's
 * intrinsic size, or 120 dp in pixels for any side it lacks, with the drawable's bounds set to
 * that box at the origin. draw then applies the sticker's matrix over those bounds, so all moving,
 * scaling and rotating comes from Sticker's matrix.
 */
package com.vk.module.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its intrinsic size (an image sticker, or the ruler).
 */
public class DrawableSticker extends Sticker {
    /** Used when the drawable has no intrinsic size (a colour or a shape without a size). */
    private static final int DEFAULT_SIZE_DP = 120;

    private final Drawable drawable;
    private final int width;
    private final int height;

    /**
     * @param scalable false keeps the sticker at its size: it can still be moved and rotated (the
     *                 ruler is added this way)
     */
    public DrawableSticker(Drawable drawable, Context context, boolean scalable) {
        this.drawable = drawable;
        setScalable(scalable);
        // The cast truncates: at density 2.625 this is 315 px, at density 2 it is 240 px.
        int defaultSize = (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        int w = drawable != null ? drawable.getIntrinsicWidth() : -1;
        int h = drawable != null ? drawable.getIntrinsicHeight() : -1;
        // Each side falls back on its own, so a drawable reporting width 50 and height -1 becomes
        // 50 x defaultSize.
        width = w > 0 ? w : defaultSize;
        height = h > 0 ? h : defaultSize;
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) return;
        // save and restore keep this sticker's matrix from applying to later stickers drawn on the
        // same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
