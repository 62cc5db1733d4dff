/*
 * Keeps an ordered list of stickers, drawn over the child views with later entries on top, and one
 * selected sticker that gets a border and two corner handles. A touch-down first looks for a
 * handle of the selected sticker, then for the topmost sticker under the finger, and picks a mode;
 * each move rebuilds the sticker's matrix from the one saved at touch-down, and touch-up turns the
 * gesture into listener calls. addSticker sizes new stickers against the view and waits for layout
 * when the view has no size yet.
 */
package com.vk.module.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A layer of stickers over the drawing. A touch on a sticker selects it; one finger moves it,
 * two fingers (or the handle at its bottom-right corner) scale and rotate it, and the handle at
 * its top-left corner deletes it. A touch that hits no sticker is not consumed, so it reaches
 * the views beneath. While locked the view shows its stickers but takes no touches and draws no
 * selection.
 */
public class StickerView extends FrameLayout {
    /**
     * The gesture mode set at touch-down or on a second finger and read by handleMove and
     * onTouchUp; it goes back to MODE_NONE after every up, pointer-up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON_SCALE = 3;
    private static final int MODE_ICON_DELETE = 4;

    /**
     * Milliseconds allowed between two clicks on the same sticker for the second to count as a
     * double tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 300;
    private static final float ICON_RADIUS_DP = 12;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * downMatrix is the sticker's matrix at the start of the gesture; every move builds moveMatrix
     * from it afresh, so small errors do not pile up over many move events.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * Pivot for scaling and rotating: the midpoint of two fingers, or the sticker's mapped centre
     * when the scale handle is dragged.
     */
    private final PointF midPoint = new PointF();
    private final int touchSlop;

    /**
     * The selected sticker; setCurrentSticker may set one that is not in the list, which is why
     * drawing and findIcon also check stickers.contains.
     */
    private Sticker handlingSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked = false;
    private boolean forSketch = false;
    private boolean supportHalfSizeSticker = false;
    private boolean rulerHidden = false;

    private int currentMode = MODE_NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    /**
     * Updated only on a click and set to 0 after a double tap.
     */
    protected long lastClickTime = 0;
    private Sticker lastClickedSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop decides both whether a touch-up still counts as a click and how far beyond a
        // handle's disc a touch still hits it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setShadowLayer(density, 0, 0, Color.DKGRAY);
        iconMarkPaint.setColor(Color.WHITE);
        iconMarkPaint.setStyle(Paint.Style.STROKE);
        iconMarkPaint.setStrokeWidth(2 * density);
        iconMarkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface OnStickerOperationListener {
        /** isFromUndoRedo is the flag given to addSticker. */
        void onStickerAdded(@NonNull Sticker sticker, @Nullable Boolean isFromUndoRedo);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        /** A touch went down where there is no sticker. */
        void onOutSideTouch();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always sit above the child views and the selection
        // above every sticker.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (isShown(sticker)) sticker.draw(canvas);
        }
        if (!locked && handlingSticker != null && isShown(handlingSticker) && stickers.contains(handlingSticker)) {
            drawSelection(canvas, handlingSticker);
        }
    }

    private boolean isShown(Sticker sticker) {
        return !(rulerHidden && sticker.isRulerSticker());
    }

    private void drawSelection(Canvas canvas, Sticker sticker) {
        // Indexes follow Sticker.getBoundPoints (0-1 top-left, 2-3 top-right, 4-5 bottom-left, 6-7
        // bottom-right); the four lines walk the edges in order, so a rotated sticker gets a
        // rotated border.
        float[] p = sticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);

        float r = getIconRadius();
        // Each mark reaches half the radius each way from the handle's centre.
        float mark = r / 2;
        // Delete handle: a red disc with a cross.
        iconPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        canvas.drawCircle(p[0], p[1], r, iconPaint);
        canvas.drawLine(p[0] - mark, p[1] - mark, p[0] + mark, p[1] + mark, iconMarkPaint);
        canvas.drawLine(p[0] + mark, p[1] - mark, p[0] - mark, p[1] + mark, iconMarkPaint);
        // Scale/rotate handle: a blue disc with a diagonal double line.
        iconPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        canvas.drawCircle(p[6], p[7], r, iconPaint);
        canvas.drawLine(p[6] - mark, p[7] - mark, p[6] + mark, p[7] + mark, iconMarkPaint);
        canvas.drawLine(p[6] + mark / 2, p[7] + mark, p[6] + mark, p[7] + mark / 2, iconMarkPaint);
    }

    /**
     * A sketch canvas is large and shown zoomed out, so there the handles grow with the view to
     * stay big enough to touch.
     */
    private float getIconRadius() {
        float radius = ICON_RADIUS_DP * getResources().getDisplayMetrics().density;
        if (forSketch) {
            // Example: at density 2 the radius is 24 px; on a 2000 x 1500 sketch view it grows to
            // 1500 / 40 = 37.5 px.
            radius = Math.max(radius, Math.min(getWidth(), getHeight()) / 40f);
        }
        return radius;
    }

    /**
     * Draws the view with its stickers into a new bitmap of the view's size. The selection is
     * dropped first; callers lock the view beforehand so no border is drawn.
     */
    public Bitmap createBitmap() {
        handlingSticker = null;
        // Math.max keeps the bitmap at least 1 x 1 before layout, as Bitmap.createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // draw runs dispatchDraw, so both the children and the stickers land in the bitmap.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting a down that hits a handle or a sticker takes the gesture from the children;
        // any other down passes on to them.
        if (locked) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.getX(), ev.getY()) != MODE_NONE || findStickerAt(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for the down tells the framework this view does not want the
                // rest of the gesture, so it can reach the views beneath.
                if (!onTouchDown(event)) return false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns a drag into a zoom and restarts from the sticker's current
                // matrix, so the distance already dragged is kept.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER;
                    // Only pointers 0 and 1 are read; further fingers are ignored.
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // Lifting either of two fingers ends the gesture; the finger left down does not
                // resume dragging until a new down.
                currentMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture without listener calls; the sticker keeps the matrix the
                // last move gave it.
                currentMode = MODE_NONE;
                break;
        }
        return true;
    }

    /** Returns false (the gesture is not taken) when the touch hits neither a handle nor a sticker. */
    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // Handles are tested before stickers, so a handle wins where it overlaps another sticker;
        // findIcon returns a handle mode only when handlingSticker is set and in the list, which
        // the lines below rely on.
        currentMode = findIcon(downX, downY);
        if (currentMode != MODE_NONE) {
            // For the scale handle the pivot is the sticker's centre and distance and angle are
            // measured from it to the finger; the delete handle never reads these values.
            midPoint.set(handlingSticker.getMappedCenterPoint());
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            invalidate();
            return true;
        }
        // A touch on empty space also clears the selection, since handlingSticker becomes null
        // here.
        handlingSticker = findStickerAt(downX, downY);
        if (handlingSticker == null) {
            currentMode = MODE_NONE;
            invalidate();
            if (onStickerOperationListener != null) onStickerOperationListener.onOutSideTouch();
            return false;
        }
        currentMode = MODE_DRAG;
        downMatrix.set(handlingSticker.getMatrix());
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown(handlingSticker);
        invalidate();
        return true;
    }

    private void handleMove(MotionEvent event) {
        if (handlingSticker == null) return;
        switch (currentMode) {
            case MODE_DRAG:
                moveMatrix.set(downMatrix);
                // Example: down at (100, 100) and now at (130, 90) shifts the touch-down matrix by
                // (30, -10).
                moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                handlingSticker.setMatrix(moveMatrix);
                break;
            case MODE_ZOOM_WITH_TWO_FINGER:
                if (event.getPointerCount() < 2) return;
                transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                        rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                break;
            case MODE_ICON_SCALE:
                transform(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                        rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
                break;
        }
    }

    /** Scales (unless the sticker is not scalable) and rotates the down-matrix around midPoint. */
    private void transform(float newDistance, float newRotation) {
        moveMatrix.set(downMatrix);
        // Both distances must be positive, so a zero start never divides by zero and a zero end
        // never shrinks the sticker to nothing; fingers 100 px apart at the start and 150 px now
        // give a scale of 1.5 about midPoint.
        if (handlingSticker.isScalable() && oldDistance > 0 && newDistance > 0) {
            float scale = newDistance / oldDistance;
            moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        // Angles are absolute, so their difference is the turn since the down, e.g. 10 to 40
        // degrees rotates by 30; crossing the ±180 boundary, 170 to -170 gives -340, the same turn
        // as +20.
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = handlingSticker;
        long now = SystemClock.uptimeMillis();
        // A click is a drag whose finger ended within the touch slop of the down point on both
        // axes.
        boolean click = currentMode == MODE_DRAG && sticker != null
                && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop;
        // Example: clicks on the same sticker at 1000 ms and 1250 ms are 250 ms apart, under 300,
        // so the second one is also a double tap.
        boolean doubleTap = click && sticker == lastClickedSticker && now - lastClickTime < DOUBLE_TAP_TIMEOUT;
        if (sticker != null && onStickerOperationListener != null) {
            if (click) {
                onStickerOperationListener.onStickerClicked(sticker);
                if (doubleTap) onStickerOperationListener.onStickerDoubleTapped(sticker);
            } else if (currentMode == MODE_DRAG) {
                onStickerOperationListener.onStickerDragFinished(sticker);
            } else if (currentMode == MODE_ICON_SCALE) {
                onStickerOperationListener.onStickerZoomFinished(sticker);
            }
        }
        // Deleting needs the up to land on the delete handle as well, so sliding off the handle
        // before lifting keeps the sticker; remove reports onStickerDeleted.
        if (currentMode == MODE_ICON_DELETE && sticker != null && findIcon(event.getX(), event.getY()) == MODE_ICON_DELETE) {
            remove(sticker);
        }
        if (click) {
            // After a double tap the next tap starts a new pair.
            lastClickTime = doubleTap ? 0 : now;
            lastClickedSticker = sticker;
        }
        currentMode = MODE_NONE;
        invalidate();
    }

    /** Which handle of the selected sticker is at (x, y), or MODE_NONE. */
    private int findIcon(float x, float y) {
        if (handlingSticker == null || !stickers.contains(handlingSticker) || !isShown(handlingSticker)) return MODE_NONE;
        float[] p = handlingSticker.getMappedBoundPoints();
        // Example: a 24 px radius and a 16 px slop give a reach of 32 px from the corner.
        float reach = getIconRadius() + touchSlop / 2f;
        // The delete handle is tested first, so where the two corners nearly meet on a tiny
        // sticker, delete wins.
        if (distance(x, y, p[0], p[1]) <= reach) return MODE_ICON_DELETE;
        if (distance(x, y, p[6], p[7]) <= reach) return MODE_ICON_SCALE;
        return MODE_NONE;
    }

    /** The topmost shown sticker under (x, y), or null. */
    private Sticker findStickerAt(float x, float y) {
        // Walks from the end because later stickers are drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (isShown(sticker) && sticker.contains(x, y)) return sticker;
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // Degrees in the range -180 to 180, measured from the first point to the second with y
        // growing downward.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    // ---------------------------------------------------------------- stickers

    /** Adds the sticker centred on the view and selects it. */
    public void addSticker(Sticker sticker, boolean isFromUndoRedo) {
        // placeSticker is always true here, so a sticker that already has a matrix is sized and
        // centred anew.
        addSticker(sticker, Sticker.Position.CENTER, true, isFromUndoRedo);
    }

    /**
     * Adds the sticker and selects it. With placeSticker it is sized to the view (see
     * setSupportHalfSizeSticker) and put at position (Sticker.Position flags); without, it keeps
     * the matrix it has (a sticker coming back through undo/redo).
     */
    public void addSticker(final Sticker sticker, final int position, final Boolean placeSticker, final Boolean isFromUndoRedo) {
        if (sticker == null) return;
        // Boolean.TRUE.equals treats a null placeSticker as false.
        if (Boolean.TRUE.equals(placeSticker) && (getWidth() == 0 || getHeight() == 0)) {
            // Not laid out yet: place it once the view has its size.
            post(() -> addStickerNow(sticker, position, true, isFromUndoRedo));
        } else {
            addStickerNow(sticker, position, Boolean.TRUE.equals(placeSticker), isFromUndoRedo);
        }
    }

    private void addStickerNow(Sticker sticker, int position, boolean placeSticker, Boolean isFromUndoRedo) {
        if (placeSticker) placeSticker(sticker, position);
        // The contains check keeps a sticker from being listed twice; adding one again still
        // selects it and reports onStickerAdded again.
        if (!stickers.contains(sticker)) stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker, isFromUndoRedo);
        invalidate();
    }

    private void placeSticker(Sticker sticker, int position) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        Matrix matrix = new Matrix();
        if (viewWidth > 0 && viewHeight > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            // fit is the largest scale at which the whole sticker still fits in the view.
            float fit = Math.min(viewWidth / sticker.getWidth(), viewHeight / sticker.getHeight());
            // Half size: fitted into half the view; otherwise natural size, shrunk only to fit.
            float scale = supportHalfSizeSticker ? fit / 2 : Math.min(1f, fit);
            // Example: a 400 x 200 sticker on a 1000 x 600 view has fit = min(2.5, 3) = 2.5; half
            // size gives 1.25 (500 x 250), otherwise min(1, 2.5) = 1 and it sits at (300, 200).
            float width = sticker.getWidth() * scale;
            float height = sticker.getHeight() * scale;
            float x = (viewWidth - width) / 2;
            float y = (viewHeight - height) / 2;
            // Edge flags override the centre per axis; with LEFT and RIGHT both set, RIGHT wins
            // because it is applied last.
            if ((position & Sticker.Position.LEFT) != 0) x = 0;
            if ((position & Sticker.Position.RIGHT) != 0) x = viewWidth - width;
            if ((position & Sticker.Position.TOP) != 0) y = 0;
            if ((position & Sticker.Position.BOTTOM) != 0) y = viewHeight - height;
            // Scale before translate, so x and y are the top-left corner of the scaled sticker in
            // view pixels.
            matrix.postScale(scale, scale);
            matrix.postTranslate(x, y);
        }
        // A sticker of zero size, or a view still without size, gets the identity matrix.
        sticker.setMatrix(matrix);
    }

    /**
     * Puts the sticker in the place of the selected one, with the selected one's matrix. A sticker
     * that is already on the view (edited in place) is only redrawn.
     */
    public boolean replace(Sticker sticker) {
        if (sticker == null) return false;
        if (stickers.contains(sticker)) {
            invalidate();
            return true;
        }
        if (handlingSticker == null || !stickers.contains(handlingSticker)) return false;
        // The new sticker takes the old one's matrix and list slot, so its draw order, but keeps
        // its own size; no listener is called.
        sticker.setMatrix(handlingSticker.getMatrix());
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    /** Removes the sticker and reports it through onStickerDeleted. */
    public boolean remove(Sticker sticker) {
        // List.remove returns false when the sticker is absent, so removing it twice reports
        // onStickerDeleted only once.
        if (sticker == null || !stickers.remove(sticker)) return false;
        if (handlingSticker == sticker) handlingSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    /** Removes every sticker without reporting them. */
    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public void removeRulerSticker() {
        Iterator<Sticker> iterator = stickers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRulerSticker()) iterator.remove();
        }
        // Clearing the selection keeps dispatchDraw and findIcon from using a ruler that is no
        // longer in the list.
        if (handlingSticker != null && handlingSticker.isRulerSticker()) handlingSticker = null;
        invalidate();
    }

    /** Hides (true) or shows again (false) the ruler, e.g. while the view is captured. */
    public void hideShowRuler(boolean hide) {
        // A hidden ruler is also skipped by findStickerAt and findIcon, so it cannot be touched
        // while hidden.
        rulerHidden = hide;
        invalidate();
    }

    public List<Sticker> getStickers() {
        // The live list: changes made through it skip invalidate and every listener call.
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Tests only the sticker's own geometry, not whether it is on this view or shown.
     */
    public boolean isInStickerArea(Sticker sticker, float x, float y) {
        return sticker != null && sticker.contains(x, y);
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * No check that the sticker is in the list; dispatchDraw and findIcon ignore a selection that
     * is not.
     */
    public void setCurrentSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public void setHandleSticker(Sticker sticker) {
        setCurrentSticker(sticker);
    }

    // ---------------------------------------------------------------- ruler corners

    /**
     * The corners of the ruler sticker (the current sticker if no sticker is flagged as the ruler)
     * in view coordinates: top-left, top-right, bottom-left, bottom-right. Null without a ruler.
     */
    public PointF[] getRulerCornerPoints() {
        Sticker ruler = null;
        for (Sticker sticker : stickers) {
            // The loop keeps the last flagged sticker, so with several rulers the topmost one is
            // used.
            if (sticker.isRulerSticker()) ruler = sticker;
        }
        if (ruler == null) ruler = handlingSticker;
        if (ruler == null) return null;
        float[] p = ruler.getMappedBoundPoints();
        return new PointF[]{
                new PointF(p[0], p[1]),
                new PointF(p[2], p[3]),
                new PointF(p[4], p[5]),
                new PointF(p[6], p[7])
        };
    }

    public PointF getTopLeftPoint() {
        PointF[] corners = getRulerCornerPoints();
        return corners != null ? corners[0] : null;
    }

    public PointF getTopRightPoint() {
        PointF[] corners = getRulerCornerPoints();
        return corners != null ? corners[1] : null;
    }

    public PointF getBottomLeftPont() {
        PointF[] corners = getRulerCornerPoints();
        return corners != null ? corners[2] : null;
    }

    public PointF getBottomRightPont() {
        PointF[] corners = getRulerCornerPoints();
        return corners != null ? corners[3] : null;
    }

    // ---------------------------------------------------------------- settings

    public boolean isLocked() {
        return locked;
    }

    /** A locked view takes no touches and draws no selection. */
    public void setLocked(boolean locked) {
        // invalidate makes the selection border disappear or come back at once.
        this.locked = locked;
        invalidate();
    }

    public boolean getForSketch() {
        return forSketch;
    }

    /** Marks the view of a sketch layer (see getIconRadius). */
    public void setForSketch(boolean forSketch) {
        this.forSketch = forSketch;
        invalidate();
    }

    public boolean isSupportHalfSizeSticker() {
        return supportHalfSizeSticker;
    }

    /** When set, added stickers are fitted into half the view instead of keeping their size. */
    public void setSupportHalfSizeSticker(boolean supportHalfSizeSticker) {
        // Affects only stickers placed from now on; stickers already shown keep their matrices.
        this.supportHalfSizeSticker = supportHalfSizeSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        // May be null: every call on the listener is null-checked.
        this.onStickerOperationListener = onStickerOperationListener;
    }
}
