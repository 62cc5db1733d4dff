/*
 * Base for anything placed on a StickerView: subclasses supply the content size and draw in their
 * own 0..width, 0..height space, while this class owns the one Matrix that maps that space onto
 * the view. Corners, centre and hit tests all come from mapping points through that matrix, so any
 * change of position, scale or rotation must go through getMatrix or setMatrix to be seen by
 * drawing and touch handling alike.
 */
package com.vk.module.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Something a StickerView shows: a content of getWidth() x getHeight() placed on the view by its
 * matrix (move, scale and rotate all live in the matrix).
 */
public abstract class Sticker {
    /** Flags for StickerView.addSticker's position; they may be combined, e.g. TOP | LEFT. */
    public static final class Position {
        /**
         * Each flag is its own bit so they can be OR-ed; StickerView.placeSticker tests only TOP,
         * BOTTOM, LEFT and RIGHT, and any value without them leaves the sticker centred.
         */
        public static final int CENTER = 1;
        public static final int TOP = 1 << 1;
        public static final int BOTTOM = 1 << 2;
        public static final int LEFT = 1 << 3;
        public static final int RIGHT = 1 << 4;
    }

    private final Matrix matrix = new Matrix();
    private boolean isRulerSticker = false;
    private boolean scalable = true;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Returns the live matrix rather than a copy; TextSticker.updateTextProperties changes it in
     * place through this getter.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Copies the given matrix; the sticker keeps its own instance. */
    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /** The ruler of the canvas desk; StickerView finds its corners through this flag. */
    public boolean isRulerSticker() {
        return isRulerSticker;
    }

    public void setRulerSticker(boolean rulerSticker) {
        isRulerSticker = rulerSticker;
    }

    /** A sticker that is not scalable can still be moved and rotated, but keeps its size. */
    public boolean isScalable() {
        return scalable;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    /**
     * The four corners in the sticker's own coordinates, as x,y pairs in the order top-left,
     * top-right, bottom-left, bottom-right.
     */
    public float[] getBoundPoints() {
        // StickerView depends on this order: indexes 0-1 are the delete handle's corner and 6-7
        // the scale handle's corner.
        return new float[]{
                0f, 0f,
                getWidth(), 0f,
                0f, getHeight(),
                getWidth(), getHeight()
        };
    }

    /** The same four corners, in view coordinates. */
    public float[] getMappedBoundPoints() {
        float[] points = getBoundPoints();
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** Whether the view point (x, y) falls on the sticker's (possibly rotated) rectangle. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that scales to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        // Example: a 100 x 50 sticker scaled by 2 and moved to (10, 10); the view point (110, 60)
        // maps back to (50, 25), which lies inside.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
