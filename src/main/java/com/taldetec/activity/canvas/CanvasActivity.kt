package com.taldetec.activity.canvas

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.setUpBrushList
import com.taldetec.setupBackgroundList
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.BackgroundImageAdapter
import com.taldetec.adapter.BrushTypeAdapter
import com.taldetec.adapter.LayerListAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.ActivityCanvasBinding
import com.taldetec.databinding.DialogBgImageBinding
import com.taldetec.databinding.DialogBrushBinding
import com.taldetec.databinding.DialogEraserBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.BackgroundImageList
import com.taldetec.model.BrushModel
import com.taldetec.model.CanvasAndStickerModel
import com.taldetec.utilities.LinearLayoutManagerWrapper
import com.vk.module.sticker.StickerView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Host screen for the drawing canvas. It implements every picker, sticker, undo/redo and touch
 * callback itself, so adapters and dialogs take this activity as their listener.
 */
class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
    SelectBrushListener, ImageSelectListener, StickerView.OnStickerOperationListener,
    SelectPermissionListener, UndoRedoListener, TouchListener, PassTouchListener {


    private var imageThumb = 0
    private var isEraserMode = false
    private var isRulerDisplay = false
    private var isDrawingSaved = false
    private var tooltipSize = 0
    private var tooltipPadding = 0
    private var tipRadius = 0
    private var tipSizeRegular = 0
    private var tipSizeSmall = 0
    private var tooltipColor = 0

    private var isShowRatingDialog = false
    private var isBrushSelected = false
    private var isTextMode = false
    private var isShapeMode = false
    private var isShapeModeFill = false
    private var isGlowBrushEffectSelected = false
    private var isSecondGlowBrushSelected = false
    private var isGlowBrushSelected = false

    private lateinit var myDrawView: DrawerView
    private lateinit var stickerView: StickerView

    private var backgroundBitmap: Bitmap? = null
    private var brushIcon: Bitmap? = null
    private var stickerBitmap: Bitmap? = null

    private var selectedBrushPos = 1
    private var imageDrawableId = 0
    private var selectColor = 0
    private var eraserWidthSize = 70
    private var widthSize = 10
    private var opacitySize = 200
    private var alpha = 0f
    private var touchThreshold = 0f

    private var tooltipLayerOptions: SimpleTooltip? = null

    /**
     * Minimum gap, in milliseconds, between accepted clicks. It is compared against lastClickTime.
     */
    private val minimumClickInterval = 2000
    private var lastClickTime: Long = 0

    private var shapeType: String = ""
    private var pastDrawingPath: String = ""

    val binding by lazy {
        ActivityCanvasBinding.inflate(layoutInflater)
    }
    private val brushList: ArrayList<BrushModel> by lazy {
        setUpBrushList(activity)
    }
    private val brushAdapter: BrushTypeAdapter by lazy {
        BrushTypeAdapter(activity, brushList, this)
    }

    var canvasAndStickerList: ArrayList<CanvasAndStickerModel> = ArrayList()
        private set
    private var canvasAndStickerUndoList: ArrayList<CanvasAndStickerModel> = ArrayList()
    private val manager by lazy { LinearLayoutManagerWrapper(activity) }
    /**
     * Built eagerly at construction, unlike the lazily created adapters.
     */
    private val backgroundImageList: ArrayList<BackgroundImageList> = setupBackgroundList()
    private val backgroundImageAdapter by lazy {
        BackgroundImageAdapter(
            activity,
            backgroundImageList,
            this
        )
    }
    private val sharedPreferencesName = "DrawingApp"

    /**
     * Shares canvasAndStickerList by reference, so the adapter and the activity see the same layer
     * list.
     */
    private val layerListAdapter by lazy {
        LayerListAdapter(
            activity,
            canvasAndStickerList,
            CanvasLayerListAdapterListener(this)
        )
    }

    @SuppressLint("InflateParams")
    private fun backgroundDialog() {
        val dialogBinding = DialogBgImageBinding.bind(
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_bg_image, null)
        )
        showBGList(dialogBinding)
        buildToolTipDialog(binding.ivBackgroundImage, dialogBinding.root, Gravity.BOTTOM).show()
    }

    @SuppressLint("InflateParams")
    private fun brushDialog() {
        val dialogBinding = DialogBrushBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_brush, null)
        )
        // Marks the current brush as selected before the list is shown, so the adapter highlights
        // it. selectedBrushPos must be a valid index into brushList; it starts at 1, so the list
        // needs at least two entries.
        brushList[selectedBrushPos].isSelected = true
        dialogBinding.selectorView.ivBrushImage.setColorFilter(
            ContextCompat.getColor(
                activity,
                R.color.colorAccent
            )
        )
        dialogBinding.selectorView.brushTitle.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorAccent
            )
        )
        dialogBinding.selectorView.brushTitle.text = brushList[selectedBrushPos].title
        dialogBinding.selectorView.brushTitle.isSelected = true
        dialogBinding.selectorView.ivBrushImage.setImageResource(brushList[selectedBrushPos].imageThumb)
        showBrushList(dialogBinding)
        buildToolTipDialog(binding.ivBrush, dialogBinding.root, Gravity.TOP).show()
        selectorBottomImageBtn(binding.ivBrush)
    }

    @SuppressLint("InflateParams")
    private fun eraserDialog() {
        val dialogBinding = DialogEraserBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_eraser, null)
        )
        handleEraser(dialogBinding)
        buildToolTipDialog(binding.ivEraser, dialogBinding.root, Gravity.TOP).show()
    }

    /**
     * Shared popup builder for the background, brush and eraser pickers. Inside touches keep the
     * popup open so sliders and lists stay usable, and an outside touch dismisses it. The dismiss
     * listener receives the anchor view so the listener can act on that button.
     */
    private fun buildToolTipDialog(view: View, view1: View, gravity: Int): SimpleTooltip {
        return SimpleTooltip.Builder(this)
            .anchorView(view)
            .gravity(gravity)
            .contentView(view1)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .arrowColor(ContextCompat.getColor(activity, R.color.colorWhite))
            .backgroundColor(ContextCompat.getColor(activity, com.appsflyer.R.color.background_material_light))
            .margin(0f)
            .onDismissListener(CanvasTooltipDismissListener(view, this))
            .build()
    }

    /**
     * Detaches each layer's drawing view and sticker view from the container before the adapter
     * list is cleared. Once clearList runs, the loop no longer sees those models, so their views
     * would stay in the layout.
     */
    private fun clearAllLayers() {
        // Redo history refers to layers that are about to be removed, so it is dropped first.
        canvasAndStickerUndoList.clear()
        for (model in layerListAdapter.paintModelList) {
            binding.relativeLayout.removeView(model.drawerView)
            binding.relativeLayout.removeView(model.stickerView)
        }
        layerListAdapter.clearList(binding.zoomLayout)
    }

    /**
     * Leaves eraser mode and hands the tool highlight back to whichever mode is still active.
     * Ruler takes precedence over shape, and plain brush is the fallback.
     */
    private fun disableErase() {
        myDrawView.setErase(false)
        isEraserMode = false
        myDrawView.setPassTouch(false)
        unSelectorBottomImageBtn(binding.ivEraser)

        val selectorImageBtn: AppCompatImageView = when {
            isRulerDisplay -> {
                if (isBrushSelected) {
                    // Re-applies the stored brush settings, because erase mode changed the paint
                    // on myDrawView. Without this, drawing would continue with the eraser's paint.
                    onBrushSelect(
                        imageDrawableId,
                        selectedBrushPos,
                        brushAdapter,
                        imageThumb,
                        isGlowBrushSelected,
                        isSecondGlowBrushSelected,
                        touchThreshold,
                        alpha
                    )
                }
                binding.ivScale
            }
            // Shape mode keeps its own paint, so no brush is re-applied here.
            isShapeMode -> {
                binding.ivShape
            }
            else -> {
                if (isBrushSelected) {
                    onBrushSelect(
                        imageDrawableId,
                        selectedBrushPos,
                        brushAdapter,
                        imageThumb,
                        isGlowBrushSelected,
                        isSecondGlowBrushSelected,
                        touchThreshold,
                        alpha
                    )
                }
                binding.ivBrush
            }
        }
        selectorBottomImageBtn(selectorImageBtn)

        // With the ruler on, the brush button is highlighted as well as the ruler button, because
        // the ruler draws with the brush. Shape mode is the exception.
        if (isRulerDisplay && !isShapeMode) {
            selectorBottomImageBtn(binding.ivBrush)
        }

        // fall back to black while no color has been picked
        val selectedColor = if (selectColor == 0) {
            Color.BLACK
        } else {
            selectColor
        }
        myDrawView.setColor(selectedColor)
    }

    /**
     * Takes the ruler off the canvas and unlocks the sticker view so normal stickers can be moved
     * again. The drawer view is told last, after the ruler sticker has been removed.
     */
    internal fun disableRuler() {
        binding.stickerView.removeAllStickers()
        with(stickerView) {
            removeRulerSticker()
            setLocked(false)
        }
        binding.stickerView.setLocked(false)
        isRulerDisplay = false
        unSelectorBottomImageBtn(binding.ivScale)
        myDrawView.setIsRuler(false, stickerView.getCurrentSticker(), stickerView)
    }

    /**
     * Clears both shape flags and restores the stroke tool that was active before shape mode. A
     * selected brush gets its glow or normal type back along with its stored width and opacity.
     * Otherwise the drawer goes back to the plain pen.
     */
    private fun disableShape() {
        isShapeMode = false
        isShapeModeFill = false

        if (isBrushSelected) {
            if (isGlowBrushEffectSelected) {
                myDrawView.setBrushTypeForGlowEffect(
                    false,
                    true,
                    isSecondGlowBrushSelected
                )
            } else {
                myDrawView.setBrushType(true)
            }
            myDrawView.setPaintWidth(widthSize, opacitySize)
        } else {
            myDrawView.drawer = DrawerView.Drawer.PEN
        }
        // Applied after the drawer or brush type changes, so the paint style matches the restored
        // tool.
        myDrawView.setStyle()

        // Resets the shape button icon, which may still show the last chosen shape.
        binding.ivShape.setImageResource(R.drawable.ic_shapes)
        unSelectorBottomImageBtn(binding.ivShape)
    }

    private fun disableTextMode() {
        isTextMode = false
        setTintColor(binding.ivAddText, R.color.default_icon_color)
    }

}
