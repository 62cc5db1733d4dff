/*
 * Keeps touches as shapes, strokes in touchPaths and rectangles in touchRects. After each event it
 * rebuilds bmMosaicLayer from all of them with mLayerPaint, whose shader repeats the blurred
 * texture in both directions. Changing the texture or effect rebuilds the tile and shader;
 * resizing, erasing and reset drop the shapes and the layer.
 */
package com.taldetec.cutom_view.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that paints a mosaic layer over itself: the source texture (set with setSrcDrawable),
 * tiled across the view and passed through the effect, shows wherever the user touched. In PATH
 * mode the touches are strokes; in GRID mode each drag selects a rectangle, shown with mPaint
 * while dragging. Subclasses feed it the touch events (onGridEvent / onPathEvent) and read
 * bmMosaicLayer, which has the size of mImageRect.
 */
public class MosaicView extends ViewGroup {

    public enum Mode {
        GRID, PATH
    }

    public enum Effect {
        BLUR
    }

    /**
     * Radius 2 averages a 5 by 5 block, 25 pixels, for each output pixel.
     */
    private static final int BLUR_RADIUS = 2;

    /**
     * Null until the first update after a clear, and whenever no texture is set.
     */
    protected Bitmap bmMosaicLayer;
    protected Rect mImageRect = new Rect();
    /**
     * The rectangle of the GRID drag in progress; null otherwise.
     */
    protected Rect mTouchRect;
    protected Paint mPaint;
    protected Mode mMode = Mode.PATH;
    protected Effect mEffect = Effect.BLUR;

    private Bitmap bmSrc;
    private Bitmap bmTile;
    private final Paint mLayerPaint;
    private final List<Path> touchPaths = new ArrayList<>();
    private final List<Rect> touchRects = new ArrayList<>();
    private Path touchPath;
    private int startX;
    private int startY;
    private boolean mErase = false;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup draws nothing of its own unless told to.
        setWillNotDraw(false);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // Sizes follow screen density: at density 2, dp(2) is 4 pixels and the stroke dp(30) is
        // 60.
        mPaint.setStrokeWidth(dp(2));
        mPaint.setColor(0xFF42A5F5);

        mLayerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLayerPaint.setStyle(Paint.Style.STROKE);
        mLayerPaint.setStrokeJoin(Paint.Join.ROUND);
        mLayerPaint.setStrokeCap(Paint.Cap.ROUND);
        mLayerPaint.setStrokeWidth(dp(30));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured to exactly this view's size, matching onLayout.
        measureChildren(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    /** Views added on top (such as a particle layer) cover the whole view. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mImageRect.set(0, 0, w, h);
        // The layer is sized from mImageRect, so a new size discards it together with all touches.
        clearMosaic();
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setEffect(Effect effect) {
        mEffect = effect;
        updateTile();
    }

    /** While set, touches paint no mosaic, and what was painted since the last clear goes. */
    public void setErase(boolean erase) {
        mErase = erase;
        if (erase) {
            clearMosaic();
        }
    }

    /** The texture the mosaic shows, decoded at its own pixel size. */
    public void setSrcDrawable(int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // decodeResource returns null when it cannot decode, and updateTile then clears the
        // shader.
        bmSrc = BitmapFactory.decodeResource(getResources(), drawableId, options);
        updateTile();
    }

    private void updateTile() {
        if (bmSrc == null) {
            bmTile = null;
            mLayerPaint.setShader(null);
            return;
        }
        // BLUR is the only Effect, so the tile is always the blurred copy.
        bmTile = mEffect == Effect.BLUR ? blur(bmSrc, BLUR_RADIUS) : bmSrc;
        // REPEAT tiles from the canvas origin, so the texture lines up across strokes and
        // rectangles.
        mLayerPaint.setShader(new BitmapShader(bmTile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    /** Box blur that wraps around the edges, so the tiles still join seamlessly. */
    private static Bitmap blur(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int count = (2 * radius + 1) * (2 * radius + 1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    // Adding h before the second modulo keeps negative rows in range: y 0, dy -2,
                    // h 100 gives row 98.
                    int row = ((y + dy) % h + h) % h * w;
                    for (int dx = -radius; dx <= radius; dx++) {
                        int c = in[row + ((x + dx) % w + w) % w];
                        a += Color.alpha(c);
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                    }
                }
                // Integer division truncates each channel's average.
                out[y * w + x] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    protected void onGridEvent(int action, int x, int y) {
        if (mErase) {
            return;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                mTouchRect = new Rect(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // min and max keep the rectangle ordered whichever way the finger drags.
                mTouchRect = new Rect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                break;
            case MotionEvent.ACTION_UP:
                // The stored rectangle ends at the up point, not the last move.
                touchRects.add(new Rect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y)));
                mTouchRect = null;
                updateMosaicLayer();
                break;
            default:
                break;
        }
        invalidate();
    }

    protected void onPathEvent(int action, int x, int y) {
        if (mErase) {
            return;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchPath = new Path();
                touchPath.moveTo(x, y);
                // a tap leaves a dot
                touchPath.lineTo(x + 0.1f, y);
                touchPaths.add(touchPath);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (touchPath != null) {
                    // Straight segments between events; the round join and cap of mLayerPaint
                    // soften the corners.
                    touchPath.lineTo(x, y);
                }
                break;
            default:
                // Other actions neither update the layer nor invalidate.
                return;
        }
        updateMosaicLayer();
        invalidate();
    }

    /** Redraws the layer from all strokes and rectangles since the last clear. */
    private void updateMosaicLayer() {
        // Without a texture the touches are still recorded; they show once a later event rebuilds
        // the layer with one.
        if (bmTile == null || mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return;
        }
        if (bmMosaicLayer == null) {
            // Created once per clear at mImageRect's size, then reused until clearMosaic drops it.
            bmMosaicLayer = Bitmap.createBitmap(mImageRect.width(), mImageRect.height(), Bitmap.Config.ARGB_8888);
        }
        // Erased and redrawn in full each time, so the cost grows with the number of shapes since
        // the last clear.
        bmMosaicLayer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bmMosaicLayer);
        mLayerPaint.setStyle(Paint.Style.STROKE);
        for (Path path : touchPaths) {
            canvas.drawPath(path, mLayerPaint);
        }
        // Rectangles are filled; the style then goes back to STROKE.
        mLayerPaint.setStyle(Paint.Style.FILL);
        for (Rect rect : touchRects) {
            canvas.drawRect(rect, mLayerPaint);
        }
        mLayerPaint.setStyle(Paint.Style.STROKE);
    }

    /** Drops the layer and the touches it was made of; the texture and modes stay. */
    public void clearMosaic() {
        touchPaths.clear();
        touchRects.clear();
        touchPath = null;
        mTouchRect = null;
        // Setting it to null lets the next update create the layer at the current size.
        bmMosaicLayer = null;
        invalidate();
    }

    /** Back to no mosaic at all: no layer, no texture. */
    public void reset() {
        clearMosaic();
        bmSrc = null;
        mErase = false;
        // With bmSrc null, updateTile removes the shader, so no layer is built until a new texture
        // is set.
        updateTile();
    }
}
