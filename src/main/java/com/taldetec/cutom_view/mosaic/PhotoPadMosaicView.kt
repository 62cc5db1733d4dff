/*
 * Touch input builds a Path in currentPath, and finger-up turns it into a MosaicModel in
 * mTouchPaths together with the width in force at that moment. Undo and redo only move models
 * between mTouchPaths and mTouchPathsToRedo. Every onDraw rebuilds the whole picture from those
 * lists plus isFilledWhole, isEraserMode and effect, so those flags act on old strokes as well as
 * new ones. Nothing is drawn and no touch is taken until setSrcBitmap has been called. Every
 * change to the lists ends with undoRedoListener, so the host can read the lists again.
 */
package com.taldetec.cutom_view.mosaic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.taldetec.listener.MultiTouchDetectorListener
import com.taldetec.model.MosaicModel

/**
 * Effect layer of the photo editor, laid over the photo. The finger paints the source bitmap (the
 * photo with the chosen filter) onto the photo along its path; BLUR gives the painted strokes
 * soft edges. The whole image can be covered at once, after which strokes erase the effect again.
 * Strokes are kept as paths, so they can be undone and redone and follow a new source.
 */
class PhotoPadMosaicView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class Mode { PATH }

    enum class Effect { BLUR }

    var mode = Mode.PATH
    var effect = Effect.BLUR

    /**
     * Committed strokes, oldest first; the last entry is the one undo removes.
     */
    val mTouchPaths = ArrayList<MosaicModel>()
    /**
     * Undone strokes, most recent last. A new stroke or a cover change empties it, so redo only
     * replays an unbroken chain of undos.
     */
    val mTouchPathsToRedo = ArrayList<MosaicModel>()

    private var srcBitmap: Bitmap? = null
    private var currentPath: Path? = null
    /**
     * In dp; drawStroke multiplies it by the display density at draw time.
     */
    private var pathWidth = 20
    private var isMosaicEnabled = true
    private var isEraserMode = false
    private var isFilledWhole = false
    private var undoRedoListener: (() -> Unit)? = null
    private var multiTouchDetectorListener: MultiTouchDetectorListener? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val srcInPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }

    fun setUndoRedoListener(listener: () -> Unit) {
        undoRedoListener = listener
    }

    fun setMultiTouchDetectorListener(listener: MultiTouchDetectorListener) {
        multiTouchDetectorListener = listener
    }

    /** Stroke width in dp. */
    fun setPathWidth(width: Int) {
        // Zero or negative widths become 1. Only strokes started later take the new value, because
        // committed ones carry their own width.
        pathWidth = width.coerceAtLeast(1)
    }

    /** The bitmap strokes paint; it is stretched over the view. Strokes made so far show it too. */
    fun setSrcBitmap(bitmap: Bitmap) {
        srcBitmap = bitmap
        invalidate()
    }

    fun setMosaicEnabled(enabled: Boolean) {
        isMosaicEnabled = enabled
    }

    /** In eraser mode strokes take the effect away again. */
    fun setEraserMode(eraserMode: Boolean) {
        isEraserMode = eraserMode
        invalidate()
    }

    fun isFilledWholeMosaic(): Boolean = isFilledWhole

    /** Covers the whole image with the effect (or takes the cover away), dropping every stroke. */
    fun addRectMosaic(isFill: Boolean) {
        // Both lists are emptied, so neither this cover change nor the strokes before it can be
        // undone.
        isFilledWhole = isFill
        currentPath = null
        mTouchPaths.clear()
        mTouchPathsToRedo.clear()
        invalidate()
        undoRedoListener?.invoke()
    }

    /** Covers the whole image; [eraserModeCallback] hears that strokes now erase the effect. */
    fun applyEffectMosaicAllArea(eraserModeCallback: (Boolean) -> Unit) {
        addRectMosaic(true)
        eraserModeCallback(true)
    }

    /** Back to the photo as it is: no strokes, no cover, no eraser. */
    fun reset() {
        isEraserMode = false
        addRectMosaic(false)
    }

    fun onClickUndo() {
        if (mTouchPaths.isNotEmpty()) {
            // Moves the newest stroke onto the redo stack. With no strokes nothing happens and the
            // listener is not called.
            mTouchPathsToRedo.add(mTouchPaths.removeAt(mTouchPaths.size - 1))
            invalidate()
            undoRedoListener?.invoke()
        }
    }

    fun onClickRedo() {
        if (mTouchPathsToRedo.isNotEmpty()) {
            mTouchPaths.add(mTouchPathsToRedo.removeAt(mTouchPathsToRedo.size - 1))
            invalidate()
            undoRedoListener?.invoke()
        }
    }

    /**
     * One finger paints; a second finger drops the stroke under way and hands the gesture to the
     * zoom layout through the multi-touch listener.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the event go to views underneath. Returning true on ACTION_DOWN is
        // what keeps the rest of the gesture coming here.
        if (!isMosaicEnabled || srcBitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                multiTouchDetectorListener?.isTouch(false)
                currentPath = Path().apply { moveTo(event.x, event.y) }
            }
            MotionEvent.ACTION_MOVE -> currentPath?.lineTo(event.x, event.y)
            MotionEvent.ACTION_POINTER_DOWN -> {
                // With currentPath null, later MOVE and UP events in this gesture add nothing, so
                // a two-finger gesture leaves no stroke.
                currentPath = null
                multiTouchDetectorListener?.isTouch(true)
            }
            MotionEvent.ACTION_UP -> currentPath?.let {
                // A tap paints a dot.
                it.lineTo(event.x + 0.1f, event.y)
                // The width is frozen into the model, so a later setPathWidth does not resize this
                // stroke.
                mTouchPaths.add(MosaicModel(it, pathWidth))
                // Once a new stroke exists, the undone strokes can no longer be redone, as in a
                // linear undo history.
                mTouchPathsToRedo.clear()
                currentPath = null
                undoRedoListener?.invoke()
            }
            MotionEvent.ACTION_CANCEL -> currentPath = null
        }
        // Redraws after every event, moves included, so the stroke under way shows live.
        invalidate()
        return true
    }

    /**
     * Builds the cover in a layer: the painted area (the whole view when filled, plus or minus the
     * strokes), then the source drawn only where that area is.
     */
    override fun onDraw(canvas: Canvas) {
        // Without a source bitmap nothing is drawn, not even the cover.
        val src = srcBitmap ?: return
        val bounds = Rect(0, 0, width, height)
        // The offscreen layer keeps SRC_IN and CLEAR acting on this view's own pixels, not on
        // whatever is already on the canvas.
        val layer = canvas.saveLayer(null, null)
        // A filled cover starts with the whole layer opaque. Otherwise the layer starts
        // transparent and only strokes add area.
        if (isFilledWhole) canvas.drawColor(0xFF000000.toInt())
        for (model in mTouchPaths) drawStroke(canvas, model.path, model.width)
        currentPath?.let { drawStroke(canvas, it, pathWidth) }
        // SRC_IN keeps the source only where the layer has alpha, scaled by that alpha, so a
        // blurred edge at half alpha shows the source at half strength. The null source rect
        // stretches the whole bitmap to the view size.
        canvas.drawBitmap(src, null, bounds, srcInPaint)
        canvas.restoreToCount(layer)
    }

    private fun drawStroke(canvas: Canvas, path: Path, width: Int) {
        val strokeWidth = width * resources.displayMetrics.density
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = 0xFF000000.toInt()
        // The mode comes from the current flag at draw time, so all strokes, old and new, either
        // add area or clear it together. Erasing on an unfilled layer or painting on a filled one
        // therefore changes nothing.
        strokePaint.xfermode = if (isEraserMode) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        // The blur radius is a sixth of the pixel width: 20 dp at density 3.0 gives 60 px and a 10
        // px soft edge.
        strokePaint.maskFilter = if (effect == Effect.BLUR) BlurMaskFilter(strokeWidth / 6, BlurMaskFilter.Blur.NORMAL) else null
        canvas.drawPath(path, strokePaint)
    }
}
