package com.taldetec.cutom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.taldetec.listener.TouchListener;
import com.taldetec.listener.UndoRedoListener;
import com.taldetec.model.PaintModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drawing layer of the photo editor, laid over the photo: pen and glow strokes and bitmap brush
 * stamps are painted into a transparent backing bitmap, so the photo shows through wherever
 * nothing is drawn and the eraser clears back to it. Every finished stroke stores a snapshot of
 * the bitmap for undo and redo.
 */
public class PhotoDeskDrawerView extends View implements View.OnTouchListener {

    private static float TOUCH_TOLERANCE;
    private static float _TOUCH_TOLERANCE;

    private Bitmap mBitmapBrush = null;
    private Bitmap BitmapBrushOrignal = null;

    //Paint Variables
    private int opacity = 255;
    public int paintWidth = 10;
    private int eraserWidth = 70;
    private int brushMiniWidth = 20;
    private int selectedColor = 0xff000000;
    public Drawer drawer = Drawer.PEN;
    public enum Drawer {
        PEN, GLOW
    }

    private List<PaintModel> paintModelList = new ArrayList<>();
    private List<PaintModel> undoList = new ArrayList<>();
    private boolean isBrushType = false;
    private boolean isGlowEffect = false;
    private boolean isSecondGlowEffect = false;
    private boolean isSupportPaintRotationRuntime = false;
    private boolean isAllDisable = false;
    private boolean isTextMode = false;
    private float downX;
    private float downY;
    private float previousTouchX;
    private float previousTouchY;
    private float mX;
    private float mY;
    private float lastPointX = 0.0F;
    private float lastPointY = 0.0F;
    // the every-second-point toggle carries over between move events
    private boolean first = true;

    private Path mPath;
    private Paint paint;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Context mContext;
    private final int touchSlop;
    private TouchListener touchListener;
    private UndoRedoListener undoRedoListener;

    public PhotoDeskDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        setOnTouchListener(this);

        setBackgroundColor(Color.TRANSPARENT);
        mPath = new Path();

        paint = new Paint();
        paint.setDither(true);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(9);
        paint.setAlpha(opacity);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Walks the segment from the previous touch to this event one pixel at a time and stamps the
     * brush on every second point that lies more than TOUCH_TOLERANCE from the last one.
     */
    private void calculatePath(float eventX, float eventY) {
        float dx = Math.abs(eventX - lastPointX);
        float dy = Math.abs(eventY - lastPointY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            float mdx = eventX - previousTouchX;
            float mdy = eventY - previousTouchY;
            float lineLength = (float) Math.sqrt(mdy * mdy + mdx * mdx);
            for (float i = 0; i < lineLength; i++) {
                float fraction = i / lineLength;
                float x = (previousTouchX - eventX) * fraction + eventX;
                float y = (previousTouchY - eventY) * fraction + eventY;
                float sdx = x - lastPointX;
                float sdy = y - lastPointY;
                if (((float) Math.sqrt(sdy * sdy + sdx * sdx)) > TOUCH_TOLERANCE) {
                    if (first) {
                        first = false;
                    } else {
                        drawBrush(x, y);
                        first = true;
                    }
                    lastPointX = x;
                    lastPointY = y;
                }
            }
            previousTouchX = eventX;
            previousTouchY = eventY;
        }
    }

    /**
     * Stamps mBitmapBrush, tinted with the selected colour, centred on (x, y) into the backing
     * bitmap; with rotation support each stamp is turned by a random angle.
     */
    private void drawBrush(float x, float y) {
        paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
        if (mCanvas != null && mBitmapBrush != null) {
            if (isSupportPaintRotationRuntime) {
                Matrix matrix = new Matrix();
                matrix.postRotate(new Random().nextInt(360));
                Bitmap rotatedBitmap = Bitmap.createBitmap(mBitmapBrush, 0, 0, mBitmapBrush.getWidth(), mBitmapBrush.getHeight(), matrix, true);
                mCanvas.drawBitmap(rotatedBitmap, x - (rotatedBitmap.getWidth() / 2), y - (rotatedBitmap.getHeight() / 2), paint);
            } else
                mCanvas.drawBitmap(mBitmapBrush, x - (mBitmapBrush.getWidth() / 2), y - (mBitmapBrush.getHeight() / 2), paint);
        }
    }

    /**
     * Returns a new ARGB_8888 copy of the same size, or null for null input, so history entries
     * and the live bitmap never share pixels.
     */
    private Bitmap getAlteredBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap alteredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(alteredBitmap);
            canvas.drawBitmap(bitmap, new Matrix(), new Paint());
            return alteredBitmap;
        } else {
            return null;
        }
    }

    /**
     * Stretches to exactly newWidth by newHeight.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bitmapToScale.getWidth();
        float ratioY = newHeight / (float) bitmapToScale.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmapToScale, 0, 0, null);

        return scaledBitmap;
    }

    private void touchStart(float x, float y) {
        mPath.reset();
        if (isBrushType) {
            drawBrush(x, y);
            previousTouchX = x;
            previousTouchY = y;
        } else {
            mPath.moveTo(x, y);
            mX = x;
            mY = y;
        }
    }

    /**
     * Brushes stamp along the move; pen and glow extend a smoothed quadratic curve toward the
     * midpoint. The pen path is painted into the backing bitmap at once, the glow path only when
     * the finger lifts (until then onDraw previews it).
     */
    public void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (isBrushType) {
            calculatePath(x, y);
        } else if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            if (drawer != Drawer.GLOW && mCanvas != null) {
                mCanvas.drawPath(mPath, paint);
            }
        }
    }

    /**
     * Commits the finished gesture as one history entry; a pen tap that never moved records none.
     * Any new entry clears the redo list.
     */
    private void touchUp() {
        if (!isAllDisable) {
            if (drawer == Drawer.GLOW && !isBrushType && mCanvas != null) {
                mCanvas.drawPath(mPath, paint);
            }
            if (mBitmap != null && (isBrushType || mX != downX || mY != downY)) {
                undoList.clear();
                addValue();
                mBitmap = getAlteredBitmap(mBitmap);
                mCanvas = new Canvas(mBitmap);
                if (undoRedoListener != null) undoRedoListener.onUndoRedoDisable();
            }
            // The stored entry keeps the old Path, so a fresh one is needed.
            mPath = new Path();
            invalidate();
        }
    }

    /**
     * Records the current bitmap as a history entry, dropping the oldest beyond 10.
     */
    public void addValue() {
        if (mBitmap != null) {
            if (paintModelList.size() > 10) {
                paintModelList.remove(0);
            }
            paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
        }
    }

    /**
     * Rebuilds the paint from the current colour, width and opacity; glow strokes get an outer
     * blur. Colour filters and eraser settings are re-applied by the callers.
     */
    @SuppressLint("ResourceAsColor")
    public void createPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setAlpha(opacity);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (isGlowEffect) {
            if (isSecondGlowEffect) {
                paint.setMaskFilter(new BlurMaskFilter(16, BlurMaskFilter.Blur.OUTER));
            } else {
                paint.setMaskFilter(new BlurMaskFilter(45, BlurMaskFilter.Blur.OUTER));
            }
        } else {
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    /**
     * Empties the drawing, leaving only the blank base entry in the history.
     */
    public void clearDrawing() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
            mCanvas = new Canvas(mBitmap);
        }
        mPath = new Path();
        paintModelList.clear();
        undoList.clear();
        addValue();
        invalidate();
    }

    /**
     * Re-applies the most recently undone snapshot and makes a copy of it the live bitmap.
     */
    public void onClickRedo() {
        if (undoList.size() > 0) {
            if (paintModelList.size() > 10) {
                paintModelList.remove(0);
            }
            paintModelList.add(undoList.remove(undoList.size() - 1));
            mBitmap = getAlteredBitmap(paintModelList.get(paintModelList.size() - 1).getDrawBitmap());
            mCanvas = new Canvas(mBitmap);
            invalidate();
        }
    }

    /**
     * Steps back one entry; the base entry always stays.
     */
    public void onClickUndo() {
        if (paintModelList.size() > 1 && undoList.size() <= 10) {
            undoList.add(paintModelList.remove(paintModelList.size() - 1));
            mBitmap = getAlteredBitmap(paintModelList.get(paintModelList.size() - 1).getDrawBitmap());
            mCanvas = new Canvas(mBitmap);
            invalidate();
        } else {
            Toast.makeText(mContext, "you can't undo more than 10 steps.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, new Matrix(), new Paint());
        // The glow stroke is previewed here until the finger lifts.
        if (drawer == Drawer.GLOW && !isBrushType) {
            canvas.drawPath(mPath, paint);
        }
    }

    /**
     * A new size gets a new transparent bitmap, keeping what was drawn, and restarts the history
     * from it.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h)) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (mBitmap != null) {
                new Canvas(bitmap).drawBitmap(mBitmap, 0, 0, null);
            }
            mBitmap = bitmap;
            mCanvas = new Canvas(mBitmap);
            paintModelList.clear();
            undoList.clear();
            addValue();
        }
    }

    /**
     * Disabled, the view takes no touch, so it reaches the layers beneath. A second finger hands
     * the gesture to the zoom layout through the touch listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isAllDisable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouch(view, event);
                touchListener.isTouch(false);
                downX = x;
                downY = y;
                if (!isTextMode) {
                    touchStart(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.onTouch(view, event);
                if (!isTextMode) {
                    // Movement inside touch slop around the down point leaves no mark.
                    if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                        touchMove(x, y);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                touchListener.onTouch(view, event);
                if (!isTextMode) {
                    touchUp();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchListener.onTouch(view, event);
                touchListener.isTouch(true);
                return true;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    public List<PaintModel> getPaintList() {
        return paintModelList;
    }

    public List<PaintModel> getUndoList() {
        return undoList;
    }

    public void initTouchLister(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void isTextMode(boolean textMode) {
        isTextMode = textMode;
    }

    public void setAllDisable(boolean allDisable) {
        isAllDisable = allDisable;
    }

    /**
     * A brush bitmap is tinted with the selected colour and scaled to the paint width; stepBrush
     * sets the stamp spacing and supportRotation turns each stamp at random.
     */
    @SuppressLint("ResourceAsColor")
    public void setBrushType(boolean isBrushType, Bitmap bitmapBrush, Float stepBrush, boolean supportRotation) {
        this.isBrushType = isBrushType;
        TOUCH_TOLERANCE = stepBrush;
        _TOUCH_TOLERANCE = stepBrush;
        this.isGlowEffect = false;
        this.isSecondGlowEffect = false;
        this.isSupportPaintRotationRuntime = supportRotation;
        createPaint();

        if (bitmapBrush != null) {
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            BitmapBrushOrignal = bitmapBrush;
            mBitmapBrush = scaleBitmap(bitmapBrush, brushMiniWidth, brushMiniWidth);
        }
    }

    public void setBrushTypeForGlowEffect(boolean isBrushType, boolean isGlowEffect, boolean isSecondGlowEffect) {
        this.isGlowEffect = isGlowEffect;
        this.isSecondGlowEffect = isSecondGlowEffect;
        this.isBrushType = isBrushType;
        createPaint();
    }

    @SuppressLint("ResourceAsColor")
    public void setColor(int color) {
        selectedColor = color;
        createPaint();
        if (isBrushType) paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
    }

    /**
     * The eraser is a plain stroke that clears the drawing back to transparent.
     */
    public void setErase(boolean erase) {
        if (erase) {
            isGlowEffect = false;
            isBrushType = false;
            createPaint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(0X0000);
            paint.setAlpha(0);
            paint.setStrokeWidth(eraserWidth);
        } else {
            createPaint();
        }
    }

    public void setEraserWidth(int size) {
        eraserWidth = size;
        createPaint();
    }

    /**
     * Brushes are rescaled to the new width and their stamp spacing follows it. An opacity in
     * 0..255 is raised by 50; any other value means fully opaque.
     */
    @SuppressLint("ResourceAsColor")
    public void setPaintWidth(int paintSize, int opacitySize) {
        paintWidth = paintSize;
        createPaint();
        if (isBrushType && BitmapBrushOrignal != null) {
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            brushMiniWidth = paintWidth;
            if (brushMiniWidth == 0) {
                brushMiniWidth = 20;
            }
            mBitmapBrush = scaleBitmap(BitmapBrushOrignal, brushMiniWidth, brushMiniWidth);
            TOUCH_TOLERANCE = (((float) mBitmapBrush.getWidth()) * _TOUCH_TOLERANCE) / 60.0f;
        }
        if (opacitySize >= 0 && opacitySize <= 255) {
            opacity = 50 + opacitySize;
        } else {
            opacity = 255;
        }
        paint.setAlpha(opacity);
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }
}
