/*
 * A drawing layer built on StickerView: touches become pen strokes, shapes, glow lines, erasing or
 * stamped brush bitmaps, drawn into an ARGB bitmap through a Canvas kept paired with it. onTouch
 * routes each gesture through touchStart, touchMove and touchUp, and onDraw either previews the
 * path on screen or renders it straight into the bitmap, depending on the tool. After a gesture is
 * committed, a copy of the bitmap is stored in a PaintModel in combinedList. Undo and redo move
 * entries between combinedList and combinedUndoList and reload the bitmap from the newest
 * remaining snapshot. Most setters rebuild the Paint through createPaint, which drops any earlier
 * colour filter, eraser mode or fill style. Ruler mode projects touch points onto the nearer of
 * two ruler edges given by setRulerPoint.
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
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.adapter.LayerListAdapter;
import com.taldetec.listener.PassTouchListener;
import com.taldetec.listener.TouchListener;
import com.taldetec.listener.UndoRedoListener;
import com.taldetec.model.PaintModel;
import com.vk.module.sticker.Sticker;
import com.vk.module.sticker.StickerView;
import com.vk.module.sticker.TextSticker;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;
import up.asdf.qwer.StringFormattingUndoListener;

public class DrawerView extends StickerView implements View.OnTouchListener {
    /**
     * Static, so both tolerances are shared by every DrawerView instance, and they stay 0 until
     * the three-argument setBrushType runs. _TOUCH_TOLERANCE keeps the value as passed in, while
     * TOUCH_TOLERANCE is rescaled by setPaintWidth and gates both stroke and brush sampling.
     */
    private static float _TOUCH_TOLERANCE;
    private static float TOUCH_TOLERANCE;
    /**
     * A path representing the brushes path to be drawn
     */

    public Path path;
    /**
     * The layer's pixels. canvas draws into it, and whenever bitmap is replaced a new canvas is
     * built on it so the two stay paired.
     */
    public Bitmap bitmap;
    /**
     * History of the layer, oldest first, holding PaintModel snapshots and Sticker objects. Every
     * add except copyDrawer first drops index 0 when the size exceeds 10, so 11 entries become 10
     * and then 11 again.
     */
    public ArrayList<Object> combinedList = new ArrayList<>();
    /**
     * Entries taken off combinedList by undo, newest last; redo pops from the end. A gesture
     * committed in touchUp empties it.
     */
    public ArrayList<Object> combinedUndoList = new ArrayList<>();
    public Canvas canvas;
    /* Private variables*/
    private Bitmap mBitmapBrush = null;
    /**
     * The brush bitmap exactly as passed to setBrushType. setPaintWidth rescales from it each
     * time, so the stamp is never resampled from an already scaled copy.
     */
    private Bitmap BitmapBrushOriginal = null;
    /**
     * Net count of recorded changes. touchUp, redo, setGalleryOrCameraBitmap and setStickerBitmap
     * increment it, undo decrements it, and clear zeroes it; isDrawingEmptyForUndo reads it.
     */
    private int intForResetTrack = 0;
    private Paint paint;
    private boolean isRuler = false;
    private boolean isBrushType = false;
    private boolean isGlowEffect = false;
    private boolean isSecondGlowEffect = false;
    private boolean isAllDisable = false;
    private boolean isPassTouch = false;
    private boolean isLayerLocked = false;
    private boolean isLayerHidden = false;
    /**
     * Target layer size, used when the view has no size yet and by both image crops. It must be
     * set before setGalleryOrCameraBitmap runs, or before onDraw runs without a bitmap.
     */
    private int startingWidth = 0;
    private int startingHeight = 0;
    /**
     * Alpha applied by createPaint. setPaintWidth stores the given value plus 50 when it lies in
     * 0..255, and 255 otherwise.
     */
    private int opacity = 255;
    private int paintWidth = 10;
    private int eraserWidth = 70;
    /**
     * Side length in pixels of the square brush stamp.
     */
    private int brushMiniWidth = 20;
    private int selectedColor = Color.BLACK;
    /**
     * mX/mY hold the last pen point, or a shape's anchor while it is dragged, and then the release
     * point once ACTION_UP arrives. prevMoveX/Y start the next brush segment, and downX/downY let
     * touchUp tell a drag from a tap.
     */
    private float mX, mY, prevMoveX, prevMoveY, downX, downY;
    /**
     * True once the gesture touched the ruler sticker, so later moves do not draw.
     */
    private boolean isTouchInsideRuler = false;
    private float lastPointX = 0;
    private float lastPointY = 0;
    // counts the samples since the last stamp; like lastPointX/Y it carries over between move events
    private int countToDraw = 0;
    private boolean isTextMode = false;
    float touchDownX = 0, touchDownY = 0, touchUpX = 0, touchUpY = 0;
    /**
     * Set when a second finger goes down. The next onDraw then reloads the bitmap from the newest
     * snapshot instead of drawing the path.
     */
    private boolean isNeedRunForLoop = false;
    Sticker sticker;
    StickerView stickerView;

    int x1, y1, x2, y2;

    /**
     * Ruler corners, given by setRulerPoint.
     */
    private PointF topLeftPoint, topRightPoint, bottomLeftPont, bottomRightPont;

    public Drawer drawer = Drawer.PEN;
    private final Context mContext;
    private TouchListener touchListener;
    LayerListAdapter layerListAdapter;
    private PassTouchListener passTouchListener;
    private UndoRedoListener undoRedoListener;

    /**
     * Registers the view as its own touch listener and sets up a round-capped black stroke paint.
     * No bitmap exists until onSizeChanged or onDraw creates one.
     */
    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);
        setDrawingCacheEnabled(true);
        setOnTouchListener(this);
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(9);
        paint.setAlpha(opacity);
    }

    /**
     * Stamps the brush along the segment from prevMoveX/Y to the new point, stepping the parameter
     * passed to StringFormattingUndoListener.scaleOffset. The segment is skipped unless the new
     * point lies at least TOUCH_TOLERANCE from the last accepted point on some axis. Example: with
     * tolerance 5 and the last point at (0,0), a move to (3,4) does nothing and leaves prevMoveX/Y
     * alone, so the next qualifying move covers the gap.
     */
    private void calculatePath(float endingX, float endingY) {
        float endPointX = endingX;
        float endPointY = endingY;
        float deltaX = Math.abs(endPointX - lastPointX);
        float deltaY = Math.abs(endPointY - lastPointY);

        if (deltaX >= TOUCH_TOLERANCE || deltaY >= TOUCH_TOLERANCE) {
            float startPointX = prevMoveX;
            float startPointY = prevMoveY;
            float dx = endPointX - startPointX;
            float dy = endPointY - startPointY;
            float lineLength = (float) Math.sqrt(dx * dx + dy * dy);
            float space = 1;

            // Stamp the brush bitmap on every second sample along the segment
            for (float init = 0; init < lineLength; init += space) {
                // influence runs from 0 up to just below 1 as init steps one unit at a time over
                // the segment length; a zero-length segment skips the loop.
                float influence = init / lineLength;
                float x = StringFormattingUndoListener.scaleOffset(startPointX, endPointX, influence, endPointX);
                float y = StringFormattingUndoListener.scaleOffset(startPointY, endPointY, influence, endPointY);
                float lastTouchDx = x - lastPointX;
                float lastTouchDy = y - lastPointY;

                float lengthWithLast =
                        (float) Math.sqrt(
                                lastTouchDx * lastTouchDx + lastTouchDy * lastTouchDy);
                // Only samples farther than TOUCH_TOLERANCE from the last accepted sample count,
                // which spaces the stamps apart. lastPointX/Y advance on every accepted sample,
                // whether it is drawn or not.
                if (lengthWithLast > TOUCH_TOLERANCE) {
                    if (countToDraw != 0) {
                        drawBrush(x, y);
                        countToDraw = 0;
                    } else {
                        countToDraw++;
                    }

                    lastPointX = x;
                    lastPointY = y;
                }
            }

            // The next segment starts where this one ended, so consecutive moves form one
            // continuous run of stamps.
            prevMoveX = endingX;
            prevMoveY = endingY;

        }

    }

    /**
     * Cuts the centred region of srcBmp whose aspect matches startingWidth/startingHeight, keeping
     * the source's resolution. Example: target 1000x500 (aspect 2) and source 800x800 give a ratio
     * of 2 > 1 and scaledH 0.5, so the result is 800x400 taken from rows 200 to 600. Target
     * 500x1000 with the same source gives scaledW 0.5 and columns 200 to 600.
     */
    private Bitmap cropImage(Bitmap srcBmp) {
        Rect dstRect, srcRect;
        int srcW = srcBmp.getWidth();
        int srcH = srcBmp.getHeight();

        float desiredAspect = (float) startingWidth / startingHeight;
        float currentAspect = (float) srcW / srcH;

        float scaledH = 1, scaledW = 1;
        if ((desiredAspect / currentAspect) > 1) {
            scaledH = (currentAspect / desiredAspect);
        } else {
            scaledW = (desiredAspect / currentAspect);
        }

        int dstW = (int) (srcW * scaledW);
        int dstH = (int) (srcH * scaledH);

        int l = (srcW - dstW) / 2;
        int t = (srcH - dstH) / 2;
        int r = l + dstW;
        int b = t + dstH;

        srcRect = new Rect(l, t, r, b);
        dstRect = new Rect(0, 0, dstW, dstH);

        Bitmap dstBmp = Bitmap.createBitmap(dstW, dstH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dstBmp);
        c.drawBitmap(srcBmp, srcRect, dstRect, null);
        return dstBmp;
    }

    /**
     * Scales bitmap, keeping its aspect, so its height equals startingHeight (isVertical) or its
     * width equals startingWidth, then cuts a centred startingWidth x startingHeight window.
     * Example: target 500x1000, source 800x400 and isVertical give 2000x1000 and x_position 750.
     * In the calls from setGalleryOrCameraBitmap, the scaled other side is never smaller than the
     * target.
     */
    private Bitmap cropImage(Bitmap bitmap, boolean isVertical) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        int new_w, new_h;
        int x_position = 0, y_position = 0;

        if (isVertical) {
            new_h = startingHeight;
            new_w = (int) (src_w * ((float) new_h / src_h));
        } else {
            new_w = startingWidth;
            new_h = (int) (src_h * ((float) new_w / src_w));
        }

        if (isVertical) {
            if (new_w > startingWidth) {
                x_position = (new_w - startingWidth) / 2;
            }
        } else {
            if (new_h > startingHeight) {
                y_position = (new_h - startingHeight) / 2;
            }
        }
        return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, new_w, new_h, true), x_position, y_position, startingWidth, startingHeight);
    }

    /**
     * Stretches bitmap to exactly newWidth x newHeight with independent x and y factors, so aspect
     * is not kept; for example, 200x100 to 50x50 scales by 0.25 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float scaleX = newWidth / (float) bitmap.getWidth();
        float scaleY = newHeight / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, 0, 0);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return scaledBitmap;
    }

    private float distanceBetween(PointF a, PointF b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * SRC_IN keeps the brush bitmap's alpha shape but replaces its colour with selectedColor. The
     * stamp is centred on (newX, newY) using integer halves of its size, and nothing is drawn
     * while canvas is null.
     */
    private void drawBrush(float newX, float newY) {
        paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
        if (canvas != null) {
            canvas.drawBitmap(mBitmapBrush, newX - mBitmapBrush.getWidth() / 2, newY - mBitmapBrush.getHeight() / 2, paint);
        }
    }

    /**
     * Projects the point onto both ruler edges and returns the nearer foot; on a tie the right
     * edge wins.
     */
    private PointF getNewRulerPoint(float x, float y) {

        PointF point = new PointF(x, y);
        PointF rulerPointA = calculateNewPoint(true, point);
        PointF rulerPointB = calculateNewPoint(false, point);

        float pointADistance = distanceBetween(point, rulerPointA);
        float pointBDistance = distanceBetween(point, rulerPointB);
        if (pointADistance > pointBDistance) {
            return rulerPointB;
        } else {
            return rulerPointA;
        }

    }

    /**
     * Brush mode only seeds prevMoveX/Y, since its stamps come from calculatePath. Other tools
     * start the path at the point, ruler-snapped if the ruler is on, and make it the anchor in
     * mX/mY. lastPointX/Y and countToDraw are not reset.
     */
    private void touchStart(float endingX, float endingY) {

        path.reset();
        if (isBrushType) {
            PointF finalPoint = isRuler ? getNewRulerPoint(endingX, endingY) : new PointF(endingX, endingY);
            prevMoveX = finalPoint.x;
            prevMoveY = finalPoint.y;
        } else {
            if (isRuler) {
                PointF finalPoint = getNewRulerPoint(endingX, endingY);
                path.moveTo(finalPoint.x, finalPoint.y);
                mX = finalPoint.x;
                mY = finalPoint.y;
            } else {
                path.moveTo(endingX, endingY);
                mX = endingX;
                mY = endingY;
            }
        }
    }

    /**
     * endingX/Y are the release point that onTouch has just written into mX/mY. Everything except
     * the lastClickTime update is skipped while isAllDisable is set.
     */
    private void touchUp(MotionEvent event) {
        float endingX = mX;
        float endingY = mY;
        if (!isAllDisable) {
            // Shapes and glow are only previewed on screen by onDraw outside ruler mode, so their
            // final path is drawn into the bitmap here.
            if (drawer == Drawer.LINE || drawer == Drawer.CIRCLE || drawer == Drawer.RECTANGLE || drawer == Drawer.ELLIPSE || drawer == Drawer.GLOW) {
                if (canvas != null)
                    canvas.drawPath(path, paint);
            }
            if (bitmap != null) {
                // A non-brush gesture released exactly where it went down is a tap and records
                // nothing; brush gestures always record.
                if (isBrushType || (endingX != downX || endingY != downY)) {
                    // A new change invalidates redo, so both this layer's redo list and the
                    // activity's are emptied before handleUndoRedoEnableDisable runs; mContext
                    // must be a CanvasActivity.
                    combinedUndoList.clear();
                    ((CanvasActivity) mContext).getCanvasAndStickerUndoList().clear();
                    ((CanvasActivity) mContext).handleUndoRedoEnableDisable();
                    intForResetTrack++;
                    if (combinedList.size() > 10) {
                        combinedList.remove(0);
                    }
                    combinedList.add(
                        new PaintModel(endingX, endingY, path, paint, selectedColor, paintWidth, mBitmapBrush, (getAlteredBitmap(bitmap)), isBrushType, false, null)
                    );
                    // With more than one entry, undoRedoListener.onUndoRedoDisable is called, so
                    // the listener must be set by then.
                    if(combinedList.size() > 1){
                        undoRedoListener.onUndoRedoDisable();
                    }
                    updateAdapter();
                    // The drawing bitmap becomes a fresh copy, so strokes drawn later through the
                    // new canvas cannot alter the snapshot just stored.
                    bitmap = getAlteredBitmap(bitmap);
                    canvas = new Canvas(bitmap);
                }
            }
            // we will reset the path so the it will not draw the same again
            path = new Path();
        }
        // Recorded on every release, including while drawing is disabled.
        lastClickTime = SystemClock.uptimeMillis();
    }

    /**
     * Records a snapshot of the current bitmap without touching the redo list or intForResetTrack.
     * Does nothing while bitmap is null.
     */
    public void addValue() {
        if (bitmap != null) {
            if (combinedList.size() > 10) {
                combinedList.remove(0);
            }
            combinedList.add(new PaintModel(mX, mY, path, paint, selectedColor, paintWidth, mBitmapBrush, (getAlteredBitmap(bitmap)), isBrushType, false, null));
            updateAdapter();
        }
    }

    /**
     * Calculates the foot of the perpendicular from the point to the ruler's right or left edge
     */
    public PointF calculateNewPoint(boolean isRightPoint, PointF point) {

        PointF rightTopPoint = isRightPoint ? topRightPoint : topLeftPoint;
        PointF rightBottomPoint = isRightPoint ? bottomRightPont : bottomLeftPont;
        float a;
        float b;
        float c;
        float dirX;
        float dirY;

        // Writes the edge through its top and bottom corners as a*x + b*y + c = 0, with normal (a,
        // b).
        a = rightTopPoint.y - rightBottomPoint.y;
        b = rightBottomPoint.x - rightTopPoint.x;
        c = rightTopPoint.x * rightBottomPoint.y - rightBottomPoint.x * rightTopPoint.y;
        // When a is about zero the edge is horizontal, so the perpendicular through the point is
        // the vertical line x = point.x. Otherwise the perpendicular's normal is the edge
        // direction (-b, a).
        if (-0.0000001f < a && a < 0.0000001f) {
            dirX = 1;
            dirY = 0;
        } else {
            dirX = -b;
            dirY = a;
        }

        // d makes the perpendicular pass through point, and the two lines are solved by Cramer's
        // rule. Example: the edge (0,0) to (0,10) gives a = -10, b = 0, c = 0 and direction
        // (0,-10); point (5,3) then gives d = 30, det = 100 and the foot (0,3). The two corners of
        // an edge must differ, or det is zero.
        float d = -(point.x * dirX) - point.y * dirY;
        float det = dirY * a - b * dirX;
        float newX = -(c * dirY - d * b) / det;
        float newY = -(a * d - dirX * c) / det;

        return new PointF(newX, newY);
    }

    /**
     * Empties both history lists, zeroes the counter and swaps in a blank bitmap of the same size;
     * the next undo then only shows its toast. Any exception, such as one from a null bitmap, is
     * caught and printed after the lists are already emptied.
     */
    public void clear() {
        try {
            intForResetTrack = 0;
            combinedList.clear();
            combinedUndoList.clear();
            bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            path.reset();
            invalidate();
            System.gc();

            updateAdapter();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies layer state from another view. The bitmap is copied, PaintModels are shared. Text
     * stickers are rebuilt for this view, and the ones in the history are also added to
     * stickerView, which must already be set.
     */
    public void copyDrawer(DrawerView drawer) {
        // The counter is copied so isDrawingEmptyForUndo gives the same answer as on the source
        // layer.
        intForResetTrack = drawer.intForResetTrack;
        // A bitmap of its own to draw on, so strokes on the copy stay off the original.
        bitmap = getAlteredBitmap(drawer.bitmap);
        canvas = new Canvas(bitmap);
        mBitmapBrush = drawer.mBitmapBrush;
        BitmapBrushOriginal = drawer.BitmapBrushOriginal;
        isAllDisable = drawer.isAllDisable;
        isLayerLocked = drawer.isLayerLocked;
        isLayerHidden = drawer.isLayerHidden;

        // Entries are appended after whatever this list already holds, without the size cap;
        // entries other than text stickers, PaintModels included, are the same objects.
        for (Object mObject : drawer.combinedList) {
            if(mObject instanceof TextSticker) {
                Sticker tSticker = new TextSticker(mContext, ((TextSticker) mObject).getAddTextProperties());
                tSticker.setMatrix(((TextSticker) mObject).getMatrix());
                combinedList.add(tSticker);
                stickerView.addSticker(tSticker, 2, Boolean.FALSE, Boolean.TRUE);
            } else {
                combinedList.add(mObject);
            }
        }

        // Redo entries are rebuilt without their matrix and stay off stickerView until
        // onClickRedoCombined adds them.
        for (Object mObject : drawer.combinedUndoList) {
            if(mObject instanceof TextSticker) {
                Sticker tSticker = new TextSticker(mContext, ((TextSticker) mObject).getAddTextProperties());
                combinedUndoList.add(tSticker);
            } else {
                combinedUndoList.add(mObject);
            }
        }

        invalidate();
    }

    /**
     * Builds a fresh Paint from selectedColor, paintWidth and opacity, so anything set on the old
     * one (brush colour filter, CLEAR mode, FILL style) is gone and callers reapply it afterwards.
     * Glow uses an outer blur of radius 16 for the second variant and 45 otherwise, and skips the
     * round join.
     */
    @SuppressLint("ResourceAsColor")
    public void createPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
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
     * Returns an ARGB_8888 copy of sBitmap at the same size, drawn with an identity matrix, or
     * null for null input. Snapshots and every bitmap reloaded from one go through it, so drawing
     * on the current bitmap leaves stored snapshots as they were.
     */
    public Bitmap getAlteredBitmap(Bitmap sBitmap) {
        if (sBitmap != null) {
            Bitmap bitmap = Bitmap.createBitmap(sBitmap.getWidth(), sBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            Matrix matrix = new Matrix();

            canvas.drawBitmap(sBitmap, matrix, paint);
            return bitmap;
        } else {
            return null;
        }


    }

    /**
     * Captures what the view currently draws through its drawing cache and returns a copy; the
     * cache is turned off afterwards.
     */
    public Bitmap getBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap mBitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return mBitmap;
    }

    /**
     * Needs canvas to exist, which it does after onSizeChanged ran with a usable size or a bitmap
     * was loaded.
     */
    public int getCanvasHeight() {
        return canvas.getHeight();
    }

    public int getCanvasWidth() {
        return canvas.getWidth();
    }

    /**
     * One entry or fewer counts as empty; undo never goes below one entry.
     */
    public boolean isDrawingEmpty() {
        return combinedList.size() <= 1;
    }

    public void isTextMode(boolean b) {
        Timber.e("isTextMode -- %s", b);

        isTextMode = b;
    }

    /**
     * Moves the newest redo entry back onto combinedList, re-showing it on stickerView if it is a
     * Sticker, then reloads the bitmap from a copy of the newest PaintModel snapshot. An entry
     * already in combinedList is only dropped from the redo list, so nothing is listed twice. Does
     * nothing when the redo list is empty.
     */
    public void onClickRedoCombined() {
        ArrayList<PaintModel> modelArrayList = new ArrayList<>();
        if (combinedUndoList.size() > 0) {
            intForResetTrack++;
            int lastIndexUndo = combinedUndoList.size() - 1;
            if(combinedUndoList.get(lastIndexUndo) instanceof Sticker) {
                stickerView.addSticker((Sticker) combinedUndoList.get(lastIndexUndo), 2, Boolean.FALSE, Boolean.TRUE);
            }
            if (combinedList.contains(combinedUndoList.get(lastIndexUndo))) {
                combinedUndoList.remove(lastIndexUndo);
            } else {
                if (combinedList.size() > 10) {
                    combinedList.remove(0);
                }
                combinedList.add(combinedUndoList.remove(lastIndexUndo));
            }

            if(!combinedList.isEmpty()) {
                for(Object object : combinedList) {
                    if (object instanceof PaintModel) {
                        modelArrayList.add((PaintModel) object);
                    }
                }
                // combinedList must hold at least one PaintModel at this point.
                bitmap = getAlteredBitmap(Objects.requireNonNull(modelArrayList.get(modelArrayList.size() - 1).getDrawBitmap()));
                canvas = new Canvas(bitmap);
                modelArrayList.clear();
            }

            updateAdapter();
            invalidate();
        }
    }

    /**
     * Moves the newest entry to combinedUndoList, removing it from stickerView if it is a Sticker,
     * and reloads the bitmap from the newest PaintModel still listed. The last remaining entry is
     * kept and a toast is shown instead. An entry already in the redo list is dropped rather than
     * added twice.
     */
    public void onClickUndoCombined() {
        ArrayList<PaintModel> modelArrayList = new ArrayList<>();
        if (combinedList.isEmpty() || combinedList.size() <= 1) {
            Toast.makeText(mContext, "you can't undo more than 10 steps on single layer.", Toast.LENGTH_SHORT).show();
        } else {
            intForResetTrack--;
            int lastIndexUndo = combinedList.size() - 1;
            if(combinedList.get(lastIndexUndo) instanceof Sticker) {
                stickerView.remove((Sticker) combinedList.get(lastIndexUndo));
            }
            if (combinedUndoList.contains(combinedList.get(lastIndexUndo))) {
                combinedList.remove(lastIndexUndo);
            } else {
                combinedUndoList.add(combinedList.remove(lastIndexUndo));
            }
            // The bitmap is reloaded only while the redo list holds 10 entries or fewer.
            if(!combinedList.isEmpty() && combinedUndoList.size() <= 10) {
                for(Object object : combinedList) {
                    if (object instanceof PaintModel) {
                        modelArrayList.add((PaintModel) object);
                    }
                }
                bitmap = getAlteredBitmap(Objects.requireNonNull(modelArrayList.get(modelArrayList.size() - 1).getDrawBitmap()));
                canvas = new Canvas(bitmap);
                modelArrayList.clear();
            }
            updateAdapter();
            invalidate();
        }
    }

    /**
     * Shows the layer bitmap, first creating a blank one of the starting size if none exists;
     * this.canvas is not built here. After a second finger goes down, it instead reloads the
     * bitmap from the newest PaintModel snapshot, which drops whatever part of the stroke was
     * already drawn into the bitmap, and clears the flag.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (bitmap == null) {
            if (startingWidth > 0 && startingHeight > 0) {
                bitmap = Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888);
            } else {
                return;
            }
        }
        if(isNeedRunForLoop) {
            ArrayList<PaintModel> modelArrayList = new ArrayList<>();
            if(!combinedList.isEmpty() && combinedUndoList.size() <= 10) {
                for(Object object : combinedList) {
                    if (object instanceof PaintModel) {
                        modelArrayList.add((PaintModel) object);
                    }
                }
                bitmap = getAlteredBitmap(Objects.requireNonNull(modelArrayList.get(modelArrayList.size() - 1).getDrawBitmap()));
                this.canvas = new Canvas(bitmap);
                // This is the canvas parameter, not the field, so the reloaded snapshot appears on
                // screen.
                canvas.drawBitmap(bitmap, new Matrix(), new Paint());
                modelArrayList.clear();
            }
            isNeedRunForLoop = false;
        } else {
            canvas.drawBitmap(bitmap, new Matrix(), new Paint());

            // Shapes (and glow) preview on the view; free strokes go straight onto the bitmap
            if (isRuler) {
                // With the ruler on, only GLOW is previewed; every other tool, shapes included,
                // takes the bitmap branch.
                if (drawer == Drawer.GLOW) {
                    canvas.drawPath(path, paint);
                } else {
                    // Reassigning the parameter makes the path land in the layer bitmap through
                    // the field canvas. Nothing is drawn if that canvas does not exist yet.
                    canvas = this.canvas;
                    if (canvas == null) return;
                    canvas.drawPath(path, paint);
                }
            } else {
                if (drawer == Drawer.LINE || drawer == Drawer.CIRCLE || drawer == Drawer.RECTANGLE || drawer == Drawer.ELLIPSE || drawer == Drawer.GLOW) {
                    canvas.drawPath(path, paint);
                } else {
                    canvas = this.canvas;
                    if (canvas == null) return;
                    canvas.drawPath(path, paint);
                }
            }
        }
    }

    /**
     * Sets up only the first time, while bitmap is null. It makes a blank bitmap at the view size,
     * or at the starting size when the view has none, and records it as the first history entry
     * without counting it in intForResetTrack. Later size changes keep the existing bitmap.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (bitmap == null) {
            if (w > 0 && h > 0) {
                bitmap = getAlteredBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
                canvas = new Canvas(bitmap);
                if (combinedList.size() > 10) {
                    combinedList.remove(0);
                }
                combinedList.add(new PaintModel(mX, mY, path, paint, selectedColor, paintWidth, mBitmapBrush, (getAlteredBitmap(bitmap)), isBrushType, false, null));
                updateAdapter();
            } else if (startingWidth > 0 && startingHeight > 0) {
                bitmap = getAlteredBitmap(Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888));
                canvas = new Canvas(bitmap);
                if (combinedList.size() > 10) {
                    combinedList.remove(0);
                }
                combinedList.add(new PaintModel(mX, mY, path, paint, selectedColor, paintWidth, mBitmapBrush, (getAlteredBitmap(bitmap)), isBrushType, false, null));
                updateAdapter();
            } else {
                return;
            }
        }

    }

    /**
     * Every event first goes to the pass-through listener when isPassTouch is on. While
     * isAllDisable is set, touchListener is notified and false is returned, leaving the event
     * unconsumed. touchListener must be set through initTouchLister before any touch arrives.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (isPassTouch) {
            if (passTouchListener != null) {
                passTouchListener.onPassTouch(arg0, event);
            }
        }

        if (isAllDisable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchListener.onDisableAll(this);
            } else if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                touchListener.isTouch(false);
            }
            return false;
        }

        float endingX = event.getX();
        float endingY = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouch(arg0, event);
                downX = event.getX();
                downY = event.getY();
                touchListener.isTouch(false);

                touchDownX = event.getX();
                touchDownY = event.getY();
                x1 = (int) event.getX();
                x2 = (int) event.getX();
                y1 = (int) event.getY();
                y2 = (int) event.getY();

                // A touch that starts on the ruler sticker unlocks it and marks the gesture as on
                // the ruler, so the following moves do not draw.
                if (isRuler) {
                    Timber.e("ACTION_DOWN -- isRuler -- true");
                    if (stickerView.isInStickerArea(sticker, endingX, endingY)) {
                        stickerView.setLocked(false);
                        isTouchInsideRuler = true;
                    } else {
                        isTouchInsideRuler = false;
                    }
                }
                // Text mode and multi-finger downs start no stroke.
                if (!isTextMode && event.getPointerCount() == 1) touchStart(endingX, endingY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves over the ruler sticker are consumed here without drawing, even in the
                // middle of a stroke.
                if (isRuler && stickerView.isInStickerArea(sticker, endingX, endingY)) {
                    isTouchInsideRuler = true;
                    return true;
                }
                // With more than one pointer nothing is drawn and touchListener.isTouch(true) is
                // called.
                if (event.getPointerCount() == 1) {
                    if (!isTouchInsideRuler && !isTextMode) {
                        touchMove(endingX, endingY);
                        invalidate();
                    }
                } else {
                    touchListener.isTouch(true);
                }
                x2 = (int) event.getX();
                y2 = (int) event.getY();
                return true;
            // A second finger cancels the stroke in progress: the path is emptied and the next
            // onDraw reloads the last snapshot.
            case MotionEvent.ACTION_POINTER_DOWN:
                path.reset();
                isNeedRunForLoop = true;
                invalidate();
                touchListener.isTouch(true);
                return true;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                touchUpY = event.getY();
                // The release point becomes mX/mY, which touchUp reads as the gesture's end and
                // stores in the PaintModel.
                mX = endingX;
                mY = endingY;
                if (isTouchInsideRuler) {
                    stickerView.setLocked(false);
                }

                // A release in text mode records nothing.
                if (isTextMode || event.getPointerCount() != 1) {
                    return true;
                }
                touchUp(event);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Returns a new bitmap with bmp1's size and config, with bmp1 below and bmp2 drawn on top at
     * the origin; any part of bmp2 beyond bmp1's bounds is cut off.
     */
    public Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bitmap = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas1 = new Canvas(bitmap);
        canvas1.drawBitmap(bmp1, new Matrix(), null);
        canvas1.drawBitmap(bmp2, 0, 0, null);
        return bitmap;
    }

    /**
     * Sets brush mode and tolerance, clears glow and rebuilds the paint; touchTolerance is
     * unboxed, so it must not be null. With a brush bitmap, the original is kept for later
     * rescaling and a brushMiniWidth square copy becomes the stamp. With null, the previous brush
     * bitmaps stay.
     */
    @SuppressLint("ResourceAsColor")
    public void setBrushType(boolean brushType, Bitmap mBitmapBrush, Float touchTolerance) {
        isBrushType = brushType;
        TOUCH_TOLERANCE = touchTolerance;
        _TOUCH_TOLERANCE = touchTolerance;
        isGlowEffect = false;
        isSecondGlowEffect = false;
        createPaint();
        if (mBitmapBrush != null) {
            Timber.e("setBrushType -- call");
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            this.mBitmapBrush = mBitmapBrush;
            BitmapBrushOriginal = mBitmapBrush;
            this.mBitmapBrush = scaleBitmap(mBitmapBrush, brushMiniWidth, brushMiniWidth);

        }
    }


    /**
     * Sets the glow and brush flags and rebuilds the paint with the matching blur; unlike
     * setBrushType, it keeps the tolerance and the brush bitmaps.
     */
    public void setBrushTypeForGlowEffect(boolean isBrushType, boolean isGlowEffect, boolean isSecondGlowEffect) {
        this.isGlowEffect = isGlowEffect;
        this.isSecondGlowEffect = isSecondGlowEffect;
        this.isBrushType = isBrushType;
        createPaint();
    }

    /**
     * Brush mode re-adds the SRC_IN tint, which createPaint drops.
     */
    @SuppressLint("ResourceAsColor")
    public void setColor(int color) {
        selectedColor = color;
        createPaint();
        if (isBrushType) {
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Erasing turns off glow and brush mode and uses the CLEAR transfer mode, so the stroke clears
     * the bitmap's pixels to transparent across eraserWidth. Turning it off rebuilds a normal
     * stroke paint but does not restore brush or glow mode.
     */
    @SuppressLint("ResourceAsColor")
    public void setErase(boolean isErase) {
        if (isErase) {
            isGlowEffect = false;
            isBrushType = false;
            createPaint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(android.graphics.Color.TRANSPARENT);
            paint.setAlpha(0);
            paint.setStrokeWidth(eraserWidth);
        } else {
            createPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(selectedColor);

            paint.setXfermode(null);
        }
    }

    /**
     * Rebuilding the paint drops the CLEAR mode, so the new width is used from the next
     * setErase(true).
     */
    public void setEraserWidth(int paintWidth) {
        eraserWidth = paintWidth;
        createPaint();
    }

    /**
     * FILL must be set after createPaint, which always resets the style to STROKE.
     */
    public void setFillStyle() {
        createPaint();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Crops the picture to the layer's aspect and stretches it to startingWidth x startingHeight.
     * It is drawn into a new bitmap the size of the current one, and the paths of every stored
     * PaintModel are redrawn on top with their paints. The result is recorded through addValue and
     * counted in intForResetTrack; a null picture returns after at most creating a blank bitmap.
     */
    public void setGalleryOrCameraBitmap(Bitmap layerBitmap) {

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(startingWidth, startingHeight, Bitmap.Config.ARGB_8888);
        }
        if (layerBitmap == null) {
            return;
        }
        // A square image counts as landscape.
        boolean isImageVertical = false;
        if (layerBitmap.getWidth() < layerBitmap.getHeight()) {
            isImageVertical = true;
        }
        Bitmap mBitmap;
        // A portrait layer with a landscape image, or a landscape or square layer with a portrait
        // image, goes through the scale-then-crop variant; matching orientations use the aspect
        // crop.
        if (startingWidth < startingHeight) {
            if (isImageVertical == false) {
                mBitmap = cropImage(layerBitmap, true);
            } else {
                mBitmap = cropImage(layerBitmap);
            }
        } else {
            if (isImageVertical) {
                mBitmap = cropImage(layerBitmap, false);
            } else {
                mBitmap = cropImage(layerBitmap);
            }
        }

        Bitmap bitmapScale = scaleBitmap(mBitmap, startingWidth, startingHeight);

        ArrayList<Object> mCombinedList = combinedList;
        Bitmap bitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
        Canvas mCanvas = new Canvas(bitmap);
        mCanvas.drawBitmap(bitmapScale, new Matrix(), new Paint());

        for (Object p : mCombinedList) {
            if (p instanceof PaintModel) {
                Paint paint = ((PaintModel) p).getPaint();
                mCanvas.drawPath(((PaintModel) p).getPath(), paint);
            }
        }
        this.bitmap = getAlteredBitmap(bitmap);
        addValue();
        if (undoRedoListener != null) {
            undoRedoListener.onUndoRedoDisable();
        }
        intForResetTrack++;
        canvas = new Canvas(this.bitmap);
        invalidate();
    }

    /**
     * Sets the stroke width and alpha and rebuilds the paint; in brush mode, the same width also
     * sizes the square stamp and the touch tolerance.
     */
    @SuppressLint("ResourceAsColor")
    public void setPaintWidth(int paintWidth, int opacitySize) {
        this.paintWidth = paintWidth;
        createPaint();
        Timber.e("setPainWidth -- call");

        if (isBrushType) {
            paint.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
            brushMiniWidth = this.paintWidth;
            Timber.e("brushMiniWidth -- %s", brushMiniWidth);
            // A width of 0 falls back to the 20-pixel default.
            if (brushMiniWidth == 0) {
                brushMiniWidth = 20;
            }
            // Rescaled from the original each time, so setBrushType must have supplied a brush
            // bitmap first.
            mBitmapBrush = scaleBitmap(BitmapBrushOriginal, brushMiniWidth, brushMiniWidth);
            int difference = 60;
            // The tolerance scales with the stamp size relative to 60 pixels: a base of 10 and a
            // 30-pixel stamp give 10 * 30 / 60 = 5, so smaller brushes stamp more densely.
            TOUCH_TOLERANCE = _TOUCH_TOLERANCE * (mBitmapBrush.getWidth()) / difference;
            Timber.tag("PSB_TOUCH_TOLERANCE").d("setPainWidth: %s", TOUCH_TOLERANCE);


        }
        // Values in 0..255 are raised by 50, so 100 gives 150; anything outside the range gives
        // 255.
        opacity = opacitySize;
        if (opacity < 0 || opacity > 255) {
            opacity = 255;
        } else {
            opacity = opacitySize + 50;
            Timber.e("opacitySize -- %s", opacitySize);
            Timber.e("opacity -- %s", opacity);
        }
        paint.setAlpha(opacity);
    }

    public void setStartingHeight(int startingHeight) {
        this.startingHeight = startingHeight;
    }

    public void setStartingWidth(int initialWidth) {
        startingWidth = initialWidth;
    }

    /**
     * The overlay result is stored as a snapshot flagged true together with its Sticker, then
     * becomes the drawing bitmap; bitmap must already exist. The snapshot gets a plain Paint
     * rather than the drawing paint.
     */
    public void setStickerBitmap(Bitmap stickerBitmap, Sticker sticker) {
        if (stickerBitmap != null) {
            Bitmap resultAddEffect = overlay(bitmap, stickerBitmap);
            intForResetTrack++;
            if (combinedList.size() > 10) {
                combinedList.remove(0);
            }
            combinedList.add(new PaintModel(mX, mY, path, new Paint(), selectedColor, paintWidth, mBitmapBrush, (getAlteredBitmap(resultAddEffect)), isBrushType, true, sticker));
            updateAdapter();

            bitmap = getAlteredBitmap(resultAddEffect);
            canvas = new Canvas(bitmap);
            invalidate();

        }
    }

    /**
     * copyDrawer, undo and redo of Sticker entries, and ruler hit tests all use this view.
     */
    public void setStickerView(StickerView view) {
        stickerView = view;
    }

    public void setStyle() {
        createPaint();
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Updates data of touch point
     */
    public void touchMove(float endingX, float endingY) {
        float deltaX = Math.abs(endingX - mX);
        float deltaY = Math.abs(endingY - mY);
        // Brush mode leaves the path alone and stamps through calculatePath, which applies its own
        // tolerance test.
        if (isBrushType) {

            if (isRuler) {
                PointF finalPoint = getNewRulerPoint(endingX, endingY);
                calculatePath(finalPoint.x, finalPoint.y);
            } else {
                calculatePath(endingX, endingY);
            }
        } else {
            // Shapes keep mX/mY at the touch-down anchor and rebuild the path from it on each
            // move. Free strokes add a quadratic curve ending at the midpoint of the last and new
            // points, then advance mX/mY; from (0,0) to (10,0), the control point is (0,0) and the
            // end is (5,0).
            if (deltaX >= TOUCH_TOLERANCE || deltaY >= TOUCH_TOLERANCE) {
                if (drawer == Drawer.GLOW) {
                    if (isRuler) {
                        PointF finalPoint = getNewRulerPoint(endingX, endingY);
                        path.quadTo(mX, mY, (finalPoint.x + mX) / 2, (finalPoint.y + mY) / 2);
                        mX = finalPoint.x;
                        mY = finalPoint.y;
                    } else {
                        path.quadTo(mX, mY, (endingX + mX) / 2, (endingY + mY) / 2);
                        mX = endingX;
                        mY = endingY;
                    }
                } else if (drawer == Drawer.LINE) {

                    path.reset();
                    path.moveTo(mX, mY);
                    path.lineTo(endingX, endingY);

                } else if (drawer == Drawer.RECTANGLE) {

                    path.reset();
                    path.addRect(mX, mY, endingX, endingY, Path.Direction.CCW);

                } else if (drawer == Drawer.CIRCLE) {

                    // The radius is half the drag distance, centred on the anchor: dragging from
                    // (0,0) to (6,8) gives a radius of 5.
                    double x2 = Math.pow(Math.abs(mX - endingX), 2);
                    double y2 = Math.pow(Math.abs(mY - endingY), 2);
                    double radius = Math.sqrt(x2 + y2) / 2;
                    path.reset();
                    path.addCircle(mX, mY, (float) radius, Path.Direction.CCW);

                } else if (drawer == Drawer.ELLIPSE) {

                    RectF oval = new RectF(mX, mY, endingX, endingY);
                    path.reset();
                    path.addOval(oval, Path.Direction.CCW);

                } else {
                    // Every other tool, including PEN, the bezier values and TRIANGLE, draws the
                    // smoothed free stroke.
                    if (isRuler) {
                        PointF finalPoint = getNewRulerPoint(endingX, endingY);
                        path.quadTo(mX, mY, (finalPoint.x + mX) / 2, (finalPoint.y + mY) / 2);
                        mX = finalPoint.x;
                        mY = finalPoint.y;
                    } else {
                        path.quadTo(mX, mY, (endingX + mX) / 2, (endingY + mY) / 2);
                        mX = endingX;
                        mY = endingY;
                    }
                }
            }
        }
    }

    /**
     * Acts only when a layer adapter is set: it calls getBitmapForDrawerView on the activity, then
     * updateItem on the adapter, so mContext must then be a CanvasActivity.
     */
    public void updateAdapter() {
        if (layerListAdapter != null) {
            ((CanvasActivity) mContext).getBitmapForDrawerView();
            layerListAdapter.updateItem();
        }
    }

    public void initPassTouchLister(PassTouchListener listener) {
        passTouchListener = listener;
    }

    public void initTouchLister(TouchListener listener) {
        touchListener = listener;
    }

    /**
     * True once undo brings the count back to that of a fresh or cleared layer.
     */
    public boolean isDrawingEmptyForUndo() {
        return intForResetTrack <= 0;
    }

    public boolean isLayerHidden() {
        return isLayerHidden;
    }

    public boolean isLayerLocked() {
        return isLayerLocked;
    }

    public void setAllDisable(boolean allDisable) {
        isAllDisable = allDisable;
    }

    public void setBrushType(boolean brushType) {
        isBrushType = brushType;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    /**
     * Turning the ruler on stores the sticker and StickerView used for hit tests; setRulerPoint
     * must supply the corners before the first projected touch.
     */
    public void setIsRuler(boolean isRuler, Sticker rulerSticker, StickerView stickerView) {
        this.isRuler = isRuler;
        if (isRuler) {
            this.stickerView = stickerView;
            sticker = rulerSticker;
        } else {
            isTouchInsideRuler = false;
        }
    }

    public void setLayerAdapter(LayerListAdapter adapter) {
        layerListAdapter = adapter;
    }

    public void setLayerHidden(boolean hidden) {
        isLayerHidden = hidden;
    }

    public void setLayerLocked(boolean locked) {
        isLayerLocked = locked;
    }

    public void setPassTouch(boolean isPassTouch) {
        this.isPassTouch = isPassTouch;
    }

    /**
     * calculateNewPoint pairs topRight with bottomRight as the right edge and topLeft with
     * bottomLeft as the left edge.
     */
    public void setRulerPoint(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        topLeftPoint = topLeft;
        topRightPoint = topRight;
        bottomLeftPont = bottomLeft;
        bottomRightPont = bottomRight;
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    /**
     * Tool choice; touchMove gives LINE, RECTANGLE, CIRCLE and ELLIPSE their own geometry and
     * draws GLOW and every other value as a free stroke.
     */
    public enum Drawer {
        PEN,
        LINE,
        RECTANGLE,
        CIRCLE,
        ELLIPSE,
        QUADRATIC_BEZIER,
        CUBIC_BEZIER,
        TRIANGLE,
        GLOW
    }
}
