/*
 * A drawing surface built on MosaicView keeps an offscreen ARGB bitmap (mBitmap) with a Canvas
 * (mCanvas) bound to it, and onDraw copies that bitmap to the screen. Strokes, brush stamps,
 * shapes, flood fills, mosaic layers and stickers are all rendered into the bitmap. onTouch sends
 * each gesture by mode: mosaic and flood-fill gestures go to their own handlers, and all others go
 * through touchStart, touchMove and touchUp, which build mPath or stamp mBitmapBrush, optionally
 * snapped to a ruler edge. Each committed step stores a bitmap copy in a PaintModel on
 * paintModelList, and undo and redo swap mBitmap for one of those copies. Most setters rebuild the
 * shared Paint through createPaint, which drops any colour filter or xfermode set earlier, so the
 * order of setter calls matters.
 */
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.taldetec.cutom_view.mosaic.MosaicView;
import com.taldetec.listener.TouchListener;
import com.taldetec.listener.UndoRedoListener;
import com.taldetec.model.PaintModel;
import com.vk.module.sticker.Sticker;
import com.vk.module.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;
import up.asdf.qwer.StringFormattingUndoListener;

/**
 * Registers itself as its own touch listener in the constructor, so every touch on the view
 * reaches onTouch.
 */
public class KDDrawerView extends MosaicView implements View.OnTouchListener {

    /**
     * Static, so all instances share it. It is zero until setBrushType runs, and with zero any
     * movement passes the checks in touchMove and calculatePath. For brushes, setPaintWidth
     * rescales it from the stamp width.
     */
    private static float TOUCH_TOLERANCE;
    /**
     * Keeps the raw step from setBrushType so setPaintWidth can rescale from it each time without
     * compounding earlier rescales.
     */
    private static float _TOUCH_TOLERANCE;

    /**
     * The stamp actually drawn; it is always a scaled copy of BitmapBrushOrignal.
     */
    private Bitmap mBitmapBrush = null;
    /**
     * Unscaled source, so each resize in setPaintWidth starts from full resolution.
     */
    private Bitmap BitmapBrushOrignal = null;
    /**
     * Counter raised on each commit, redo and second-finger snapshot, and lowered on undo.
     */
    private int intForResetTrack = 0;

    //Canvas variables
    public int startingWidth = 0;
    /**
     * Fallback size, used when the bitmap has to be created before or without a usable view size.
     */
    public int startingHeight = 0;

    //Paint Variables
    private int opacity = 255;
    /**
     * Stroke width for pen and shapes, and also the stamp size in pixels for brushes.
     */
    public int paintWidth = 10;
    /**
     * Applied only when setErase(true) runs.
     */
    private int eraserWidth = 70;
    private int brushMiniWidth = 20;
    private int baseColor = 0xffffffff;
    private int selectedColor = 0xff000000;
    /**
     * Chooses what touchMove builds. LINE, RECTANGLE, CIRCLE, ELLIPSE and GLOW are previewed on
     * the screen canvas and written into mBitmap at touchUp, while PEN and the rest are written
     * into mBitmap in onDraw.
     */
    public Drawer drawer = Drawer.PEN;
    public enum Drawer {
        PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUADRATIC_BEZIER, CUBIC_BEZIER, TRIANGLE, GLOW
    }

    /**
     * Snapshot history whose last entry is the current image. Every add path removes the first
     * entry when the size is already above 10, so the list holds at most 11 entries.
     */
    private List<PaintModel> paintModelList = new ArrayList<>();
    /**
     * Holds entries popped by undo. Every new commit clears it, so redo only follows undo.
     */
    private List<PaintModel> undoList = new ArrayList<>();
    /**
     * Set on ACTION_DOWN or ACTION_MOVE when the touch lies on the ruler sticker. Once it is true,
     * the remaining move events of that gesture skip drawing.
     */
    private boolean isTouchInsideRuler = false;
    private boolean isRuler = false;
    private boolean isBrushType = false;
    private boolean isGlowEffect = false;
    private boolean isSecondGlowEffect = false;
    /**
     * When true, each stamp is rotated by a random whole angle from 0 to 359 degrees.
     */
    private boolean isSupportPaintRotationRuntime = false;
    /**
     * When true, stamps are drawn with a plain Paint and so keep their own colours instead of the
     * selected colour.
     */
    private boolean isGlitterBrush = false;
    private boolean isAllDisable = false;
    private boolean isFloodFillMode = false;
    private boolean isMosaicMode = false;
    private boolean isErase = false;
    private boolean isTextMode = false;
    private long lastClickTime = 0L;
    private int minClickDelayTime = 200;
    private int pos = 0;
    Matrix drawMatrix = new Matrix();
    /**
     * Ruler corners read by calculateNewPoint. They must be non-null whenever isRuler is true and
     * a touch arrives.
     */
    private PointF topLeftPoint;
    private PointF topRightPoint;
    private PointF bottomLeftPont;
    private PointF bottomRightPont;
    /**
     * Image centred on the blank canvas when the bitmap is built in onSizeChanged.
     */
    private Bitmap bitmapFloodFill;
    /**
     * Position of the last ACTION_DOWN. It is the seed pixel for flood fill, and touchUp compares
     * it with mX and mY to skip plain taps.
     */
    private float downX;
    private float downY;
    private float previousTouchX;
    private float previousTouchY;
    /**
     * Last path anchor. Shape drawers keep it at the down point, and freehand drawing moves it
     * with each accepted point.
     */
    private float mX;
    private float mY;
    /**
     * Last point where calculatePath placed a spacing anchor. It is compared against
     * TOUCH_TOLERANCE.
     */
    private float lastPointX = 0.0F;

    private float lastPointY = 0.0F;
    // brush stamps are drawn on every second point that passes the tolerance
    private boolean first = true;
    private boolean isSquare;

    private Path mPath;
    private Paint paint;
    private Canvas mCanvas;
    private Paint mBitmapPaint;
    private Bitmap mBitmap;
    private Context mContext;
    /**
     * Platform minimum drag distance, read once at construction.
     */
    private final int touchSlop;
    private TouchListener touchListener;
    private UndoRedoListener undoRedoListener;

    /**
     * The Paint set up here is black with width 9 until the first createPaint call replaces it
     * with values taken from the fields.
     */
    public KDDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);
        setDrawingCacheEnabled(true);

        setOnTouchListener(this);

        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mPath = new Path();

        paint = new Paint();
        paint.setDither(true);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(9);
        paint.setAlpha(opacity);

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

    }


    /**
     * Walks the segment from the previous accepted touch to this event one whole pixel step at a
     * time. For step i it passes the fraction i / lineLength to
     * StringFormattingUndoListener.scaleOffset to get each point, and it places an anchor wherever
     * that point is more than TOUCH_TOLERANCE from the last anchor. For example, a 10 px segment
     * gives fractions 0, 0.1 up to 0.9.
     */
    private void calculatePath(float eventX, float eventY) {
        float dx = Math.abs(eventX - lastPointX);
        float dy = Math.abs(eventY - lastPointY);
        // Below the tolerance the event is ignored and previousTouchX/Y stay unchanged, so the
        // next accepted event covers the skipped span as well.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            float mdx = eventX - previousTouchX;
            float mdy = eventY - previousTouchY;
            float lineLength = (float) Math.sqrt(mdy * mdy + mdx * mdx);
            for (float i = 0; i < lineLength; i++) {
                float fraction = i / lineLength;
                float x = StringFormattingUndoListener.scaleOffset(previousTouchX, eventX, fraction, eventX);
                float y = StringFormattingUndoListener.scaleOffset(previousTouchY, eventY, fraction, eventY);
                float sdx = x - lastPointX;
                float sdy = y - lastPointY;
                if (((float) Math.sqrt(sdy * sdy + sdx * sdx)) > TOUCH_TOLERANCE) {
                    // Only every second anchor gets a stamp. The spacing between stamps is
                    // therefore about twice TOUCH_TOLERANCE. The toggle carries over between move
                    // events, so a slow stroke that passes one anchor per event still stamps.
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
            // Updated only for accepted events, so each walk starts where the last accepted one
            // ended.
            previousTouchX = eventX;
            previousTouchY = eventY;
        }
    }

    /**
     * Euclidean distance, used to choose the nearer ruler edge.
     */
    private float distanceBetween(PointF a, PointF b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * The SRC_IN colour filter keeps the stamp's alpha and replaces its colour with selectedColor.
     * It is set on the shared paint on every stamp because createPaint may have dropped it.
     * Nothing is drawn until mCanvas exists.
     */
    private void drawBrush(float x, float y) {
        paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
        if (mCanvas != null) {
            Paint p = new Paint();
            if (!isGlitterBrush)
                p = paint;

            if (isSupportPaintRotationRuntime) {
                Matrix matrix = new Matrix();
                Random rand = new Random();
                int number = rand.nextInt(360);
                matrix.postRotate(number);
                // Rotation creates a new bitmap for each stamp, and its bounding box can be larger
                // than the stamp. Centring therefore uses the rotated size, so the stamp stays
                // centred on (x, y).
                Bitmap rotatedBitmap = Bitmap.createBitmap(mBitmapBrush, 0, 0, mBitmapBrush.getWidth(), mBitmapBrush.getHeight(), matrix, true);
                mCanvas.drawBitmap(rotatedBitmap, x - (rotatedBitmap.getWidth() / 2), y - (rotatedBitmap.getHeight() / 2), p);
            } else
                mCanvas.drawBitmap(mBitmapBrush, x - (mBitmapBrush.getWidth() / 2), y - (mBitmapBrush.getHeight() / 2), p);
        }
    }

    StickerView stickerView;

    Sticker sticker;

    /**
     * Draws the source into a new ARGB_8888 bitmap of the same size, so the result has its own
     * pixel buffer. Snapshots and the live bitmap therefore never write into one another. It
     * returns null for null input.
     */
    private Bitmap getAlteredBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap alteredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(alteredBitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, new Matrix(), paint);
            return alteredBitmap;
        } else {
            return null;
        }
    }

    /**
     * Projects the touch onto both ruler edges and returns the nearer projection. On a tie it
     * returns the left-edge point.
     */
    private PointF getNewRulerPoint(float x, float y) {
        PointF now = new PointF(x, y);
        PointF a = calculateNewPoint(true, now);
        PointF b = calculateNewPoint(false, now);
        float distanceA = distanceBetween(now, a);
        float distanceB = distanceBetween(now, b);
        return distanceA > distanceB ? b : a;
    }

    /**
     * Fills a same-size bitmap with white and draws the source over it. Transparent pixels
     * therefore become white and the result has no transparency left.
     */
    private Bitmap removeBackground(Bitmap currentBitmap) {
        Bitmap newBitmap = Bitmap.createBitmap(
                currentBitmap.getWidth(),
                currentBitmap.getHeight(),
                currentBitmap.getConfig());
        newBitmap.eraseColor(Color.WHITE);

        Canvas c = new Canvas(newBitmap);
        c.drawBitmap(currentBitmap, 0, 0, null);
        return newBitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. For example, 100x50 scaled to
     * 20x20 uses ratioX 0.2 and ratioY 0.4.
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

    /**
     * Resets the path for a new gesture. A brush stamps once at the start point, so a tap with no
     * movement still leaves a mark.
     */
    private void touchStart(float x, float y) {
        mPath.reset();

        if (isBrushType) {
        // Save the start point and draw the first brush stamp
            PointF startPoint;
            if (isRuler) {
                startPoint = getNewRulerPoint(x,y);
            }else{
                startPoint = new PointF(x,y);
            }
            drawBrush(startPoint.x, startPoint.y);
            // Seeds calculatePath so the first walked segment starts at the start stamp.
            previousTouchX = startPoint.x;
            previousTouchY = startPoint.y;
        } else {
            if (isRuler) {
                PointF newTouchPoint = getNewRulerPoint(x, y);
                mPath.moveTo(newTouchPoint.x, newTouchPoint.y);
                mX = newTouchPoint.x;
                mY = newTouchPoint.y;
            } else {
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
            }
        }
    }
    /**
     * Raw event positions of the last down and up, kept separately from the drawing anchors.
     */
    float touchDownX = 0;   // touch down x --pos
    float touchDownY = 0;   // touch down y --pos
    float touchUpX = 0;   // touch up x --pos
    float touchUpY = 0;   // touch up y --pos

    /**
     * Commits the finished gesture into mBitmap and history. Nothing is committed while
     * isAllDisable is true.
     */
    private void touchUp(MotionEvent eventResult) {

        if (!isAllDisable) {
            if (drawer == Drawer.LINE || drawer == Drawer.CIRCLE|| drawer == Drawer.RECTANGLE|| drawer == Drawer.ELLIPSE || drawer == Drawer.GLOW) {
                if(mCanvas != null) {
                    // These drawers were previewed only on the screen canvas, so this is the point
                    // where they are written into the bitmap.
                    mCanvas.drawPath(mPath, paint);
                }
            }
            if (isFloodFillMode) {
                Bitmap alteredBitmap = getAlteredBitmap(mBitmap);
                // Clamps only the upper bounds, so a down point on the right or bottom edge maps
                // to the last pixel.
                if (downX > alteredBitmap.getWidth() - 1) {
                    downX = alteredBitmap.getWidth() - 1;
                }
                if (downY > alteredBitmap.getHeight() - 1) {
                    downY = alteredBitmap.getHeight() - 1;
                }
                try {
                    // The fill starts only when the seed pixel's colour differs from
                    // selectedColor, compared as hex strings of the two ints.
                    if (!Integer.toHexString(alteredBitmap.getPixel((int) downX, (int) downY)).equals(Integer.toHexString(selectedColor))) {
                        undoList.clear();
                        undoRedoListener.onUndoRedoDisable();
                        intForResetTrack += 1;

                        // Both callbacks copy the result into mBitmap and repaint. Only
                        // coloredBitmap records a history entry, so animation frames do not fill
                        // the undo history.
                        FloodFillThread floodFill = new FloodFillThread(new FloodFillThread.BitmapCallback() {
                            @Override
                            public void coloredBitmap(Bitmap bitmap) {
                                mBitmap = getAlteredBitmap(bitmap);
                                mCanvas.drawBitmap(mBitmap, new Matrix(), null);
                                invalidate();
                                addValue();
                            }

                            @Override
                            public void onAnimUpdate(Bitmap bitmap) {
                                mBitmap = getAlteredBitmap(bitmap);
                                mCanvas.drawBitmap(mBitmap, new Matrix(), null);
                                invalidate();
                            }
                        }, alteredBitmap, new Point((int) downX, (int) downY),
                                alteredBitmap.getPixel((int) downX, (int) downY), selectedColor);

                        floodFill.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isMosaicMode) {
                if (null != bmMosaicLayer && null != mBitmap) {

                    // Apply the end logic here, apply mosaic, etc
                    undoList.clear();
                    undoRedoListener.onUndoRedoDisable();
                    intForResetTrack += 1;

                    // Merges the mosaic layer centred onto the image, records it, and then clears
                    // the mosaic so it is not drawn twice.
                    mBitmap = overlayBitmapToCenter(mBitmap, bmMosaicLayer);
                    mCanvas.drawBitmap(mBitmap, new Matrix(), null);
                    invalidate();
                    addValue();

                    clearMosaic();
                }
            } else {
                // A pen tap without movement leaves mX and mY equal to the down point, so nothing
                // is recorded. For example, down and up at (50, 50) with no move make no entry.
                // Brush taps always record because touchStart already stamped.
                if (mBitmap != null && (isBrushType || mX != downX || mY!= downY)) {
                    undoList.clear();
                    undoRedoListener.onUndoRedoDisable();
                    intForResetTrack += 1;
                    
                    if (paintModelList.size() > 10) {
                        paintModelList.remove(0);
                        // After storing a copy, mCanvas is rebound to a fresh copy, so later
                        // strokes cannot draw into the bitmap that was just stored.
                        paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                        mBitmap = getAlteredBitmap(mBitmap);
                        mCanvas = new Canvas(mBitmap);
                    } else {
                        paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                        mBitmap = getAlteredBitmap(mBitmap);
                        mCanvas = new Canvas(mBitmap);
                    }

                }
            }
            // A new Path object keeps the path just stored in PaintModel from being reset by the
            // next touchStart.
            mPath = new Path();
        }
    }

    /**
     * Appends a snapshot of the current bitmap under the same 11-entry cap. Unlike touchUp, it
     * does not rebind mCanvas.
     */
    public void addValue(){
        if(mBitmap!=null){
            if (paintModelList.size() > 10) {
                paintModelList.remove(0);
                paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
            } else {
                paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
            }
        }
    }

    /**
     * Writes the ruler edge as a*x + b*y + c = 0 and the perpendicular through the touch point as
     * a1*x + b1*y + c1 = 0, then solves both lines by Cramer's rule. Example: edge (0,0) to (0,10)
     * gives a = -10, b = 0, c = 0, then a1 = 0, b1 = -10, c1 = 70 for touch (4,7), det = 100, and
     * the result is (0, 7). det is zero only when both corners coincide.
     */
    public PointF calculateNewPoint(boolean isRightPoint, PointF touchPoint) {
        PointF topRight = isRightPoint ? topRightPoint : topLeftPoint;
        PointF bottomRight = isRightPoint ? bottomRightPont : bottomLeftPont;

        // ruler edge as a * x + b * y + c = 0
        float a = topRight.y - bottomRight.y;
        float b = bottomRight.x - topRight.x;
        float c = topRight.x * bottomRight.y - bottomRight.x * topRight.y;

        // perpendicular through the touch point as a1 * x + b1 * y + c1 = 0
        float a1;
        float b1;
        // A near-zero a means a horizontal edge, so the perpendicular is the vertical line x =
        // touch.x.
        if (-1e-07F < a && a < 1e-07F) {
            a1 = 1;
            b1 = 0;
        } else {
            a1 = -b;
            b1 = a;
        }

        float c1 = -(touchPoint.x * a1) - touchPoint.y * b1;
        float det = b1 * a - b * a1;
        float x = -(c * b1 - c1 * b) / det;
        float y = -(a * c1 - a1 * c) / det;
        return new PointF(x, y);
    }

    @SuppressLint("ResourceAsColor")
    public void createPaint(){
        paint = null;
        paint = new Paint();
        paint.setDither(true);
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setAlpha(opacity);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Glow uses an OUTER blur, so only the halo outside the stroke is drawn, with a radius of
        // 16 for the second style and 45 otherwise.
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
     * Snapshots the rendered view through the drawing cache and then turns the cache off, even
     * though the constructor had turned it on.
     */
    public Bitmap getBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Returns 0 when no canvas exists yet.
     */
    public int getCanvasHeight(){
        return mCanvas != null && mCanvas.getHeight() > 0 ? mCanvas.getHeight() : 0;
    }

    public int getCanvasWidth() {
        return mCanvas != null && mCanvas.getWidth() > 0 ? mCanvas.getWidth() : 0;
    }

    /**
     * Moves the newest undone entry back onto the history under the cap and shows a copy of its
     * bitmap, so further drawing cannot alter the stored snapshot.
     */
    public void onClickRedo(){
        if(undoList.size() > 0){
            intForResetTrack += 1;
            if (paintModelList.size() > 10) {
                paintModelList.remove(0);
            }
            paintModelList.add(undoList.remove(undoList.size() - 1));
            if (!paintModelList.isEmpty()) {
                mBitmap = paintModelList.get(paintModelList.size() - 1).getDrawBitmap();
                mBitmap = getAlteredBitmap(mBitmap);
                mCanvas = new Canvas(mBitmap);
            }
            invalidate();
        }
    }

    /**
     * Needs at least two entries, so the base snapshot can never be undone. The same toast shows
     * when only the base is left or when undoList already holds more than 10 entries.
     */
    public void onClickUndo(){
        if (paintModelList.size() > 1 && undoList.size() <= 10) {
            intForResetTrack -= 1;
            undoList.add(paintModelList.remove(paintModelList.size() - 1));
            // Restores a copy of the new last entry rather than the stored bitmap itself.
            mBitmap = paintModelList.get(paintModelList.size() - 1).getDrawBitmap();
            mBitmap = getAlteredBitmap(mBitmap);
            mCanvas = new Canvas(mBitmap);
            invalidate();
        } else {
            Toast.makeText(mContext, "you can't undo more than 10 steps.", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (mBitmap == null && startingWidth >0 && startingHeight > 0) {
            mBitmap = Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888);
        } else if(mBitmap == null){
            return;
        }

        canvas.drawBitmap(mBitmap, new Matrix(), new Paint());
        clipBounds_canvas = canvas.getClipBounds();

        // With the ruler on, only GLOW is previewed on screen and every other drawer writes mPath
        // into the bitmap on each frame. Without the ruler, shape drawers are previewed on screen
        // and freehand strokes are written into the bitmap.
        if (isRuler) {
            if(drawer == Drawer.GLOW) {
                canvas.drawPath(mPath, paint);
            }else if(mCanvas != null){
                mCanvas.drawPath(mPath, paint);
            }
        } else {
            if (drawer == Drawer.LINE || drawer == Drawer.CIRCLE || drawer == Drawer.RECTANGLE || drawer == Drawer.ELLIPSE || drawer == Drawer.GLOW) {
                canvas.drawPath(mPath, paint);
            } else {
                if(mCanvas != null){
                    mCanvas.drawPath(mPath, paint);
                }
            }
        }


        // The mosaic layer and the touch rectangle come from MosaicView and are drawn over the
        // image, so they appear only on screen.
        if (null != bmMosaicLayer) {
            canvas.drawBitmap(bmMosaicLayer, null, mImageRect, null);
        }


        if (null != mTouchRect) {
            canvas.drawRect(mTouchRect, mPaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBitmap == null) {
            if (w> 0 && h>0) {
                startingWidth = w;
                startingHeight = h;
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (bitmapFloodFill != null) {
                    // A square image is scaled to h by h, and otherwise it is stretched to the
                    // full view size.
                    if (isSquare) {
                        bitmapFloodFill = scaleBitmap(bitmapFloodFill, h, h);
                    } else {
                        bitmapFloodFill = scaleBitmap(bitmapFloodFill, w, h);
                    }
                    mBitmap = overlayBitmapToCenter(mBitmap, bitmapFloodFill);
                }
                mBitmap = getAlteredBitmap(mBitmap);
                // The result is opaque with a white background, which the flood fill and eraser
                // then act on.
                mBitmap = removeBackground(mBitmap);

                mCanvas = new Canvas(mBitmap);

                if (paintModelList.size() > 10) {
                    paintModelList.remove(0);
                    paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                } else {
                    paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                }
            } else {
                // A zero size falls back to the starting size, and with neither size set nothing
                // is built.
                if(startingWidth > 0 && startingHeight >0 ) {
                    mBitmap = Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888);
                    mBitmap = getAlteredBitmap(mBitmap);
                    mBitmap = removeBackground(mBitmap);
                    mCanvas = new Canvas(mBitmap);
                    if (paintModelList.size() > 10) {

                        paintModelList.remove(0);
                        paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                    } else {
                        paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                    }
                }else{
                    return;
                }
            }
        }
    }
    /**
     * Draws the overlay at the top-left corner of a copy of the background, at its own size.
     */
    public Bitmap overlay(Bitmap backgroundBitmap, Bitmap overlayBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
        return bitmap;
    }

      /**
       * Centres the second bitmap on a copy of the first. For example, 1080x1920 and 1080x1080
       * give an offset of (0, 420).
       */
      public Bitmap overlayBitmapToCenter(Bitmap bitmap1, Bitmap bitmap2) {
            int bitmap1Width = bitmap1.getWidth();
            int bitmap1Height = bitmap1.getHeight();
            int bitmap2Width = bitmap2.getWidth();
            int bitmap2Height = bitmap2.getHeight();

            Bitmap overlayBitmap = Bitmap.createBitmap(bitmap1Width, bitmap1Height, bitmap1.getConfig());
            Canvas canvas = new Canvas(overlayBitmap);
            canvas.drawBitmap(bitmap1, new Matrix(), null);
            canvas.drawBitmap(bitmap2, (float) (bitmap1Width * 0.5 - bitmap2Width * 0.5), (float) (bitmap1Height * 0.5 - bitmap2Height * 0.5), null);

            return overlayBitmap;
        }

    @Override
    public boolean onTouch(View view, MotionEvent event) {


        if (isAllDisable) {
            return false;
        } else if(isMosaicMode){
            touchListener.onTouch(view, event);
            // Detect the touch event by OnTouch callback and draw the mosaic layer
            final int action = event.getAction();
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            Timber.tag("MosaicView").d("action " + action + " x " + x + " y " + y);

            if (mMode == Mode.GRID) {
                onGridEvent(action, x, y);
            } else if (mMode == Mode.PATH) {
                onPathEvent(action, x, y);
            }
            // The mosaic is committed on finger lift through touchUp's mosaic branch.
            if(action == MotionEvent.ACTION_UP){
                touchUp(event);
            }
            return true;
        }else if (isFloodFillMode) {
            // Flood fill only records the down point, and the fill itself runs on ACTION_UP.
            final float x = event.getX();
            final float y = event.getY();
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouch(view, event);
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchListener.onTouch(view, event);
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouch(view, event);
                    touchUpX = event.getX();
                    touchUpY = event.getY();
                    touchUp(event);
                    break;
            }
            return true;
        }else {

            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouch(view, event);
                    downX = x;
                    downY = y;
                    touchListener.isTouch(false);
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    // Reads the raw event position before any ruler snapping.
                    x1 = x2 = (int) event.getX();
                    y1 = y2 = (int) event.getY();

                    if (isRuler) {
                        Timber.e("ACTION_DOWN -- isRuler -- true");
                        // A down on the ruler sticker unlocks it, so this gesture moves the ruler
                        // and does not draw.
                        if (stickerView.isInStickerArea(sticker, x, y)) {
                            stickerView.setLocked(false);
                            isTouchInsideRuler = true;
                        } else {
                            isTouchInsideRuler = false;
                        }
                    }

                    if (!isTextMode) {
                        touchStart(x, y);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:

                    x2 = (int) event.getX();
                    y2 = (int) event.getY();

                    touchListener.onTouch(view, event);

                    // Entering the ruler area mid-stroke sets the flag, so the rest of this
                    // gesture draws nothing.
                    if (isRuler && stickerView.isInStickerArea(sticker, x, y)) {
                        isTouchInsideRuler = true;
                        return true;
                    }
                    if (!isTouchInsideRuler && !isTextMode) {

                        // Drawing starts only after the finger has moved more than touchSlop from
                        // the down point. After that, every move passes and touchMove applies its
                        // own tolerance.
                        if (Math.abs(downX - x2) > touchSlop || Math.abs(downY - y2) > touchSlop) {
                            touchMove(x, y);
                        }
                        invalidate();
                    }

                    // Disables undo/redo while the history holds between two and five entries.
                    if (paintModelList.size() > 1 && paintModelList.size() <= 5) {
                        undoRedoListener.onUndoRedoDisable();
                    }

                    return true;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouch(view, event);

                    touchUpX = event.getX();
                    touchUpY = event.getY();
                    if (isTouchInsideRuler) {
                        stickerView.setLocked(false);
                    }

                    if (isTextMode) {
                        return true;
                    } else {
                        touchUp(event);
                    }
                    break;
                // A second finger records a snapshot of the current bitmap at this pointer's
                // position. It returns early, so no invalidate runs here.
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchListener.onTouch(view, event);
                    touchListener.isTouch(true);
                    intForResetTrack += 1;
                    if (paintModelList.size() > 10) {
                        paintModelList.remove(0);
                        paintModelList.add(new PaintModel(x, y, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                    } else {
                        paintModelList.add(new PaintModel(x, y, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
                    }
                    return true;
                default:
                    return true;
            }
        }
        // Reached only after ACTION_DOWN and ACTION_UP outside text mode. Move and multi-touch
        // cases return earlier.
        invalidate();
        return true;
    }

    /**
     * Screen clip bounds, updated on every onDraw.
     */
    Rect clipBounds_canvas;
    ArrayList<Rect> lines = new ArrayList<>();
    int x1, y1, x2, y2;

    /**
     * Drops the newest entry without saving it for redo and shows the previous one. The list must
     * be non-empty.
     */
    public void removeLastPaintPath() {
        paintModelList.remove(paintModelList.size() - 1);
        if (!paintModelList.isEmpty()) {
            mBitmap = paintModelList.get(paintModelList.size() - 1).getDrawBitmap();
            mBitmap = getAlteredBitmap(mBitmap);
            mCanvas = new Canvas(mBitmap);
        }
        invalidate();
    }

    public void setAllDisable(boolean allDisable) {
        isAllDisable = allDisable;
    }

    public void setFloodFillMode(boolean floodFillMode) {
        isFloodFillMode = floodFillMode;
    }

    /**
     * Starts a new image. The current drawing and all history are replaced by one base snapshot.
     * If no bitmap exists, startingWidth and startingHeight must both be positive.
     */
    public void setBitmapFloodFill(Bitmap bitmap, boolean isSquare) {
        bitmapFloodFill = bitmap;
        this.isSquare = isSquare;
        if(mBitmap == null){
            mBitmap = Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888);
        }
        if(bitmap != null){
            Timber.tag("MosaicView").d("bitmapFloodFill Height: " + bitmap.getHeight());
            Timber.tag("MosaicView").d("starting canvas Height: " + startingHeight);
            // Only images taller than the canvas are scaled, and always to a square of
            // startingHeight. For example, a 2000 px tall image on a 1500 px canvas becomes
            // 1500x1500.
            if(bitmap.getHeight() > startingHeight){
                bitmap = scaleBitmap(bitmap, startingHeight, startingHeight);
            }
            mBitmap = overlayBitmapToCenter(mBitmap, bitmap);
        }
        mBitmap = getAlteredBitmap(mBitmap);
        mBitmap = removeBackground(mBitmap);
        mCanvas = new Canvas(mBitmap);
        paintModelList.clear();
        undoList.clear();
        paintModelList.add(new PaintModel(mX, mY, mPath, paint, selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(mBitmap), isBrushType, false));
        invalidate();
    }

    @SuppressLint("ResourceAsColor")
    public void setBrushType(boolean isBrushType, Bitmap bitmapBrush, Float stepBrush, boolean supportRotation, boolean paintGlittering){
        this.isBrushType = isBrushType;
        TOUCH_TOLERANCE = stepBrush;
        _TOUCH_TOLERANCE = stepBrush;
        this.isGlowEffect = false;
        this.isSecondGlowEffect = false;
        this.isSupportPaintRotationRuntime = supportRotation;
        this.isGlitterBrush = paintGlittering;
        createPaint();

        if (bitmapBrush != null) {
            Timber.e("setBrushType -- call");
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            mBitmapBrush = bitmapBrush;
            BitmapBrushOrignal = bitmapBrush;
            // The stamp is scaled to brushMiniWidth square, which is 20 px until setPaintWidth
            // changes it.
            mBitmapBrush = scaleBitmap(bitmapBrush, brushMiniWidth, brushMiniWidth);
        }
    }

    /**
     * Only the flags change here. The blur is applied by the createPaint call.
     */
    public void setBrushTypeForGlowEffect(boolean isBrushType, boolean isGlowEffect, boolean isSecondGlowEffect){
        this.isGlowEffect = isGlowEffect;
        this.isSecondGlowEffect = isSecondGlowEffect;
        this.isBrushType = isBrushType;
        createPaint();
    }

    @SuppressLint("ResourceAsColor")
    public void setColor(int color){
        selectedColor = color;
        createPaint();
        if(isBrushType) paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void setErase(boolean erase){
        if (erase) {
            isGlowEffect = false;
            isErase = erase;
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

    /**
     * The new width takes effect on the next setErase(true).
     */
    public void setEraserWidth(int size){
        eraserWidth = size;
        createPaint();
    }

    /**
     * Turning mosaic on selects path mode with the blur effect, and turning it off resets the
     * mosaic state.
     */
    public void setMosaicMode(boolean mosaicMode) {
        isMosaicMode = mosaicMode;
        if(mosaicMode){
            setMode(Mode.PATH);
            setEffect(Effect.BLUR);
        } else {
            reset();
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setPaintWidth(int paintSize, int opacitySize){
        paintWidth = paintSize;
        createPaint();
        Timber.e("setPainWidth -- call");
        if(isBrushType) {
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            brushMiniWidth = paintWidth;
            Timber.e("brushMiniWidth -- "+brushMiniWidth);
            if (brushMiniWidth == 0) {
                brushMiniWidth = 20;
            }
            mBitmapBrush = scaleBitmap(BitmapBrushOrignal, brushMiniWidth, brushMiniWidth);
            // The step scales with stamp width. For example, a 30 px stamp with a raw step of 20
            // gives 30 * 20 / 60 = 10 px.
            TOUCH_TOLERANCE = (((float) mBitmapBrush.getWidth()) * _TOUCH_TOLERANCE) / 60.0f;
        }else{
            mContext.getResources().getDisplayMetrics();
        }
        opacity = opacitySize;
        // Values from 0 to 255 are raised by 50, so 100 becomes 150. Values outside that range
        // give 255.
        if(opacitySize >=0 && opacitySize <= 255){
            opacity = 50 + opacitySize;
            Timber.e("opacitySize -- "+opacitySize);
            Timber.e("opacity -- "+opacity);
        }else{
            opacity = 255;
        }
        paint.setAlpha(opacity);
    }

    /**
     * Flattens the sticker at the top-left onto a copy of the image and records it with the last
     * flag true. mBitmap must already exist. Unlike touchUp, it leaves undoList as it is.
     */
    public void setStickerBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap stickerSetOnBitmap = overlay(mBitmap, bitmap);
            intForResetTrack += 1;
            if (paintModelList.size() > 10) {
                paintModelList.remove(0);
                paintModelList.add(new PaintModel(mX, mY, mPath, new Paint(), selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(stickerSetOnBitmap), isBrushType, true));
            } else {
                paintModelList.add(new PaintModel(mX, mY, mPath, new Paint(), selectedColor, paintWidth, mBitmapBrush, getAlteredBitmap(stickerSetOnBitmap), isBrushType, true));
            }

            mBitmap = getAlteredBitmap(stickerSetOnBitmap);
            mCanvas = new Canvas(mBitmap);
            invalidate();
        }
    }

    /**
     * Rebuilds the paint and keeps it in stroke mode.
     */
    public void setStyle() {
        createPaint();
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Brushes send points to calculatePath, snapped to the ruler when it is on. Every other drawer
     * changes mPath only after a move of at least TOUCH_TOLERANCE on either axis.
     */
    public void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (isBrushType) {
            if (isRuler) {
                PointF _newTouchPoint = getNewRulerPoint(x, y);
                calculatePath(_newTouchPoint.x, _newTouchPoint.y);
            } else {
                calculatePath(x,y);
            }
        } else {
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                if (drawer == Drawer.GLOW && isRuler == false) {
                    // Each curve ends at the midpoint between the old anchor and the new point,
                    // with the old anchor as control point, which smooths the stroke. For example,
                    // anchor (0,0) and touch (10,0) end the curve at (5,0).
                    mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                    mX = x;
                    mY = y;
                } else if (drawer == Drawer.LINE) {
                    // Shape drawers leave mX and mY at the down point and rebuild the path on
                    // every move, so the shape follows the finger from a fixed start.
                    mPath.reset();
                    mPath.moveTo(mX, mY);
                    mPath.lineTo(x, y);
                } else if (drawer == Drawer.RECTANGLE) {
                    mPath.reset();
                    mPath.addRect(mX, mY, x, y, Path.Direction.CCW);

                } else if (drawer == Drawer.CIRCLE) {
                    double ex = Math.abs(mX - x);
                    double ey = Math.abs(mY - y);
                    // The radius is half the start-to-finger distance, centred on the start point.
                    // For example, start (0,0) and finger (6,8) give a radius of 5.
                    double radius = (Math.sqrt(Math.pow(ex, 2) + Math.pow(ey, 2))) / 2;
                    mPath.reset();
                    mPath.addCircle(mX, mY, (float) radius, Path.Direction.CCW);

                } else if (drawer == Drawer.ELLIPSE) {
                    RectF rectF = new RectF(mX, mY, x, y);
                    mPath.reset();
                    mPath.addOval(rectF, Path.Direction.CCW);
                } else {
                    if (drawer == Drawer.GLOW && isRuler) {
                        PointF _newTouchPoint = getNewRulerPoint(x, y);
                        mPath.quadTo(mX, mY, (_newTouchPoint.x + mX) / 2, (_newTouchPoint.y + mY) / 2);
                        mX = _newTouchPoint.x;
                        mY = _newTouchPoint.y;
                    } else if (isRuler) {
                        PointF _newTouchPoint = getNewRulerPoint(x, y);
                        mPath.quadTo(mX, mY, (_newTouchPoint.x + mX) / 2, (_newTouchPoint.y + mY) / 2);
                        mX = _newTouchPoint.x;
                        mY = _newTouchPoint.y;
                    } else {
                        mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                        mX = x;
                        mY = y;
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, so changes by callers affect undo and redo directly.
     */
    public List<PaintModel> getPaintList() {
        return paintModelList;
    }

    public List<PaintModel> getUndoList() {
        return undoList;
    }

    /**
     * Must be called before the first touch because onTouch calls the listener without a null
     * check.
     */
    public void initTouchLister(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setStartingHeight(int startingHeight) {
        this.startingHeight = startingHeight;
    }

    public void setStartingWidth(int startingWidth) {
        this.startingWidth = startingWidth;
    }

    /**
     * Must be set before the first commit, since touchUp and onTouch call it without a null check.
     */
    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }
}
