package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.CanvasAndStickerModel
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.ArrayList
import timber.log.Timber

class CanvasActivity : BaseActivity(),
    View.OnClickListener,
    SelectBackgroundImageListener,
    SelectBrushListener,
    ImageSelectListener,
    StickerView.OnStickerOperationListener,
    SelectPermissionListener,
    UndoRedoListener
    , TouchListener, PassTouchListener
{

    var alpha = 0f
        private set

    private var brushIcon: Bitmap? = null

    var imageDrawableId = 0
        private set

    var imageThumb = 0
        private set

    var isDrawingSaved = false

    var isEraserMode = false

    var isGlowBrushSelected = false
        private set

    var isRulerDisplay = false

    var isShapeMode = false

    private var isShapeModeFill = false

    lateinit var myDrawView: DrawerView

    lateinit var stickerView: StickerView

    var tooltipLayerOptions: SimpleTooltip? = null

    var touchThreshold = 0f
        private set

    var widthSize = 0

    var opacitySize = 0

    var eraserWidthSize = 0

    var shapeType: String? = null

    fun onShapeSelect(s: String) {
        // An unknown shape name returns early, so shapeType and the drawer keep their previous
        // values.
        var shapeMode: String? = null
        when (s) {
            "line" -> {
                isShapeMode = true
                isShapeModeFill = false
                disableErase()
                myDrawView.drawer = DrawerView.Drawer.LINE
                myDrawView.setStyle()
                binding.ivShape.setImageResource(R.drawable.ic_line)
                shapeMode = "line"
                // The line shape passes brushIcon to setBrushType, while every other shape passes
                // null.
                myDrawView.setBrushType(false, brushIcon, 0f)
            }
            "rect" -> {
                isShapeMode = true
                isShapeModeFill = false
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.RECTANGLE
                myDrawView.setStyle()
                binding.ivShape.setImageResource(R.drawable.ic_rect)
                shapeMode = "rect"
            }
            "rect_fill" -> {
                // Fill variants set isShapeModeFill so that later width changes can reapply the
                // fill style.
                isShapeMode = true
                isShapeModeFill = true
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.RECTANGLE
                myDrawView.setFillStyle()
                binding.ivShape.setImageResource(R.drawable.ic_rect_fill)
                shapeMode = "rect_fill"

            }
            "circle" -> {
                isShapeMode = true
                isShapeModeFill = false
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.CIRCLE
                myDrawView.setStyle()
                binding.ivShape.setImageResource(R.drawable.ic_circle)
                shapeMode = "circle"
            }
            "ellipse" -> {
                isShapeMode = true
                isShapeModeFill = false
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.ELLIPSE
                myDrawView.setStyle()
                binding.ivShape.setImageResource(R.drawable.ic_ellipse_outline)
                shapeMode = "ellipse"
            }
            "circle_fill" -> {
                isShapeMode = true
                isShapeModeFill = true
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.CIRCLE
                myDrawView.setFillStyle()
                binding.ivShape.setImageResource(R.drawable.circle_fill)
                shapeMode = "circle_fill"

            }
            "ellipse_fill" -> {
                isShapeMode = true
                isShapeModeFill = true
                disableErase()
                myDrawView.setBrushType(false, null, 0f)
                myDrawView.drawer = DrawerView.Drawer.ELLIPSE
                myDrawView.setFillStyle()
                binding.ivShape.setImageResource(R.drawable.ic_ellipse_fill)
                shapeMode = "ellipse_fill"

            }
            else -> {
                return
            }
        }
        shapeType = shapeMode
    }

    override fun onTouch(view: View?, event: MotionEvent?) {
        // Any touch on the canvas marks the drawing as unsaved and closes an open layer sheet.
        isDrawingSaved = false
        if (binding.layerSheet.visibility == View.VISIBLE)
            endAnimationToggle(binding.layerSheet, false)
    }

    fun onWidthSelect(widthSize: Int, opacitySize: Int) {
        // Choosing a width turns off eraser mode, so the new width applies to the brush.
        if (isEraserMode)
            disableErase()
        this.widthSize = widthSize
        this.opacitySize = opacitySize
        Timber.e("onWidthSelect opacitySize --> %s", opacitySize)
        myDrawView.setPaintWidth(this.widthSize, this.opacitySize)

        // setPaintWidth runs first, then the fill style is reapplied for filled shapes, so a width
        // change does not leave a filled shape drawn in the outline style.
        if (isShapeModeFill)
            myDrawView.setFillStyle()
    }

    override fun onPermissionDenied(permissionName: String?) {
    }


    // Boxed-flag callback; forwards to the primitive overload below.
    override fun onStickerAdded(sticker: Sticker, isFromUndoRedo: Boolean?) {
        // The boxed flag is unwrapped with !!, so a null isFromUndoRedo throws here instead of
        // being treated as false.
        onStickerAdded(sticker, isFromUndoRedo!!)
    }

    fun onStickerAdded(sticker: Sticker, isFromUndoRedo: Boolean) {
        Timber.e("onStickerAdded --- ")
        // With the ruler displayed, an added sticker is handed to the drawer as the ruler. It does
        // not join combinedList and leaves the undo history alone.
        if (!isRulerDisplay) {
            getUpdatedBitmap(sticker)
            stickerView.isLocked = false
            myDrawView.isTextMode(false)
            // A fresh add, unlike one replayed by undo/redo, starts a new branch of history. Both
            // the drawing redo list and the layer redo list are cleared, so nothing stale can be
            // redone.
            if (!isFromUndoRedo) {
                myDrawView.combinedUndoList.clear()
                canvasAndStickerUndoList.clear()
            }

            // Undo/redo can re-add a sticker that is already listed, and the contains check keeps
            // it from appearing twice.
            if (!myDrawView.combinedList.contains(sticker))
                myDrawView.combinedList.add(sticker)
            onUndoRedoDisable()
        } else {
            myDrawView.setIsRuler(true, sticker, binding.stickerView)
            stickerView.currentSticker = sticker
            stickerView.rulerCornerPoints
            getRulerPoint()

        }
    }

    override fun onStickerClicked(sticker: Sticker) {
        Timber.e("onStickerClicked --- ")
    }

    override fun onStickerDeleted(sticker: Sticker) {
        Timber.e("onStickerDeleted --- ")
        // Deleting while the ruler is displayed means the ruler was removed, so ruler mode is
        // turned off and no bitmap update is made.
        if (isRulerDisplay) {
            isRulerDisplay = false
            disableRuler()
        } else {
            getUpdatedBitmap(sticker)
        }
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        Timber.e("onStickerDoubleTapped --- ")
        if (!isRulerDisplay && sticker is TextSticker) {
            // The sticker leaves combinedList while its text is edited. Putting it back is left to
            // DoubleTapEditListener.
            myDrawView.combinedList.remove(sticker)
            TextEditorDialogFragment.show(
                this, sticker.getAddTextProperties(),
                DoubleTapEditListener(sticker, this), isFullScreen
            )
        }
    }

    override fun onStickerDragFinished(sticker: Sticker) {
        Timber.e("onStickerDragFinished --- ")
        if (isRulerDisplay) {
            getRulerPoint()
        } else
            getUpdatedBitmap(sticker)
    }

    override fun onStickerFlipped(sticker: Sticker) {
        if (!isRulerDisplay) {
            getUpdatedBitmap(sticker)
        }
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        // Touching any sticker that is not the ruler hides a displayed ruler. Touching the ruler
        // itself keeps it.
        if (!sticker.isRulerSticker) {
            if (isRulerDisplay)
                disableRuler()
        }
        Timber.e("onStickerTouchedDown --- ")
    }

    override fun onStickerZoomFinished(sticker: Sticker) {
        Timber.e("onStickerZoomFinished --- " + sticker.getBoundPoints().size)
        if (isRulerDisplay) {
            getRulerPoint()
        } else {
            // A zoom on a regular sticker marks the drawing as unsaved before the bitmap is
            // refreshed.
            isDrawingSaved = false
            getUpdatedBitmap(sticker)
        }
    }


    override fun onUndoRedoDisable() {
        // Redo is clickable only while the undo list has entries, and undo only while combinedList
        // has entries. The tints are reset first, and handleUndoRedoEnableDisable runs last so it
        // can override them.
        binding.ivRedo.isClickable = myDrawView.combinedUndoList.size != 0
        binding.ivUndo.isClickable = myDrawView.combinedList.size != 0
        setTintColor(binding.ivUndo, R.color.slight_light_gray)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
        handleUndoRedoEnableDisable()
    }


    var canvasAndStickerList = ArrayList<CanvasAndStickerModel>()
        private set
    var canvasAndStickerUndoList = ArrayList<CanvasAndStickerModel>()
        private set


    fun removeItemFromList(i: Int, item: CanvasAndStickerModel) {
        binding.relativeLayout.removeView(item.drawerView)
        binding.relativeLayout.removeView(item.stickerView)
        // Follows the removed layer's drawer to the layer below it, but only when the removed
        // layer was the active one and not the bottom one (i > 0). The lookup uses i - 1 before
        // the item leaves the list, so i must still be the item's index in canvasAndStickerList.
        if (myDrawView == item.drawerView && i != 0) {
            myDrawView = canvasAndStickerList[i - 1].drawerView
            stickerView = canvasAndStickerList[i - 1].stickerView
            layerListAdapter.setSelectedPos(i - 1, canvasAndStickerList[i - 1])
        }
        // The removed layer is stored in the undo list instead of being dropped, so redo can
        // restore it.
        canvasAndStickerUndoList.add(item)
        canvasAndStickerList.remove(item)
        handleUndoRedoEnableDisable()
        // When one layer is left, that layer becomes the active one at position 0. The check reads
        // the adapter's list, not canvasAndStickerList, so the two lists must already agree in
        // size here. If both were empty, index 0 would throw.
        if (layerListAdapter.paintModelList.size == 1) {
            myDrawView = canvasAndStickerList[0].drawerView
            stickerView = canvasAndStickerList[0].stickerView
            layerListAdapter.setSelectedPos(0, canvasAndStickerList[0])
        }
    }

    override fun onPassTouch(v: View?, event: MotionEvent?) {
    }

}
