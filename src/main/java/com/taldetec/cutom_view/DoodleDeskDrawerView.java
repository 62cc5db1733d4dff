/*
 * Holds one mutable page bitmap with a Canvas bound to it. Touches build a smoothed Path that
 * onDraw previews over the page and ACTION_UP commits into it, while eraser strokes clear page
 * pixels during the move itself. Every change that replaces or records the page goes through
 * copyBitmapThen with a route number, and the static methods taking a view and a bitmap either
 * push a history snapshot or install a refitted page. paintList and undoList are the shared undo
 * and redo state. Each pushed PaintModel also captures mX, mY, path and paint as they are at that
 * moment.
 */
package com.taldetec.cutom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldetec.listener.UndoRedoListener;
import com.taldetec.model.PaintModel;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * The doodle page: strokes of the pen, pencil or fountain pen are previewed on the view and
 * committed into a backing bitmap on touch up, the eraser clears the bitmap as it moves. The page
 * can be made taller (the bitmap keeps its drawing at the top), and every state is kept as a
 * bitmap snapshot in paintList for undo and redo, the first one being the page started from
 * (blank, or a past doodle). Bitmaps handed over between steps are copied through a Single
 * (BitmapSingleBridge) and routed back by BitmapRouter.
 */
public class DoodleDeskDrawerView extends View {

    /**
     * Selects the stroke shape in drawStroke; PEN takes the default branch there.
     */
    public enum Drawer {
        PEN,
        PENCIL,
        FOUNTAIN
    }

    /**
     * Snapshots kept for undo; when the list is full the oldest one is dropped.
     */
    private static final int HISTORY_SIZE = 11;

    /**
     * The page; bitmap and canvas are only ever assigned together, in useBitmap, so the canvas
     * always draws into the current page.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * History, newest last, capped at HISTORY_SIZE; undoList is the redo stack, also newest last.
     */
    private final ArrayList<PaintModel> paintList = new ArrayList<>();
    private final ArrayList<PaintModel> undoList = new ArrayList<>();

    /**
     * The running stroke, reused for every stroke; it is reset on down, up and cancel.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Drawer drawer = Drawer.PEN;
    private int selectedColor = Color.BLACK;
    private int paintWidth = 6;
    private int opacity = 255;
    private int eraserWidth = 40;
    private boolean isErase = false;
    private boolean isAllDisable = false;
    private boolean isTextMode = false;
    /**
     * True from ACTION_DOWN until up or cancel; it gates the preview in onDraw and the handling of
     * move and up.
     */
    private boolean isDrawing = false;

    /**
     * The size new pages are built at by fitToPage; initialHeight is the first non-zero height
     * seen and is not changed afterwards.
     */
    private int currentWidth = 0;
    private int currentHeight = 0;
    private int initialHeight = 0;

    /**
     * Last stroke point after ruler snapping; it is also stored in every pushed PaintModel.
     */
    private float mX, mY;

    private boolean isRuler = false;
    /**
     * Corners set by setRulerPoint; nearRulerEdge joins them in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    private PointF topLeftPoint, topRightPoint, bottomLeftPont, bottomRightPont;
    /**
     * The ruler edge the running stroke is held to, or null for a free stroke.
     */
    private PointF[] rulerEdge = null;

    private UndoRedoListener undoRedoListener;

    public DoodleDeskDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Cap and width of paint are set per stroke in drawStroke; the eraser's CLEAR mode makes
        // pixels transparent whatever its colour.
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);

        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // ---------------------------------------------------------------- bitmap hand-over (Rx)

    /**
     * Copies source and hands the copy to the handler of route (see BitmapRouter).
     */
    private void copyBitmapThen(Bitmap source, int route) {
        // route only selects the receiving step; the routes used in this class are 0, 1, 3, 7, 8,
        // 9 and 10.
        Single.create(new BitmapSingleBridge(source))
                .subscribe(new BitmapSingleBridge(new BitmapRouter(this, route)));
    }

    public static void dispatchBitmapToListener(ReturningBitmapListener listener, Bitmap bitmap) {
        listener.routeBitmap(bitmap);
    }

    public static void copyBitmapToEmitter(Bitmap bitmap, SingleEmitter<Bitmap> emitter) {
        // A mutable ARGB_8888 copy, so the receiver can draw into it without touching the source.
        emitter.onSuccess(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public static void setPastBitmapAndReset(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.paintList.clear();
        view.undoList.clear();
        // Before the first layout the size is unknown, so the copy is used as it is; after it, the
        // bitmap is top-centred on a page of the current size.
        view.useBitmap(view.currentWidth == 0 || view.currentHeight == 0
                ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : view.fitToPage(bitmap));
        // The history entry is the handed bitmap, not the fitted page; as the only entry, it is
        // the step undo never goes past.
        view.pushPaintModel(bitmap);
    }

    public static void addPaintModelOnAddValue(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void addPaintModelFromAddValue(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void resetBitmapAfterSizeChange(DoodleDeskDrawerView view, Bitmap bitmap) {
        // Installs the handed bitmap as the page, top-centred at the current size and with a fresh
        // canvas.
        view.useBitmap(view.fitToPage(bitmap));
    }

    public static void resetBitmapAfterSizeChangeAlt(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.useBitmap(view.fitToPage(bitmap));
    }

    public static void addPaintModelOnTouch(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void addPaintModelOnTouchAlt(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void setBitmapOnRedo(DoodleDeskDrawerView view, Bitmap bitmap) {
        // Installs the redone snapshot as the page at the current size.
        view.useBitmap(view.fitToPage(bitmap));
    }

    /**
     * bitmap is the sticker layer drawn at page size: it is painted onto the page and kept as a
     * step of the history.
     */
    public static void setBitmapFromSticker(DoodleDeskDrawerView view, Bitmap bitmap) {
        // Drawn at 0,0 over the page, not centred, since the layer is expected at page size.
        view.canvas.drawBitmap(bitmap, 0, 0, view.bitmapPaint);
        view.invalidate();
        // The snapshot is an immutable copy, so later strokes on the page cannot change it;
        // restoring it goes through another mutable copy.
        recordTouchUpPaint(view, view.bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public static void overlayTopCenterOnUndo(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.useBitmap(view.fitToPage(bitmap));
    }

    /**
     * A new step ends what could be redone.
     */
    public static void recordTouchUpPaint(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
        view.undoList.clear();
        if (view.undoRedoListener != null) {
            view.undoRedoListener.onUndoRedoDisable();
        }
    }

    public static void addPaintModelAfterTouchUp(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void setBitmapFromTouchUpEnd(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.useBitmap(view.fitToPage(bitmap));
    }

    public static void addPaintModelOnSizeChangeFirst(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void addPaintModelOnSizeChangeSecond(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void setBitmapFromTouchUp(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.useBitmap(view.fitToPage(bitmap));
    }

    public static void setBitmapOnRemoveLast(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.useBitmap(view.fitToPage(bitmap));
    }

    public static void addPaintModelOnSizeChangeFourth(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    public static void addPaintModelOnSizeChangeFifth(DoodleDeskDrawerView view, Bitmap bitmap) {
        view.pushPaintModel(bitmap);
    }

    private void pushPaintModel(Bitmap snapshot) {
        // Example: with 11 snapshots kept, pushing a 12th drops index 0, so the oldest remaining
        // step becomes the new undo floor.
        if (paintList.size() >= HISTORY_SIZE) {
            paintList.remove(0);
        }
        // new Path and new Paint copy the current stroke state, so later changes to path or paint
        // do not reach the stored model.
        paintList.add(new PaintModel(mX, mY, new Path(path), new Paint(paint), selectedColor, paintWidth, null, snapshot, false, false));
    }

    private void useBitmap(Bitmap page) {
        bitmap = page;
        // A Canvas stays bound to the bitmap it was made with, so a new page needs a new canvas.
        canvas = new Canvas(bitmap);
        invalidate();
    }

    /**
     * A page-sized bitmap with source drawn at its top centre: a shorter page is cropped at the
     * bottom, a taller one gets blank space below.
     */
    private Bitmap fitToPage(Bitmap source) {
        // Math.max keeps both sizes at least 1, since createBitmap rejects a zero width or height,
        // as before the first layout.
        Bitmap page = Bitmap.createBitmap(Math.max(1, currentWidth), Math.max(1, currentHeight), Bitmap.Config.ARGB_8888);
        if (source != null) {
            // Example: a 800-wide source on a 1000-wide page is drawn at x = 100; a wider source
            // gets a negative x and loses equal parts on both sides.
            new Canvas(page).drawBitmap(source, (page.getWidth() - source.getWidth()) / 2f, 0, bitmapPaint);
        }
        return page;
    }

    // ---------------------------------------------------------------- size

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Zero sizes, as while the view is hidden or not yet laid out, leave the page as it is.
        if (w == 0 || h == 0) {
            return;
        }
        currentWidth = w;
        currentHeight = h;
        if (initialHeight == 0) {
            initialHeight = h;
        }
        if (bitmap == null) {
            useBitmap(fitToPage(null));
            // The first page is blank, and addValue records it as the start of the history.
            addValue();
        } else if (bitmap.getWidth() != w || bitmap.getHeight() != h) {
            // Only a size differing from the page's bitmap hands the page on, through route 3;
            // currentWidth and currentHeight already hold the new size by then.
            copyBitmapThen(bitmap, 3);
        }
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    public int getInitialHeight() {
        return initialHeight;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public void setCurrentHeight(int currentHeight) {
        // Only stores the value; the page is refitted on the next ensureSignatureBitmapInOnDraw or
        // size change.
        this.currentHeight = currentHeight;
    }

    /**
     * The live page, not a copy.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Replaces the page with source drawn at the top centre of a page of the current size.
     */
    public void overlayBitmapToTopCenter(Bitmap source) {
        useBitmap(fitToPage(source));
    }

    /**
     * Makes the bitmap onDraw paints cover height, keeping the drawing at the top; with
     * isRedraw the view is drawn again at once.
     */
    public void ensureSignatureBitmapInOnDraw(int height, boolean isRedraw) {
        currentHeight = height;
        // Only the height is compared, so a change of width alone keeps the present bitmap.
        if (bitmap == null || bitmap.getHeight() != height) {
            useBitmap(fitToPage(bitmap));
        }
        if (isRedraw) {
            invalidate();
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        // Erasing has no preview, since the eraser already clears the page itself during the move.
        if (isDrawing && !isErase) {
            drawStroke(viewCanvas);
        }
    }

    /**
     * Draws the running path with the selected tool. The stroke is drawn opaque into a layer
     * that is laid down with the tool's opacity, so overlapping parts of one stroke do not
     * darken. The pencil draws thinner and lighter with square ends; the fountain pen draws with
     * a slanted nib, thin along one diagonal and wide across it.
     */
    private void drawStroke(Canvas target) {
        // Example: opacity 255 gives the pencil 255 * 3 / 4 = 191 in integer arithmetic.
        int alpha = drawer == Drawer.PENCIL ? opacity * 3 / 4 : opacity;
        // A null bounds rectangle makes the layer cover the whole canvas.
        int layer = target.saveLayerAlpha(null, alpha);
        paint.setColor(selectedColor);
        // The colour's own alpha is replaced with 255; the tool's opacity is applied only when the
        // layer is composited.
        paint.setAlpha(255);
        switch (drawer) {
            case PENCIL:
                paint.setStrokeCap(Paint.Cap.SQUARE);
                // Example: paintWidth 6 gives a 3.6 pencil width; the floor of 1 keeps very thin
                // widths visible.
                paint.setStrokeWidth(Math.max(1f, paintWidth * 0.6f));
                target.drawPath(path, paint);
                break;
            case FOUNTAIN:
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Example: paintWidth 6 gives 1.5 wide passes, with half = 3, so the loop draws 7
                // copies offset from (-3, 3) to (3, -3).
                paint.setStrokeWidth(Math.max(1f, paintWidth / 4f));
                float half = paintWidth / 2f;
                for (float step = -half; step <= half; step += 1f) {
                    target.save();
                    target.translate(step, -step);
                    target.drawPath(path, paint);
                    target.restore();
                }
                break;
            default:
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(paintWidth);
                target.drawPath(path, paint);
                break;
        }
        // Restoring to the count composites the layer onto the target with the chosen alpha.
        target.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no page, when disabled or in text mode leaves the gesture to other
        // views.
        if (isAllDisable || isTextMode || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The ruler edge is chosen once, at the start, and held for the whole stroke.
                rulerEdge = isRuler ? nearRulerEdge(x, y) : null;
                PointF down = holdToRuler(x, y);
                path.reset();
                path.moveTo(down.x, down.y);
                mX = down.x;
                mY = down.y;
                isDrawing = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDrawing) {
                    return false;
                }
                PointF move = holdToRuler(x, y);
                // Each segment curves through the previous point and ends halfway to the new one;
                // example: mX = 10 and x = 20 end the segment at 15.
                path.quadTo(mX, mY, (move.x + mX) / 2, (move.y + mY) / 2);
                mX = move.x;
                mY = move.y;
                if (isErase) {
                    eraserPaint.setStrokeWidth(eraserWidth);
                    // The whole path is cleared again on every move; clearing already cleared
                    // pixels changes nothing.
                    canvas.drawPath(path, eraserPaint);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDrawing) {
                    return false;
                }
                // quadTo stops at midpoints, so the final line reaches the last touch point.
                path.lineTo(mX, mY);
                if (isErase) {
                    eraserPaint.setStrokeWidth(eraserWidth);
                    canvas.drawPath(path, eraserPaint);
                } else {
                    // Commits the stroke into the page, so from here on it is part of the bitmap.
                    drawStroke(canvas);
                }
                isDrawing = false;
                path.reset();
                invalidate();
                // Route 10 records the committed page as a new history step.
                copyBitmapThen(bitmap, 10);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A stroke taken over by a scroll is dropped, erasing included.
                if (isDrawing) {
                    isDrawing = false;
                    path.reset();
                    if (lastState() != null) {
                        // Restores the last recorded page through route 9, the same route undo
                        // uses; this undoes any clearing already done during the move.
                        copyBitmapThen(lastState(), 9);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a stroke is
                // running.
                return isDrawing;
        }
    }

    private Bitmap lastState() {
        return paintList.isEmpty() ? null : paintList.get(paintList.size() - 1).getDrawBitmap();
    }

    // ---------------------------------------------------------------- ruler

    public void setIsRuler(boolean isRuler) {
        this.isRuler = isRuler;
        if (!isRuler) {
            // With the ruler off, no edge may keep holding a stroke.
            rulerEdge = null;
        }
    }

    public void setRulerPoint(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        topLeftPoint = topLeft;
        topRightPoint = topRight;
        bottomLeftPont = bottomLeft;
        bottomRightPont = bottomRight;
    }

    /**
     * The ruler edge a stroke starting at (x, y) runs along: the nearest of the four, when the
     * touch is within 24 dp of it and beside its length; otherwise null.
     */
    private PointF[] nearRulerEdge(float x, float y) {
        if (topLeftPoint == null || topRightPoint == null || bottomLeftPont == null || bottomRightPont == null) {
            return null;
        }
        PointF[][] edges = {
                {topLeftPoint, topRightPoint}, {topRightPoint, bottomRightPont},
                {bottomRightPont, bottomLeftPont}, {bottomLeftPont, topLeftPoint}};
        // Example: at density 2 the reach starts at 48 px and shrinks to each closer distance
        // found, so the nearest qualifying edge wins.
        float reach = 24 * getResources().getDisplayMetrics().density;
        PointF[] nearest = null;
        for (PointF[] edge : edges) {
            float t = along(edge, x, y);
            // t outside 0 to 1 means the touch lies beyond the ends of the edge; zero-length edges
            // return -1 and are skipped here too.
            if (t < 0f || t > 1f) {
                continue;
            }
            PointF foot = at(edge, t);
            float distance = (float) Math.hypot(x - foot.x, y - foot.y);
            if (distance < reach) {
                reach = distance;
                nearest = edge;
            }
        }
        return nearest;
    }

    /**
     * The point the stroke goes through for a touch at (x, y): its foot on the ruler edge while
     * one is held to.
     */
    private PointF holdToRuler(float x, float y) {
        if (rulerEdge == null) {
            return new PointF(x, y);
        }
        // t is not clamped here, so a held stroke can run on along the edge's line past its ends.
        return at(rulerEdge, along(rulerEdge, x, y));
    }

    private static float along(PointF[] edge, float x, float y) {
        float dx = edge[1].x - edge[0].x;
        float dy = edge[1].y - edge[0].y;
        float lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0f) {
            return -1f;
        }
        // Projection parameter of (x, y) onto the edge; example: edge (0,0)-(100,0) and touch
        // (40,10) give t = 0.4, with foot (40,0) at distance 10.
        return ((x - edge[0].x) * dx + (y - edge[0].y) * dy) / lengthSquared;
    }

    private static PointF at(PointF[] edge, float t) {
        // Point at fraction t of the way from edge[0] to edge[1].
        return new PointF(edge[0].x + t * (edge[1].x - edge[0].x), edge[0].y + t * (edge[1].y - edge[0].y));
    }

    // ---------------------------------------------------------------- history

    /**
     * Records the page as it is now as a step of the history.
     */
    public void addValue() {
        if (bitmap != null) {
            // With no page yet, nothing is recorded.
            copyBitmapThen(bitmap, 1);
        }
    }

    /**
     * Goes back one step; the page started from stays.
     */
    public void onClickUndo() {
        // Example: with 3 steps, undo moves the newest to undoList and restores the page of the
        // step now last; with 1 step it returns.
        if (paintList.size() < 2) {
            return;
        }
        undoList.add(paintList.remove(paintList.size() - 1));
        copyBitmapThen(lastState(), 9);
    }

    public void onClickRedo() {
        if (undoList.isEmpty()) {
            return;
        }
        PaintModel model = undoList.remove(undoList.size() - 1);
        paintList.add(model);
        // The redone step is back in the history before its page is restored through route 7.
        copyBitmapThen(model.getDrawBitmap(), 7);
    }

    /**
     * Blank page of the current size, with no history (addValue then records it).
     */
    public void clearDrawing() {
        // Both lists are emptied, so neither undo nor redo has anything left until a new step is
        // recorded.
        paintList.clear();
        undoList.clear();
        path.reset();
        isDrawing = false;
        useBitmap(fitToPage(null));
    }

    /**
     * Opens a past doodle (or a kept signature) as the page to go on drawing on.
     */
    public void setPastBitmap(Bitmap pastBitmap) {
        // The page is replaced on route 0 and the history starts anew from this bitmap.
        copyBitmapThen(pastBitmap, 0);
    }

    /**
     * Paints the sticker layer (a bitmap of the page's size) onto the page.
     */
    public void setStickerBitmap(Bitmap stickerBitmap) {
        if (bitmap != null) {
            // Ignored until a page exists.
            copyBitmapThen(stickerBitmap, 8);
        }
    }

    public ArrayList<PaintModel> getPaintList() {
        // Callers get the live lists; changing them changes the history this view uses.
        return paintList;
    }

    public ArrayList<PaintModel> getUndoList() {
        return undoList;
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    // ---------------------------------------------------------------- tool

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public void setColor(int color) {
        selectedColor = color;
    }

    public void setPaintWidth(int paintWidth) {
        // Read when the next stroke is drawn; strokes already committed keep their width.
        this.paintWidth = paintWidth;
    }

    /**
     * alpha from 0 (invisible) to 255 (solid).
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setErase(boolean isErase) {
        this.isErase = isErase;
    }

    public void setEraserWidth(int eraserWidth) {
        // Read on every move and on touch up, so a change takes effect within a running erase.
        this.eraserWidth = eraserWidth;
    }

    public void setAllDisable(boolean allDisable) {
        // While true, onTouchEvent returns false for every event.
        isAllDisable = allDisable;
    }

    public void isTextMode(boolean b) {
        isTextMode = b;
    }
}
