/*
 * The activity runs a layered drawing canvas. Each layer is a CanvasAndStickerModel that pairs a
 * DrawerView for strokes with a StickerView for text, image and ruler stickers, and each layer is
 * stacked inside relativeLayout just beneath that layout's last two children. myDrawView and
 * stickerView hold the layer the tools act on, and toolbar clicks arrive in onClick, which
 * switches between brush, eraser, shape, ruler and text modes. These modes are boolean flags, and
 * the disable* helpers clear one mode before another is turned on. Undo and redo first work inside
 * the active DrawerView's combined lists, then fall back to removing or restoring whole layers
 * through canvasAndStickerUndoList. Saving, sharing and leaving with unsaved work all freeze the
 * canvas, snapshot the stickers into the drawer, and post a CanvasActionRunnable after a delay.
 */
package com.taldetec.activity.canvas

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTarget.forView
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.otaliastudios.zoom.ZoomEngine
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_IS_SHOWCASE_DISPLAYED_SD
import com.taldetec.KEY_IS_USER_RATED_OR_NOT
import com.taldetec.KEY_ITEM_ID
import com.taldetec.KEY_PAST_DRAWING_PATH
import com.taldetec.KEY_PREVIOUS_SELECTED_COLOR
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.BackgroundImageAdapter
import com.taldetec.adapter.BrushTypeAdapter
import com.taldetec.adapter.LayerListAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.ActivityCanvasBinding
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.DialogBgImageBinding
import com.taldetec.databinding.DialogBrushBinding
import com.taldetec.databinding.DialogEraserBinding
import com.taldetec.databinding.DialogLayerOptionsBinding
import com.taldetec.databinding.DialogResetBinding
import com.taldetec.databinding.DialogShapesBinding
import com.taldetec.databinding.DialogWidthBinding
import com.taldetec.databinding.RowLayerBinding
import com.taldetec.getRamSize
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
import com.taldetec.model.PastDrawingModel
import com.taldetec.preventDoubleClick
import com.taldetec.setUpBrushList
import com.taldetec.setupBackgroundList
import com.taldetec.utilities.LinearLayoutManagerWrapper
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.colorpicker.ColorPickerDialogListener
import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.DrawableSticker
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import de.hdodenhof.circleimageview.CircleImageView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import up.asdf.qwer.CanvasClickListener
import up.asdf.qwer.CanvasClickListener2
import up.asdf.qwer.MultiRunnable

/**
 * The activity itself receives every callback it declares. Clicks are registered in initData,
 * brush and background picks come from the two adapters built with this, image picks and
 * permissions are wired in initData, and sticker, undo/redo and touch callbacks come from each
 * layer's views, set up in onCreate and addCanvasAndStickerToRelativeLayout.
 */
class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
    SelectBrushListener, ImageSelectListener, StickerView.OnStickerOperationListener,
    SelectPermissionListener, UndoRedoListener, TouchListener, PassTouchListener {

    /**
     * Holds the thumbnail resource of the last selected brush. disableErase passes it back into
     * onBrushSelect so that leaving the eraser restores the same brush.
     */
    var imageThumb = 0
        private set

    /**
     * This flag is true from onEraserSelect until disableErase. Most tool clicks test it and leave
     * the eraser first, and onWidthSelect also drops out of it.
     */
    var isEraserMode = false

    /**
     * This flag is set when the ruler sticker is added from ivScale and cleared by disableRuler.
     * Sticker callbacks branch on it: with the ruler shown they only refresh the ruler points, and
     * otherwise they refresh the layer bitmap.
     */
    var isRulerDisplay = false

    /**
     * Set true when a past drawing is loaded, and reset to false by any canvas touch, image import
     * or sticker zoom. onBackPressed skips the capture and finishes with result 1000 while this
     * flag is true.
     */
    var isDrawingSaved = false
    /**
     * These tooltip sizes and the colour are read from resources in onCreate.
     */
    private var tooltipSize = 0
    private var tooltipPadding = 0
    private var tipRadius = 0
    private var tipSizeRegular = 0
    private var tipSizeSmall = 0
    private var tooltipColor = 0

    /**
     * The share-success dialog sets this when it is dismissed. onResume consumes it once, posting
     * CanvasActionRunnable code 6 after 500 ms unless the user-rated preference is already set.
     */
    private var isShowRatingDialog = false
    /**
     * True for every brush except position 1, which onBrushSelect treats as the plain pen.
     * disableErase and disableShape use this flag to decide whether to re-apply the textured or
     * glow brush or fall back to the pen.
     */
    var isBrushSelected = false
    private var isTextMode = false

    /**
     * Set by onShapeSelect and cleared by disableShape. While it is set, disableErase highlights
     * ivShape instead of the brush.
     */
    var isShapeMode = false
    /**
     * Chooses between setFillStyle and setStyle whenever colour or width changes, so filled shapes
     * stay filled after a new colour or width.
     */
    private var isShapeModeFill = false
    /**
     * Mirrors the glow choice from onBrushSelect. disableShape reads it to restore the glow brush
     * rather than the textured one.
     */
    private var isGlowBrushEffectSelected = false
    var isSecondGlowBrushSelected = false

    var isGlowBrushSelected = false
        private set

    /**
     * The DrawerView of the layer being edited. It is assigned in onCreate before initData runs,
     * because initData reads its undo lists. removeItemFromList can switch it to another layer.
     */
    lateinit var myDrawView: DrawerView

    /**
     * The StickerView paired with myDrawView. The ruler is added to binding.stickerView instead,
     * so disableRuler touches both views.
     */
    lateinit var stickerView: StickerView

    /**
     * Keeps the chosen background resource as a bitmap. It is null for the "none" entry and after
     * a reset.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * Decoded from the brush drawable in onBrushSelect for textured brushes. The "line" shape
     * passes it back to setBrushType, while the other shapes pass null.
     */
    private var brushIcon: Bitmap? = null
    /**
     * Holds a snapshot of the active StickerView taken just before save, share or back-press
     * capture. It is handed to myDrawView.setStickerBitmap, and getBitmap also writes it.
     */
    var stickerBitmap: Bitmap? = null

    /**
     * Index into brushList. It starts at 1, the index onBrushSelect handles as the pen, so the
     * canvas opens with the pen selected.
     */
    var selectedBrushPos = 1

    var imageDrawableId = 0
        private set

    /**
     * Zero means no colour has been picked yet. disableErase, the colour picker and setTintColor
     * then use black or the resource colour instead.
     */
    var selectColor = 0
    /**
     * Eraser size on the 0–100 seek bar scale. The eraser preview is drawn at size/100, with a
     * floor of 0.15.
     */
    var eraserWidthSize = 70
    /**
     * Stroke width and opacity seek bar values. They always go to setPaintWidth together, so each
     * slider re-sends the other one's current value.
     */
    private var widthSize = 10
    private var opacitySize = 200

    /**
     * Brush alpha from the selected brush entry. A value of 1f uses the brush icon unchanged, and
     * any other value runs it through a blur and opacity filter in onBrushSelect.
     */
    var alpha = 0f
        private set

    var touchThreshold = 0f
        private set

    /**
     * The layer options tooltip, if one is open. The companion's clear and delete handlers dismiss
     * it and set it back to null.
     */
    var tooltipLayerOptions: SimpleTooltip? = null

    /**
     * Debounce window in milliseconds for the background, selected-brush and brush buttons,
     * measured against lastClickTime with elapsedRealtime.
     */
    private val minimumClickInterval = 800
    private var lastClickTime: Long = 0

    var shapeType: String = ""
    var pastDrawingPath: String = ""

    /**
     * Inflated on first use. onCreate's setContentView is the first access, so every later lookup
     * shares this one view tree.
     */
    val binding by lazy {
        ActivityCanvasBinding.inflate(layoutInflater)
    }
    private val brushList: ArrayList<BrushModel> by lazy {
        setUpBrushList(activity)
    }
    /**
     * Shared by the brush dialog and by onBrushSelect and onEraserSelect, which call updateList to
     * move its highlight.
     */
    val brushAdapter: BrushTypeAdapter by lazy {
        BrushTypeAdapter(activity, brushList, this)
    }


    /**
     * Layers in stacking order, bottom first. addCanvasAndStickerToRelativeLayout replaces it with
     * the adapter's paintModelList, and drag-drop reorders it together with the views.
     */
    var canvasAndStickerList = ArrayList<CanvasAndStickerModel>()
        private set
    /**
     * Layers removed by undo or swipe. Redo restores from the end of this list. It is cleared when
     * a layer is added or duplicated, when a new sticker is added outside undo/redo, and on reset.
     */
    var canvasAndStickerUndoList = ArrayList<CanvasAndStickerModel>()
        private set
    private val manager by lazy { LinearLayoutManagerWrapper(activity) }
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
     * Created with the initial layer list and a LayerSelectionHandler for this activity. Its
     * selectedPos is the index used by the undo and bitmap helpers.
     */
    val layerListAdapter by lazy {
        LayerListAdapter(
            activity,
            canvasAndStickerList,
            LayerSelectionHandler(this)
        )
    }

    /**
     * Builds the background picker and shows it as a tooltip below the background button. The
     * picker contains the image list and an opacity slider.
     */
    @SuppressLint("InflateParams")
    private fun backgroundDialog() {
        val dialogBinding = DialogBgImageBinding.bind(
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_bg_image, null)
        )
        showBGList(dialogBinding)
        buildToolTipDialog(binding.ivBackgroundImage, dialogBinding.root, Gravity.BOTTOM).show()
    }

    /**
     * Marks the current brush as selected and shows it in accent colour at the top of the dialog.
     * It then shows the brush list anchored above the brush button and highlights that button.
     */
    @SuppressLint("InflateParams")
    private fun brushDialog() {
        val dialogBinding = DialogBrushBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_brush, null)
        )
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

    /**
     * Shows the eraser size slider anchored above the eraser button. The caller has already
     * entered eraser mode.
     */
    @SuppressLint("InflateParams")
    private fun eraserDialog() {
        val dialogBinding = DialogEraserBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_eraser, null)
        )
        handleEraser(dialogBinding)
        buildToolTipDialog(binding.ivEraser, dialogBinding.root, Gravity.TOP).show()
    }

    /**
     * Builds every popup in this class. Inside touches do not dismiss it, so its sliders and lists
     * stay usable, and any outside touch closes it. TooltipDismissListener receives the anchor so
     * it can react to the anchor's popup closing.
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
            .backgroundColor(ContextCompat.getColor(activity, R.color.background_material_light))
            .margin(0f)
            .onDismissListener(TooltipDismissListener(view, this))
            .build()
    }

    /**
     * Empties the layer redo list and detaches every layer's views before the adapter clears its
     * own list against zoomLayout.
     */
    private fun clearAllLayers() {
        canvasAndStickerUndoList.clear()
        for (model in layerListAdapter.paintModelList) {
            binding.relativeLayout.removeView(model.drawerView)
            binding.relativeLayout.removeView(model.stickerView)
        }
        layerListAdapter.clearList(binding.zoomLayout)
    }

    /**
     * Turns off the eraser and restores the previous tool. isEraserMode is cleared before
     * onBrushSelect is called again, because onBrushSelect calls disableErase while that flag is
     * set and would otherwise loop back here.
     */
    private fun disableErase() {
        myDrawView.setErase(false)
        isEraserMode = false
        myDrawView.setPassTouch(false)
        unSelectorBottomImageBtn(binding.ivEraser)

        // Picks the toolbar button to highlight. The ruler takes ivScale, a shape takes ivShape,
        // and otherwise ivBrush. A selected brush is re-applied in both the ruler case and the
        // default case.
        val selectorImageBtn: AppCompatImageView = when {
            isRulerDisplay -> {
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
                binding.ivScale
            }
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

        // selectorBottomImageBtn tints only one button, so when the ruler is shown without a shape
        // this call moves the highlight from ivScale to ivBrush.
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
     * Removes the ruler from the layout's StickerView and from the active one, then unlocks both
     * so ordinary stickers can move again. Finally it tells the drawer to stop using the ruler.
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
     * Leaves shape mode. It puts back the glow or textured brush with the current width and
     * opacity when a brush was chosen, and the pen otherwise. setStyle then drops any fill style
     * left by a filled shape.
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
        myDrawView.setStyle()

        binding.ivShape.setImageResource(R.drawable.ic_shapes)
        unSelectorBottomImageBtn(binding.ivShape)
    }

    private fun disableTextMode() {
        isTextMode = false
        setTintColor(binding.ivAddText, R.color.default_icon_color)
    }

    /**
     * Passes the ruler sticker's four corner points from the layout StickerView to the drawer. It
     * runs after the ruler is added, dragged or zoomed, so the drawer sees its current position.
     */
    private fun getRulerPoint() {
        myDrawView.setRulerPoint(
            binding.stickerView.topLeftPoint, binding.stickerView.topRightPoint,
            binding.stickerView.bottomLeftPont, binding.stickerView.bottomRightPont
        )
    }


    /**
     * Scales the preview to size/100, with a floor of 0.15. For example, 70 gives 0.7, while 10
     * gives 0.1 and is raised to 0.15 so the preview stays visible.
     */
    private fun handleEraser(dialogBinding: DialogEraserBinding) {
        var scale: Float = eraserWidthSize / 100.toFloat()
        scale = scale.coerceAtLeast(0.15f)
        dialogBinding.strokePreview.scaleX = scale
        dialogBinding.strokePreview.scaleY = scale
        dialogBinding.seekBarEraser.progress = eraserWidthSize

        dialogBinding.seekBarEraser.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            // Every slider move also calls onEraserSelect, so the new size reaches the drawer at
            // once and eraser mode is asserted again.
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                eraserWidthSize = progress
                var scale: Float = eraserWidthSize / 100.toFloat()
                scale = scale.coerceAtLeast(0.15f)
                dialogBinding.strokePreview.scaleX = scale
                dialogBinding.strokePreview.scaleY = scale
                onEraserSelect(eraserWidthSize)
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })
    }

    /**
     * Fills the layer options popup for one layer. The text shows the current lock state, and the
     * opacity slider is set from the layer's alpha.
     */
    private fun handleLayerOptionsDialog(
        binding: DialogLayerOptionsBinding,
        model: CanvasAndStickerModel,
        position: Int
    ) {
        binding.tvLockLyr.text =
            getString(if (model.isLayerLocked) R.string.unlock_layer else R.string.lock_layer)

        // Alpha is mapped to progress as (alpha − 0.01) × 100, so alpha 1.0 gives 99. Hidden
        // layers skip this step and the slider keeps its layout default.
        if (!model.isLayerHidden) {
            binding.seekBarOpacity.progress =
                ((model.drawerView.alpha - 0.01F) * 100).toInt()
        }

        // the layer's opacity follows the seek bar and is kept as the layer's, which the list
        // re-applies on every redraw
        binding.seekBarOpacity.setOnSeekBarChangeListener(LayerOpacityListener(model))

        // CanvasClickListener2 kind 0 is the duplicate action, and kind 1 below is the delete
        // action.
        binding.btnDuplicateLayer.setOnClickListener(CanvasClickListener2(this, position, model, 0))

        binding.btnClearLayer.setOnClickListener { onLayerOptionsClicked(model, this, it) }

        // Toggles the lock on the drawer, its sticker view and the adapter row together, then
        // swaps the label text to offer the opposite action.
        binding.btnLockLayer.setOnClickListener {
            if (model.isLayerLocked) {
                model.drawerView.setLayerLocked(false)
                model.drawerView.setAllDisable(false)
                model.stickerView.setLocked(false)
                layerListAdapter.setLayerLock(false)

                binding.tvLockLyr.text = getString(R.string.lock_layer)
            } else {
                model.drawerView.setLayerLocked(true)
                model.drawerView.setAllDisable(true)
                model.stickerView.setLocked(true)
                layerListAdapter.setLayerLock(true)

                binding.tvLockLyr.text = getString(R.string.unlock_layer)
            }
        }

        // With only one layer left the delete button is hidden, so the last layer cannot be
        // deleted from here.
        if (canvasAndStickerList.size <= 1)
            binding.btnDeleteLayer.visibility = View.GONE

        binding.btnDeleteLayer.setOnClickListener(CanvasClickListener2(this, position, model, 1))
    }

    /**
     * Each shape button gets its own CanvasClickListener kind, 1 to 7, and kind 0 is used by the
     * add-layer button.
     */
    private fun handleShapeSelection(binding: DialogShapesBinding) {
        binding.ivLine.setOnClickListener(CanvasClickListener(this, 1))

        binding.ivCircle.setOnClickListener(CanvasClickListener(this, 2))

        binding.ivRect.setOnClickListener(CanvasClickListener(this, 3))

        binding.ivEllipse.setOnClickListener(CanvasClickListener(this, 4))

        binding.ivRectFill.setOnClickListener(CanvasClickListener(this, 5))

        binding.ivCircleFill.setOnClickListener(CanvasClickListener(this, 6))

        binding.ivEllipseFill.setOnClickListener(CanvasClickListener(this, 7))
    }

    /**
     * Runs on uiScope and waits for the result. It returns null when the active StickerView has no
     * stickers or the drawer has no bitmap. Otherwise it paints the drawer bitmap and then the
     * sticker snapshot onto a new ARGB_8888 bitmap of the drawer's size. The ruler is hidden and
     * stickers locked only while the snapshot is taken.
     */
    private suspend fun getBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        uiScope.async {
            if (stickerView.stickerCount != 0) {
                val inputCanvasBitmap = myDrawView.bitmap
                if (inputCanvasBitmap != null) {
                    val bitmapFinal = Bitmap.createBitmap(
                        inputCanvasBitmap.width,
                        inputCanvasBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val bitmapCanvas = Canvas(bitmapFinal)
                    val paint = Paint()
                    val matrix = Matrix()
                    bitmapCanvas.drawBitmap(inputCanvasBitmap, matrix, paint)
                    stickerView.hideShowRuler(true)
                    stickerView.setLocked(true)
                    stickerBitmap = stickerView.createBitmap()
                    bitmapCanvas.drawBitmap(stickerBitmap!!, matrix, paint)
                    stickerView.setLocked(false)
                    stickerView.hideShowRuler(false)
                    bitmap = bitmapFinal
                }

            }
        }.await()
        return bitmap

    }


    /**
     * Rebuilt on each read from the seven tool buttons. The background, layers and colour buttons
     * are outside it and so are never tinted by the selector helpers.
     */
    private val bottomImageBtnList: List<AppCompatImageView>
        get() {
            val list = arrayListOf<AppCompatImageView>()
            list.add(binding.ivBrush)
            list.add(binding.ivWidth)
            list.add(binding.ivEraser)
            list.add(binding.ivScale)
            list.add(binding.ivShape)
            list.add(binding.ivAddText)
            list.add(binding.ivImagePicker)
            return list
        }

    /**
     * The opacity row and its divider appear only when a brush is selected. Pen changes therefore
     * go through width alone, although both values are still sent to setPaintWidth.
     */
    private fun handleWidth(binding: DialogWidthBinding) {
        binding.run {
            ivBrushImage.setImageResource(brushList[selectedBrushPos].imageThumb)
            brushTitle.text = brushList[selectedBrushPos].title
            seekBarWidth.progress = widthSize
            seekBarOpacity.progress = opacitySize
            llOpacity.visibility = if (isBrushSelected) View.VISIBLE else View.GONE
            divider.visibility = if (isBrushSelected) View.VISIBLE else View.GONE
        }

        binding.seekBarWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                widthSize = progress
                onWidthSelect(
                    widthSize, opacitySize
                )
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })

        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                opacitySize = progress
                onWidthSelect(widthSize, opacitySize)
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })
    }
    /**
     * Undo and redo start clickable only when the active drawer has entries, and both start with
     * the unselected tint. Zoom is disabled while the canvas is empty, and isTouch re-enables it
     * when zoom is needed.
     */
    private fun initData() {
        binding.ivBackgroundImage.setOnClickListener(this)
        binding.ivUndo.setOnClickListener(this)
        binding.ivRedo.setOnClickListener(this)
        binding.ivRest.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivBrush.setOnClickListener(this)
        binding.ivWidth.setOnClickListener(this)
        binding.ivEraser.setOnClickListener(this)
        binding.ivScale.setOnClickListener(this)
        binding.ivShape.setOnClickListener(this)
        binding.ivLayers.setOnClickListener(this)
        binding.btnColorPicker.setOnClickListener(this)

        binding.ivAddText.setOnClickListener(this)
        binding.ivImagePicker.setOnClickListener(this)
        binding.frameLayout.setOnClickListener(this)
        binding.llSaveSticker.setOnClickListener(this)
        binding.tvCancelSticker.setOnClickListener(this)
        binding.tvAddSticker.setOnClickListener(this)
        binding.tvSaveSticker.setOnClickListener(this)
        binding.ivSelectedBrushImage.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivNormalScreen.setOnClickListener(this)
        binding.ivfullScreen.setOnClickListener(this)
        binding.ivRedo.isClickable = myDrawView.combinedUndoList.size != 0
        binding.ivUndo.isClickable = myDrawView.combinedList.size != 0
        setTintColor(binding.ivUndo, R.color.colorUnselected)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
        selectorBottomImageBtn(binding.ivBrush)
        myDrawView.setUndoRedoListener(this)
        myDrawView.initTouchLister(this)
        myDrawView.initPassTouchLister(this)
        if (myDrawView.isDrawingEmpty()) {
            binding.zoomLayout.setZoomEnabled(false)
            binding.zoomLayout.setWillNotDraw(false)
        }
        setImageSelectorListener(this)
        setPermissionListener(this)
    }

    /**
     * Returns true only if every layer's DrawerView reports an empty drawing. It stops at the
     * first layer with content.
     */
    private fun isDrawingCanvasEmpty(): Boolean {
        var isEmpty = true
        for (item in layerListAdapter.paintModelList) {
            if (!item.drawerView.isDrawingEmpty()) {
                isEmpty = false
                break
            }
        }
        return isEmpty
    }

    /**
     * Redo first replays within the active layer. When that layer has nothing to redo, it brings
     * back the most recently removed layer, re-inserts its views below the last two children,
     * appends it to both lists and selects it.
     */
    private fun onClickRedo() {
        if (myDrawView.combinedUndoList.size != 0) {
            if (myDrawView.combinedUndoList.size < 2) myDrawView.onClickRedoCombined()
            else myDrawView.onClickRedoCombined()

        } else {
            // With nothing to redo at either level, redo is made unclickable and the method
            // returns early.
            if (canvasAndStickerUndoList.size == 0) {
                binding.ivRedo.isClickable = canvasAndStickerUndoList.size != 0
                return
            }
            val canvasAndStickerModel =
                canvasAndStickerUndoList[canvasAndStickerUndoList.size - 1]
            if (canvasAndStickerUndoList.size > 0) {
                binding.relativeLayout.addView(
                    canvasAndStickerModel.drawerView, binding.relativeLayout.childCount
                            - 2
                )
                binding.relativeLayout.addView(
                    canvasAndStickerModel.stickerView, binding.relativeLayout.childCount
                            - 2
                )
                canvasAndStickerList.add(canvasAndStickerModel)
                layerListAdapter.addItem(canvasAndStickerModel)
                canvasAndStickerUndoList.remove(canvasAndStickerModel)
                layerListAdapter.setSelectedPos(
                    layerListAdapter.paintModelList.size - 1, canvasAndStickerModel
                )
                layerListAdapter.updateItem()
            } else setTintColor(binding.ivUndo, R.color.slight_light_gray)
        }
        handleUndoRedoEnableDisable()
    }

    /**
     * Undo steps back within the active layer, refusing once 10 steps are already waiting to be
     * redone. When the layer has nothing left to undo and more than one layer exists, the selected
     * layer itself is removed into canvasAndStickerUndoList.
     */
    private fun onClickUndo() {
        if (!myDrawView.isDrawingEmptyForUndo()) {
            if (myDrawView.combinedUndoList.size >= 10) {
                showToast("you can't undo more than 10 steps on single layer.")
            } else {
                myDrawView.onClickUndoCombined()
            }
        } else {
            if (canvasAndStickerList.size > 1) {
                val stickerModel =
                    canvasAndStickerList[layerListAdapter.selectedPos]
                val indexOfPaintModel = layerListAdapter.selectedPos
                if (canvasAndStickerList.size == 1) {
                    showToast("last layer cannot be removed.")
                    return
                }
                binding.relativeLayout.removeView(stickerModel.drawerView)
                binding.relativeLayout.removeView(stickerModel.stickerView)
                layerListAdapter.removeItem(indexOfPaintModel)
                layerListAdapter.paintModelList.remove(stickerModel)
                canvasAndStickerUndoList.add(stickerModel)
                canvasAndStickerList.remove(stickerModel)

                // Chooses the new selection after a removal. For example, with layers [A, B, C]
                // and C selected at index 2, C is removed and B at index 1 is selected. If A at
                // index 0 was removed, index 0, now B, is selected.
                if (canvasAndStickerList.size == 1) {
                    layerListAdapter.setSelectedPos(
                        0, canvasAndStickerList.get(0)
                    )
                } else {
                    if (indexOfPaintModel != 0) {
                        layerListAdapter.setSelectedPos(
                            indexOfPaintModel - 1, canvasAndStickerList[indexOfPaintModel -
                                    1]
                        )
                    } else {
                        layerListAdapter.setSelectedPos(
                            indexOfPaintModel, canvasAndStickerList[indexOfPaintModel]
                        )
                    }
                }
            } else setTintColor(binding.ivRedo, R.color.slight_light_gray)
        }
        handleUndoRedoEnableDisable()
    }

    /**
     * Opens the text editor. Back only leaves text mode. Done adds a TextSticker to the active
     * StickerView, unlocks that view and closes the editor.
     */
    private fun openTextFragment() {
        TextEditorDialogFragment.show(this, isFullScreen, object :
            TextEditorDialogFragment.TextEditorListener {
            override fun onBackButton() {
                Timber.e("onBackButton call ----- ")
                myDrawView.isTextMode(false)
            }

            override fun onDone(inputProperties: AddTextProperties, textEditorDialogFragment: TextEditorDialogFragment) {
                val textSticker = TextSticker(this@CanvasActivity, inputProperties)

                stickerView.addSticker(textSticker, false)
                stickerView.isLocked = false

                textEditorDialogFragment.dismiss()
            }
        })
    }

    // Static entry points invoked by the posted runnables and click handlers.
    companion object {
        /**
         * Each entry below forwards to one private capture, delay or rating method of the given
         * activity.
         */
        @JvmStatic
        fun captureBitmapOnBackPressed(activity: CanvasActivity) = activity.backPressedCaptureBitmap()
        @JvmStatic
        fun finishClickProgress(activity: CanvasActivity) = activity.clickDelayedCapture()
        @JvmStatic
        fun dismissLockDialog(dialog: AlertDialog, view: View) =
            dismissLockDialogLambda(dialog, view)
        @JvmStatic
        fun promptRating(activity: CanvasActivity) = activity.showRatingDialog()
        @JvmStatic
        fun onBackPressedAction(activity: CanvasActivity) = activity.backPressedDelayedCapture()
        @JvmStatic
        fun onViewClicked(activity: CanvasActivity) = activity.clickDelayedCaptureSecond()
        @JvmStatic
        fun onClickDeferred(activity: CanvasActivity) = activity.clickCaptureBitmapSecond()
        @JvmStatic
        fun runClickAction(activity: CanvasActivity) = activity.clickCaptureBitmap()
        @JvmStatic
        fun runPermissionAllow(activity: CanvasActivity) = activity.permissionDelayedCapture()
        @JvmStatic
        fun runPermissionAllowDeferred(activity: CanvasActivity) = activity.permissionCaptureBitmap()

        private fun dismissLockDialogLambda(dialog: AlertDialog, view: View) = dialog.dismiss()

        // The lock button of the layer options popup, as in handleLayerOptionsDialog.
        private fun handleLayerOptionsDialog(
            model: CanvasAndStickerModel,
            activity: CanvasActivity,
            dialogBinding: DialogLayerOptionsBinding,
            dialog: View
        ) {
            // Flips the lock and applies it to the drawer, the sticker view and the adapter in one
            // pass, then relabels the button with the opposite action.
            val lock = !model.isLayerLocked
            model.drawerView.setLayerLocked(lock)
            model.drawerView.setAllDisable(lock)
            model.stickerView.setLocked(lock)
            activity.layerListAdapter.setLayerLock(lock)
            dialogBinding.tvLockLyr.text =
                activity.getString(if (lock) R.string.unlock_layer else R.string.lock_layer)
        }

        // The circle and filled-rectangle buttons of the shapes popup, as in handleShapeSelection.
        private fun handleShapeSelectionOne(activity: CanvasActivity, dialog: View) = activity.onShapeSelect("circle")
        private fun handleShapeSelectionTwo(activity: CanvasActivity, dialog: View) = activity.onShapeSelect("rect_fill")

        // The other buttons of the shapes popup (CanvasClickListener).
        @JvmStatic
        fun onShapeModeClick(activity: CanvasActivity, view: View) = activity.onShapeSelect("line")
        @JvmStatic
        fun onShapeTypeClick(activity: CanvasActivity, view: View) = activity.onShapeSelect("rect")
        @JvmStatic
        fun onShapeStyleClick(activity: CanvasActivity, view: View) = activity.onShapeSelect("ellipse")
        @JvmStatic
        fun selectCircleFill(activity: CanvasActivity, view: View) = activity.onShapeSelect("circle_fill")
        @JvmStatic
        fun onShapeFillClick(activity: CanvasActivity, view: View) = activity.onShapeSelect("ellipse_fill")

        // The add button under the layer list, as set in setupLayerRecyclerView.
        @JvmStatic
        fun onLayerRecyclerClick(activity: CanvasActivity, view: View) {
            // At most 10 layers are allowed, and the toast is shown at the limit.
            if (activity.canvasAndStickerList.size < 10) {
                // clear undo list when new layer added
                activity.canvasAndStickerUndoList.clear()
                // Adding a layer clears both redo levels, so a later redo cannot bring back a
                // layer or stroke from before the new layer.
                activity.myDrawView.combinedUndoList.clear()
                activity.handleUndoRedoEnableDisable()

                // The adapter creates the layer at the top of the stack.
                // addCanvasAndStickerToRelativeLayout then inserts its views and wires its
                // listeners, and the new layer is selected and scrolled into view.
                val addedItem = activity.layerListAdapter.addNewItemInStack(drawContainer = activity.binding.zoomLayout)
                activity.addCanvasAndStickerToRelativeLayout(
                    activity.layerListAdapter.paintModelList,
                    addedItem
                )
                activity.binding.recLayer.smoothScrollToPosition(activity.layerListAdapter.paintModelList.size - 1)
                activity.layerListAdapter.setSelectedPos(
                    activity.layerListAdapter.paintModelList.size - 1,
                    addedItem
                )
            } else {
                activity.showToast("you can't add more than 10 layers.")
            }
        }

        // The duplicate button of the layer options popup (CanvasClickListener2 kind 0).
        @JvmStatic
        fun duplicateLayer(activity: CanvasActivity, position: Int, model: CanvasAndStickerModel, view: View) {
            // Shares the 10-layer limit and the redo clearing with adding a layer. The copy is
            // inserted at position + 1 and takes the original's lock and hidden flags.
            if (activity.canvasAndStickerList.size < 10) {
                activity.canvasAndStickerUndoList.clear()
                activity.myDrawView.combinedUndoList.clear()
                activity.handleUndoRedoEnableDisable()
                val newCanvasAndSticker =
                    activity.layerListAdapter.addNewItemInStack(position + 1, activity.binding.zoomLayout)
                newCanvasAndSticker.isLayerLocked = model.isLayerLocked
                newCanvasAndSticker.isLayerHidden = model.isLayerHidden
                activity.addCanvasAndStickerToRelativeLayout(activity.layerListAdapter.paintModelList, newCanvasAndSticker)
                // The duplicate sits right above its original on screen, as it does in the list.
                activity.stackLayerViewsInListOrder()
                // The drawing is copied only after the views are restacked. The copy is then
                // selected at its new index.
                newCanvasAndSticker.drawerView.copyDrawer(model.drawerView)

                activity.layerListAdapter.setSelectedPos(position + 1, newCanvasAndSticker)
            } else {
                activity.showToast("you can't add more than 10 layers.")
            }
        }

        // The delete button of the layer options popup (CanvasClickListener2's other kind); the
        // layer is found by position, the model is not needed.
        @JvmStatic
        fun onLayerOptionSelected(activity: CanvasActivity, position: Int, model: CanvasAndStickerModel, view: View) {
            // Deletion happens only after confirmation. Deleting the first layer keeps index 0
            // selected and requires more than one layer. Deleting the last layer selects the one
            // below it. Deleting a middle layer keeps the same index, which now holds the layer
            // that was above. For example, deleting index 1 of four layers selects the former
            // index 2.
            val dialog = MaterialAlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.txt_confirm_delete_layer))
                .setPositiveButton(activity.getString(R.string.txt_delete)) { _, _ ->
                    if (position == 0) {
                        if (activity.canvasAndStickerList.size > 1) {
                            val position = 0
                            activity.layerListAdapter.deleteItemInStack(
                                position,
                                activity.binding.zoomLayout,
                                activity.stickerView
                            )
                            activity.layerListAdapter.setSelectedPos(
                                position,
                                activity.canvasAndStickerList[position]
                            )
                        }
                    } else if (position == activity.canvasAndStickerList.size - 1) {
                        val pos = activity.canvasAndStickerList.lastIndex
                        activity.layerListAdapter.deleteItemInStack(pos, activity.binding.zoomLayout, activity.stickerView)
                        activity.layerListAdapter.setSelectedPos(pos - 1, activity.canvasAndStickerList[pos - 1])
                    } else {
                        activity.layerListAdapter.deleteItemInStack(
                            position,
                            activity.binding.zoomLayout,
                            activity.stickerView
                        )
                        activity.layerListAdapter.setSelectedPos(position, activity.canvasAndStickerList[position])
                    }
                }.create()

            // The positive button text is tinted red when the dialog is shown, since the button
            // only exists then.
            dialog.setOnShowListener {
                val d = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                d.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }
            dialog.show()
            // The layer options tooltip closes as soon as the confirm dialog opens, whichever
            // choice follows.
            activity.tooltipLayerOptions?.let {
                it.dismiss()
                activity.tooltipLayerOptions = null
            }
        }

        // The clear button of the layer options popup.
        @JvmStatic
        fun onLayerOptionsClicked(model: CanvasAndStickerModel, activity: CanvasActivity, view: View) {
            // Clearing a layer removes its stickers and strokes, then calls addValue, the same
            // call a new DrawerView gets in onCreate and reset.
            model.stickerView.removeAllStickers()
            model.drawerView.clear()
            model.drawerView.addValue()
            activity.tooltipLayerOptions?.let {
                it.dismiss()
                activity.tooltipLayerOptions = null
            }
        }

        // ScanCompletedListener's first branch: the saved drawing needs nothing after its scan.
        @JvmStatic
        fun onDrawingSaved(path: String, uri: Uri?) {
        }

        /**
         * Overload taking the popup binding. It forwards to the private lock toggle above.
         */
        @JvmStatic
        fun onLayerOptionsClicked(
            model: CanvasAndStickerModel,
            activity: CanvasActivity,
            dialogBinding: DialogLayerOptionsBinding,
            dialog: View
        ) = handleLayerOptionsDialog(model, activity, dialogBinding, dialog)


        @JvmStatic
        fun onShapeOptionOne(activity: CanvasActivity, dialog: View) = handleShapeSelectionOne(activity, dialog)
        /**
         * Sizes relativeLayout, the first drawer and its sticker view to zoomLayout's current
         * width and height. It gives real sizes only after zoomLayout has been laid out. The same
         * sizes are recorded as the drawer's starting size.
         */
        @JvmStatic
        fun setupCanvasLayout(activity: CanvasActivity) {
            val params = activity.binding.relativeLayout.layoutParams as FrameLayout.LayoutParams
            params.width = activity.binding.zoomLayout.width
            params.height = activity.binding.zoomLayout.height
            activity.binding.relativeLayout.layoutParams = params

            activity.myDrawView.layoutParams.width = params.width
            activity.myDrawView.layoutParams.height = params.height

            activity.stickerView.layoutParams.width = params.width
            activity.stickerView.layoutParams.height = params.height

            activity.stickerView.setForSketch(true)

            activity.myDrawView.setStartingWidth(activity.binding.zoomLayout.width)
            activity.myDrawView.setStartingHeight(activity.binding.zoomLayout.height)

            // When a past drawing path is passed in, the file is decoded now and shown by the 100
            // ms delayed MultiRunnable. The drawing is marked saved so that going back without
            // changes skips the capture.
            if (activity.intent.hasExtra(KEY_PAST_DRAWING_PATH)) {
                activity.pastDrawingPath =
                    activity.intent.getStringExtra(KEY_PAST_DRAWING_PATH).toString()

                val bitmap = BitmapFactory.decodeFile(activity.pastDrawingPath)
                Handler(Looper.getMainLooper()).postDelayed(MultiRunnable(bitmap, activity, 11), 100)
                activity.isDrawingSaved = true
            }
        }

        // The past drawing decoded in setupCanvasLayout, handed over 100 ms later (MultiRunnable).
        @JvmStatic
        fun onBitmapLoaded(bitmap: Bitmap?, activity: CanvasActivity) {
            // A failed decode gives null, and the canvas is then left as it is.
            if (bitmap != null) activity.myDrawView.setGalleryOrCameraBitmap(bitmap)
        }

        @JvmStatic
        fun onShapeOptionTwo(activity: CanvasActivity, dialog: View) = handleShapeSelectionTwo(activity, dialog)
    }

    /**
     * Captures relativeLayout in sketch mode and hands the bitmap to BackPressedSaveCallback.
     */
    private fun backPressedCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            isSketch = true,
            callback = BackPressedSaveCallback(this)
        )

    }

    /**
     * Hides the progress overlay and posts CanvasActionRunnable code 10 after 300 ms.
     */
    private fun backPressedDelayedCapture() {
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
                CanvasActionRunnable(this@CanvasActivity, 10),
                300
            )
    }

    /**
     * Captures relativeLayout and hands the bitmap to SaveAndEnableLayerCallback.
     */
    private fun clickCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = SaveAndEnableLayerCallback(this)
        )

    }

    /**
     * Hides the progress overlay, posts CanvasActionRunnable code 12 after 300 ms, and redraws the
     * canvas frame.
     */
    private fun clickDelayedCapture() {
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 12),
            300
        )
        binding.frameLayout.invalidate()
    }

    /**
     * Captures relativeLayout and hands the bitmap to ShareImageCallback.
     */
    private fun clickCaptureBitmapSecond() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = ShareImageCallback(this)
        )
    }
    /**
     * Hides the progress overlay and posts CanvasActionRunnable code 11 after 250 ms.
     */
    private fun clickDelayedCaptureSecond(){
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 11),
            250
        )
    }

    /**
     * Captures relativeLayout and hands the bitmap to PermissionSaveCallback.
     */
    private fun permissionCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = PermissionSaveCallback(this)
        )
    }
    /**
     * Hides the progress overlay and posts CanvasActionRunnable code 14 after 300 ms.
     */
    private fun permissionDelayedCapture(){
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 14),
            300
        )
    }

    /**
     * Returns the screen to a blank single-state canvas. It clears strokes, leaves the eraser,
     * text and shape modes, removes stickers and the background, resets zoom to minimum and shows
     * the bottom bar. It also forgets the colour and clears every layer through the adapter before
     * resetting the colour and undo/redo tints.
     */
    fun resetEverything() {
        setTintColor(binding.ivRest, R.color.default_icon_color)
        setTintColor(binding.ivAdd, R.color.default_icon_color)
        myDrawView.clear()
        disableErase()
        disableTextMode()
        disableShape()
        stickerView.removeAllStickers()
        binding.ivCanvasBackground.setImageBitmap(null)
        myDrawView.setColor(
            ContextCompat.getColor(
                activity,
                R.color.colorBlack
            )
        ) //default draw color black
        binding.zoomLayout.realZoomTo(
            binding.zoomLayout.getMinZoom(),
            false
        )
        binding.llSaveSticker.visibility = View.GONE
        binding.llBottomView.visibility = View.VISIBLE
        myDrawView.isTextMode(false)
        myDrawView.addValue()
        selectColor = 0
        backgroundBitmap = null
        clearAllLayers()
        setTintColor(null, R.color.colorBlack, binding.ivColorPicker)
        setTintColor(binding.ivUndo, R.color.colorUnselected)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
    }

    /**
     * Always records the file through saveToDB and unlocks stickers. Drafts stop there. A plain
     * save offers to start a new drawing. A save for sharing shows a success dialog, and
     * dismissing it flags the rating prompt and shares the saved file.
     */
    fun saveImageToStream(shareAfterSave: Boolean, absolutePath: String, isDraft: Boolean = false) {
        saveToDB(absolutePath, isDraft)
        stickerView.isLocked = false
        binding.ivSelectedBrushImage.visibility = View.GONE
        if (!isDraft) {
            try {
                if (!shareAfterSave) {
                    commonDialog(getString(R.string.txt_drawing_saved),
                        getString(R.string.txt_new_drawing_question),
                        "",
                        getString(R.string.txt_yes),
                        object : CommonDialogClickInterface {
                            override fun onDialogDismiss() {
                            }

                            override fun onClickDialogBtn(
                                v: View,
                                dialog: AlertDialog,
                                dialogBinding: CommonDialogBinding
                            ) {
                                setTintColor(binding.ivRest, R.color.default_icon_color)
                                setTintColor(binding.ivAdd, R.color.default_icon_color)
                                dialog.dismiss()
                                resetEverything()
                                dialog.dismiss()
                            }
                        }, isClickCloseButton = true, isSingleButton = true)
                } else {
                    commonDialog(getString(R.string.txt_drawing_save_success),
                        "",
                        "",
                        "",
                        object : CommonDialogClickInterface {
                            override fun onDialogDismiss() {
                                isShowRatingDialog = true
                                shareCacheDirBitmap(absolutePath)
                            }

                            override fun onClickDialogBtn(
                                v: View,
                                dialog: AlertDialog,
                                dialogBinding: CommonDialogBinding
                            ) {
                                dialog.dismiss()
                            }
                        },
                        isClickCloseButton = true,
                        isSingleButton = true,
                        topImage = true,
                        cancelable = true
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Nothing is stored unless the intent carries KEY_CANVAS_SIZE. With KEY_ITEM_ID present, the
     * record is written under that id. Otherwise a new record is put. The type is TYPE_DRAFT for
     * drafts and TYPE_GALLERY for saves, and the colour in use is stored with it.
     */
    private fun saveToDB(absolutePath: String, isDraft: Boolean) {
        intent.getStringExtra(KEY_CANVAS_SIZE)?.let { sizes ->
            if (isDraft) {
                if (!intent.hasExtra(KEY_ITEM_ID)) {
                    paintApplication.pastDrawingModelBox.put(
                        PastDrawingModel(
                            uriOrPath = absolutePath,
                            canvasSizeRatio = sizes,
                            pastSelectedColor = selectColor,
                            drawingType = "TYPE_DRAFT"
                        )
                    )
                } else {
                    //direct update by passing for id
                    paintApplication.pastDrawingModelBox.put(
                        PastDrawingModel(
                            id = intent.getLongExtra(KEY_ITEM_ID, 0L),
                            absolutePath,
                            sizes,
                            selectColor,
                            "TYPE_DRAFT"
                        )
                    )
                }
            } else {
                if (!intent.hasExtra(KEY_ITEM_ID)) {
                    paintApplication.pastDrawingModelBox.put(
                        PastDrawingModel(
                            uriOrPath = absolutePath,
                            canvasSizeRatio = sizes,
                            pastSelectedColor = selectColor,
                            drawingType = "TYPE_GALLERY"
                        )
                    )
                } else {
                    //direct update by passing for id
                    paintApplication.pastDrawingModelBox.put(
                        PastDrawingModel(
                            id = intent.getLongExtra(KEY_ITEM_ID, 0L),
                            absolutePath,
                            sizes,
                            selectColor,
                            "TYPE_GALLERY"
                        )
                    )
                }
            }
            // The media scanner is asked to index the written file. Its completion callback does
            // nothing.
            MediaScannerConnection.scanFile(
                activity,
                listOf(absolutePath).toTypedArray(),
                null
            ) { _, _ -> }
        }
    }

    /**
     * Always writes to the same drawing.png in the cache directory, replacing the previous one.
     * PNG is lossless, so the quality value of 100 has no effect. The path is returned even when
     * writing threw an IOException.
     */
    fun saveToInternalStorage(bitmapImage: Bitmap): String {
        val myPath = File(activity.cacheDir.toString() + "/drawing.png")
        try {
            val stream: OutputStream = FileOutputStream(myPath)
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return myPath.absolutePath
    }

    /**
     * Gives the accent tint to the one matching button and the default tint to the other six. A
     * null argument, or a button outside the list, leaves all seven in the default tint.
     */
    fun selectorBottomImageBtn(view: AppCompatImageView?) {
        bottomImageBtnList.forEach {
            setTintColor(
                it, if (it == view) {
                    R.color.colorAccent
                } else {
                    R.color.default_icon_color
                }
            )
        }
    }

    /**
     * isSelected follows the tint, true only for accent. With a circle image, ringBG always gets
     * the accent colour, and others get the picked colour, or res while no colour is picked.
     * Without a circle image the plain image is tinted, and image must then be non-null.
     */
    fun setTintColor(
        image: AppCompatImageView?,
        res: Int,
        circleImageView: CircleImageView? = null
    ) {
        image?.isSelected = (res == R.color.colorAccent)

        circleImageView?.let {
            val colorToApply = if (it == binding.ringBG) ContextCompat.getColor(
                activity,
                R.color.colorAccent
            ) else if (selectColor == 0) {
                ContextCompat.getColor(activity, res)
            } else selectColor
            it.setColorFilter(colorToApply, PorterDuff.Mode.SRC_IN)
        } ?: kotlin.run {
            DrawableCompat.setTint(image!!.drawable, ContextCompat.getColor(this, res))
        }

        if (circleImageView == binding.ringBG) binding.btnColorPicker.isSelected = true
    }

    /**
     * layer list
     */
    private fun setupLayerRecyclerView() {
        // Attaches the layer list and turns off left and right swipe and drag, then sets
        // drag-to-reorder and swipe-to-remove handlers. The add button below the list uses
        // CanvasClickListener kind 0.
        binding.recLayer.apply {
            this.layoutManager = manager
            this.setAdapter(layerListAdapter)
        }
        binding.recLayer.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)
        binding.recLayer.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
        binding.recLayer.disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)
        binding.recLayer.disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)

        binding.recLayer.setDragListener(object :
            OnItemDragListener<CanvasAndStickerModel> {


            // Dragging a layer removes the ruler first, so the ruler never stays over a layer that
            // is changing position.
            override fun onItemDragged(
                previousPosition: Int,
                newPosition: Int,
                item: CanvasAndStickerModel
            ) {
                // disable ruler until layer drag is done
                if (isRulerDisplay) {
                    disableRuler()
                }
            }

            override fun onItemDropped(
                previousPosition: Int,
                newPosition: Int,
                item: CanvasAndStickerModel
            ) {

                // A real move reorders canvasAndStickerList and restacks the views so the screen
                // matches the list. The dropped item is selected even when it was not moved.
                if (previousPosition != newPosition) {
                    canvasAndStickerList.remove(item)
                    canvasAndStickerList.add(newPosition, item)
                    stackLayerViewsInListOrder()
                }
                layerListAdapter.setSelectedPos(newPosition, item)
            }
        })
        binding.recLayer.setSwipeListener(object :
            OnItemSwipeListener<CanvasAndStickerModel> {
            // Removing by swipe is refused for the last layer. That row is put back and selected
            // again. The handler always returns false.
            override fun onItemSwiped(
                position: Int,
                direction: OnItemSwipeListener.SwipeDirection,
                item: CanvasAndStickerModel
            ): Boolean {
                // Handle action of item swiped
                if (layerListAdapter.paintModelList.size > 1) {
                    removeItemFromList(position, item)
                } else {//do not remove the last layer
                    showToast("last layer cannot be removed.")
                    layerListAdapter.insertItem(position, item)
                    layerListAdapter.setSelectedPos(position, item)
                }
                return false
            }
        })
        binding.btnAddLayer.cvCardView.setOnClickListener(CanvasClickListener(this, 0))

    }

    /**
     * Shows the seven shape buttons anchored above the shape button.
     */
    @SuppressLint("InflateParams")
    private fun shapeDialog() {

        val binding = DialogShapesBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_shapes, null)
        )
        handleShapeSelection(
            binding
        )
        buildToolTipDialog(
            this.binding.ivShape, binding.root,
            Gravity.TOP
        )
            .show()
    }

    /**
     * The background opacity slider uses progress/100 + 0.01 as alpha. Progress 0 gives 0.01, so
     * the background never becomes fully transparent, and the initial progress inverts that
     * mapping, turning alpha 1.0 into 99.
     */
    private fun showBGList(dialogBinding: DialogBgImageBinding) {
        dialogBinding.rvBackgroundListImage.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = backgroundImageAdapter
        }
        dialogBinding.seekBarOpacity.progress =
            ((binding.ivCanvasBackground.alpha - 0.01f) * 100f).toInt()
        dialogBinding.seekBarOpacity.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                Timber.tag("PSB")
                    .d("onProgressChanged: ${progress / 100f + 0.01f}")
                binding.ivCanvasBackground.alpha = progress / 100f + 0.01f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Gives the adapter the dialog binding, refreshes the highlight and scrolls to the selected
     * brush so it is visible.
     */
    private fun showBrushList(dialogBinding: DialogBrushBinding) {
        dialogBinding.rvBrushListImage.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = brushAdapter
            setHasFixedSize(true)
        }
        brushAdapter.giveDialogBinding(dialogBinding)
        brushAdapter.notifyDataSetChanged()
        dialogBinding.rvBrushListImage.scrollToPosition(selectedBrushPos)
    }

    @SuppressLint("InflateParams")
    fun showLayerOptionsDialog(
        binding: RowLayerBinding, paintModel: CanvasAndStickerModel, layerPosition: Int
    ): SimpleTooltip {
        val dialogBinding = DialogLayerOptionsBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_layer_options, null)
        )
        val tooltip: SimpleTooltip = buildToolTipDialog(binding.cvCard, dialogBinding.root, Gravity.START)
        handleLayerOptionsDialog(
            dialogBinding,
            paintModel, layerPosition

        )
        return tooltip
    }


    /**
     * Shared confirm dialog for a locked or hidden layer: isForLock true clears the lock, false
     * clears the hide. The layer only becomes editable again once neither flag is set.
     */
    private fun showLockAndHideHandlingDialog(title: String, message: String, isForLock: Boolean = true) {
        val binding = DialogResetBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_reset, null))
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        val create = builder.create()
        val window = create.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitleReset.text = title
        binding.tvSubTitleReset.text = message
        binding.tvOkayReset.text = getString(if (isForLock) R.string.txt_unlock else R.string.txt_unhide)
        binding.tvCancelReset.setOnClickListener {
            // on below line we are calling dismiss method to dismiss dialog box.
            create.dismiss()
        }
        binding.tvOkayReset.setOnClickListener {
            if (isForLock) {
                myDrawView.isLayerLocked = false
                // Unlocking re-enables drawing only if the layer is not also hidden, and the same
                // holds the other way round for unhiding.
                if (!myDrawView.isLayerHidden) {
                    myDrawView.setAllDisable(false)
                    stickerView.setLocked(false)
                }
                layerListAdapter.setLayerLock(false)
            } else {
                myDrawView.isLayerHidden = false
                if (!myDrawView.isLayerLocked) {
                    myDrawView.setAllDisable(false)
                    stickerView.setLocked(false)
                }
                // Unhiding restores the opacity saved on this layer's model, since hiding set the
                // views' alpha away from it.
                for (paintModel in layerListAdapter.paintModelList) {
                    if (paintModel.drawerView == myDrawView) {
                        myDrawView.alpha = paintModel.layerOpacity
                        stickerView.alpha = paintModel.layerOpacity
                    }
                }
                layerListAdapter.setLayerHide(false)
            }
            create.dismiss()
        }
        create.show()
    }


    /**
     * Runs only until the showcase preference is stored, which happens when the tour finishes or
     * is cancelled. The layer sheet is opened first so its add button and list can be targeted,
     * and it is closed when the tour ends. Tablets get the larger target radii.
     */
    private fun showShowcaseView() {
        if (!getPreferences().getBoolean(KEY_IS_SHOWCASE_DISPLAYED_SD)) {
            binding.layerSheet.visibility = View.VISIBLE
            TapTargetSequence(activity)
                .continueOnCancel(true)
                .considerOuterCircleCanceled(true)
                .targets(
                    forView(
                        binding.ivLayers,
                        getString(R.string.txt_layers),
                        getString(R.string.txt_show_or_hide_layer_desc)
                    )
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 60 else 30)
                        .dimColor(R.color.colorBlack)
                        .id(1),
                    forView(
                        binding.ivUndo,
                        getString(R.string.txt_undo),
                        getString(R.string.txt_undo_DESC)
                    )
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 60 else 30)
                        .dimColor(R.color.colorBlack)
                        .id(2),
                    forView(
                        binding.ivRedo,
                        getString(R.string.txt_redo),
                        getString(R.string.txt_redo_desc)
                    )
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 60 else 30)
                        .dimColor(R.color.colorBlack)
                        .id(3),
                    forView(
                        binding.btnAddLayer.root,
                        getString(R.string.txt_add_layer),
                        getString(R.string.txt_add_layer_desc)
                    )
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 100 else 60)
                        .dimColor(R.color.colorBlack)
                        .id(4),
                    forView(
                        binding.recLayer,
                        getString(R.string.txt_all_layers),
                        getString(R.string.txt_all_layer_desc)
                    )
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 100 else 60)
                        .dimColor(R.color.colorBlack)
                        .id(5),
                )
                .listener(object : TapTargetSequence.Listener {
                    // This listener will tell us when interesting(tm) events happen in regards
                    // to the sequence
                    override fun onSequenceFinish() {
                        getPreferences().setBoolean(KEY_IS_SHOWCASE_DISPLAYED_SD, true)
                        endAnimationToggle(binding.layerSheet, false)
                    }

                    override fun onSequenceStep(tapTarget: TapTarget?, targetClicked: Boolean) {
                        if (tapTarget?.id() == 1 && targetClicked) {

                        } else if (tapTarget?.id() == 2 && targetClicked) {

                        } else if (tapTarget?.id() == 3) {

                        }
                    }

                    override fun onSequenceCanceled(tapTarget: TapTarget?) {
                        getPreferences().setBoolean(KEY_IS_SHOWCASE_DISPLAYED_SD, true)
                        endAnimationToggle(binding.layerSheet, false)
                    }
                }).start()
        }

    }

    /**
     * isFull true hides the top and bottom bars and shows the button that returns to normal
     * screen. isFull false brings the bars back and hides that button. The selected brush image is
     * hidden in both cases.
     */
    private fun toggleFullScreen(isFull: Boolean) {
        if (isFull) {
            bottomAnimationToggle(binding.llBottomView, false)
            topAnimationToggle(binding.llTopView, false)
            binding.ivSelectedBrushImage.visibility = View.GONE
            binding.ivNormalScreen.visibility = View.VISIBLE
        } else {
            bottomAnimationToggle(binding.llBottomView, true)
            topAnimationToggle(binding.llTopView, true)
            binding.ivSelectedBrushImage.visibility = View.GONE
            binding.ivNormalScreen.visibility = View.GONE
        }
    }


    /**
     * Resets only the given button to the default tint. Unlike selectorBottomImageBtn, it leaves
     * the other buttons' tints as they are.
     */
    private fun unSelectorBottomImageBtn(view: AppCompatImageView) {
        for (imageView in bottomImageBtnList) {
            if (imageView == view) {
                setTintColor(imageView, R.color.default_icon_color)
            }
        }
    }


    @SuppressLint("InflateParams")
    private fun widthDialog() {
        val binding = DialogWidthBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_width, null))
        handleWidth(binding)
        buildToolTipDialog(this.binding.ivWidth, (binding.root), Gravity.TOP).show()
    }


    /**
     * Adopts the adapter's list as the layer list, removes the ruler and leaves text mode, then
     * inserts the layer. The drawer goes at childCount − 2 and the sticker view then at the new
     * childCount − 2. For example, with 5 children the drawer lands at 3 and the sticker view at
     * 4, directly above it and below the last two children.
     */
    fun addCanvasAndStickerToRelativeLayout(
        canvasAndStickerList: ArrayList<CanvasAndStickerModel>,
        canvasAndStickerModel: CanvasAndStickerModel
    ) {
        this.canvasAndStickerList = canvasAndStickerList
        this.disableRuler()
        this.disableTextMode()
        // New layers go in below the last two children of the layout
        this.binding.relativeLayout.addView(
            canvasAndStickerModel.drawerView,
            this.binding.relativeLayout.childCount - 2
        )
        this.binding.relativeLayout.addView(
            canvasAndStickerModel.stickerView,
            this.binding.relativeLayout.childCount - 2
        )
        // Both new views get myDrawView's LayoutParams object itself, so every layer takes the
        // active layer's size.
        canvasAndStickerModel.drawerView.layoutParams = this.myDrawView.layoutParams
        canvasAndStickerModel.stickerView.layoutParams = this.myDrawView.layoutParams
        canvasAndStickerModel.drawerView.setStickerView(canvasAndStickerModel.stickerView)
        // The new drawer is wired like the first one: paired with its sticker view, linked to the
        // adapter, and sending undo/redo and touch events to this activity.
        canvasAndStickerModel.drawerView.setLayerAdapter(this.layerListAdapter)
        canvasAndStickerModel.drawerView.setUndoRedoListener(this)
        canvasAndStickerModel.drawerView.initTouchLister(this)
        canvasAndStickerModel.drawerView.initPassTouchLister(this)
        canvasAndStickerModel.drawerView.layoutParams.width = this.myDrawView.layoutParams.width
        canvasAndStickerModel.drawerView.layoutParams.height = this.myDrawView.layoutParams.height
        canvasAndStickerModel.stickerView.layoutParams.width = this.myDrawView.layoutParams.width
        canvasAndStickerModel.stickerView.layoutParams.height = this.myDrawView.layoutParams.height
    }

    /** Removes every layer's drawer and sticker views and adds them again in list order. */
    fun stackLayerViewsInListOrder() {
        //remove all drawer views and sticker views
        layerListAdapter.paintModelList.forEach {
            binding.relativeLayout.removeView(it.drawerView)
            binding.relativeLayout.removeView(it.stickerView)
        }
        //add again drawer views and sticker views
        layerListAdapter.paintModelList.forEach {
            // insert below the last two children
            binding.relativeLayout.addView(
                it.drawerView,
                binding.relativeLayout.childCount - 2
            )
            binding.relativeLayout.addView(
                it.stickerView,
                binding.relativeLayout.childCount - 2
            )
        }
    }

    /**
     * A locked or hidden active layer is disabled and its stickers are locked. Otherwise drawing
     * is enabled, but the sticker lock is left unchanged.
     */
    fun enableLayerIfLayerNotLockOrHidden() {
        if (this.myDrawView.isLayerLocked || this.myDrawView.isLayerHidden) {
            this.myDrawView.setAllDisable(true)
            this.stickerView.setLocked(true)
        } else {
            this.myDrawView.setAllDisable(false)
        }
    }

    /**
     * Stores the drawer-plus-sticker composite from getBitmap on the selected layer's model as
     * alterBitmap. The value is null when the layer has no stickers.
     */
    fun getBitmapForDrawerView() {
        uiScope.launch {
            (layerListAdapter.paintModelList[layerListAdapter.selectedPos] as CanvasAndStickerModel).alterBitmap = getBitmap()
        }
    }

    /**
     * Marks the drawing unsaved and refreshes the selected layer's composite. It then makes the
     * given sticker current and redraws the layer row.
     */
    fun getUpdatedBitmap(currentSticker: Sticker) {
        uiScope.launch {
            isDrawingSaved = false
            (layerListAdapter.paintModelList[layerListAdapter.selectedPos] as CanvasAndStickerModel).alterBitmap = getBitmap()
            stickerView.currentSticker = currentSticker
            layerListAdapter.updateItem()
        }
    }

    /**
     * Redo is clickable while either the active layer or the removed-layer list has something to
     * restore. With one layer, undo is clickable only when the drawer has more than one combined
     * entry. With several layers, undo is always clickable, because a layer can be removed.
     */
    fun handleUndoRedoEnableDisable(){
        //Redo Cases

        binding.ivRedo.isClickable =
            (myDrawView.combinedUndoList.size != 0 || (canvasAndStickerUndoList.size != 0))

        //Undo Cases
        binding.ivUndo.isClickable = if (canvasAndStickerList.size == 1) {
            myDrawView.combinedList.size > 1
        } else if (myDrawView.combinedUndoList.size == 0) {
            canvasAndStickerList.size != 1
        } else (myDrawView.combinedUndoList.size != 0)

        //Undo and redo icon tint
        when {
            (canvasAndStickerUndoList.size == 0) && (myDrawView.combinedUndoList.size == 0) -> {
                setTintColor(binding.ivRedo, R.color.colorUnselected)
                setTintColor(binding.ivUndo, R.color.slight_light_gray)
            }
            canvasAndStickerList.size == 1 -> {
                if (myDrawView.isDrawingEmpty) {
                    setTintColor(binding.ivRedo, R.color.slight_light_gray)
                    setTintColor(binding.ivUndo, R.color.colorUnselected)
                } else {
                    setTintColor(binding.ivRedo, R.color.slight_light_gray)
                    setTintColor(binding.ivUndo, R.color.slight_light_gray)
                }
            }
            else -> {
                setTintColor(binding.ivRedo, R.color.slight_light_gray)
                setTintColor(binding.ivUndo, R.color.slight_light_gray)
            }
        }
    }

    /**
     * Switches the canvas between zooming (while touched) and drawing.
     */
    override fun isTouch(isTouch: Boolean) {
        // A touch-down turns on zoom and disables drawing. Each touch-down also adds a ZoomEngine
        // listener that keeps drawing disabled during updates and re-enables it, subject to lock
        // and hide, when the engine is idle. Release turns zoom off again.
        if (isTouch) {
            myDrawView.setAllDisable(true)
            binding.zoomLayout.setZoomEnabled(true)
            binding.zoomLayout.setWillNotDraw(true)
            binding.zoomLayout.engine.addListener(object: ZoomEngine.Listener {
                override fun onIdle(engine: ZoomEngine) {
                    enableLayerIfLayerNotLockOrHidden()
                }

                override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                    myDrawView.setAllDisable(true)
                }
            })
        }else{
            enableLayerIfLayerNotLockOrHidden()
            binding.zoomLayout.setZoomEnabled(false)
            binding.zoomLayout.setWillNotDraw(false)
        }
    }

    /**
     * An open layer sheet is closed first. Unsaved non-empty work is frozen at minimum zoom with
     * stickers snapshotted into the drawer, then CanvasActionRunnable code 5 runs after 850 ms.
     * Saved work finishes with result 1000, and anything else takes the default back behaviour.
     */
    override fun onBackPressed() {
        if (binding.layerSheet.visibility == View.VISIBLE) {
            endAnimationToggle(binding.layerSheet, false)
        } else {
            if(isDrawingCanvasEmpty().not() && !isDrawingSaved){
                if(isRulerDisplay){
                    disableRuler()
                }
                binding.ivSelectedBrushImage.visibility = View.GONE
                myDrawView.setAllDisable(true)
                binding.ivCanvasBackground.visibility = View.INVISIBLE
                binding.relProgress.visibility = View.VISIBLE
                binding.zoomLayout.realZoomTo(binding.zoomLayout.getMinZoom(),false)
                stickerView.isLocked = true
                stickerBitmap = stickerView.createBitmap()
                myDrawView.setStickerBitmap(stickerBitmap,null)

                endAnimationToggle(binding.layerSheet, false)

                Handler(Looper.getMainLooper()).postDelayed(
                    CanvasActionRunnable(this, 5),
                    850L
                )
            }else{
                if (isDrawingSaved) {
                    setResult(1000)
                    finish()
                } else{
                    super.onBackPressed()
                }
            }
        }
    }


    /**
     * The "none" entry clears the background. Any other entry is shown and its bitmap is read back
     * from the image view, which requires that drawable to be a BitmapDrawable.
     */
    override fun onBackgroundImageSelect(position: Int, backgroundImageList: BackgroundImageList) {
        setTintColor(binding.ivBackgroundImage, R.color.default_icon_color)
        var resBgBitmap: Bitmap? = null
        if (backgroundImageList.image != R.drawable.none) {
            binding.ivCanvasBackground.setImageResource(backgroundImageList.image)
            binding.ivCanvasBackground.invalidate()
            resBgBitmap =
                (binding.ivCanvasBackground.drawable as BitmapDrawable).bitmap //get bitmap from resource
        } else {
            binding.ivCanvasBackground.setImageBitmap(null)
            binding.ivCanvasBackground.invalidate()
        }
        backgroundBitmap = resBgBitmap //set background resource bitmap to backgroundBitmap
        backgroundImageAdapter.setSelected(backgroundImageList)
    }

    /**
     * Applies the brush type selected from the brush type list.
     */

    override fun onBrushSelect(
        drawableId: Int,
        position: Int,
        mAdapter: BrushTypeAdapter,
        image: Int,
        isGlowActivityOpen: Boolean,
        boolean: Boolean,
        threshold: Float,
        alph: Float
    ) {
        isGlowBrushEffectSelected = isGlowActivityOpen
        isSecondGlowBrushSelected = boolean
        selectorBottomImageBtn(binding.ivBrush)
        binding.ivSelectedBrushImage.setImageResource(image)
        selectedBrushPos = position
        imageDrawableId = drawableId
        imageThumb = image
        isGlowBrushSelected = isGlowActivityOpen
        isSecondGlowBrushSelected = boolean
        touchThreshold = threshold
        alpha = alph

        if (selectedBrushPos == 1) {
            myDrawView.setBrushType(false, null, touchThreshold)
            myDrawView.setPaintWidth(widthSize, opacitySize)
            isShapeMode = false
            myDrawView.drawer = DrawerView.Drawer.PEN
            isBrushSelected = false
        } else {
            Timber.e("onBrushSelect opacitySize --> $opacitySize")
            if (isGlowActivityOpen) {
                if (boolean) {
                    myDrawView.drawer = DrawerView.Drawer.GLOW
                    myDrawView.setBrushTypeForGlowEffect(
                        false,
                        true,
                        true
                    )
                } else {
                    myDrawView.drawer = DrawerView.Drawer.GLOW
                    myDrawView.setBrushTypeForGlowEffect(
                        false,
                        true,
                        false
                    )
                }

            } else {
                brushIcon = BitmapFactory.decodeResource(this.resources, drawableId)
                if (alpha == 1f) {
                    myDrawView.setBrushType(
                        true, brushIcon,
                        touchThreshold
                    )
                } else {
                    val filters = arrayListOf(
                        GPUImageGaussianBlurFilter(),
                        GPUImageOpacityFilter(alpha)
                    )
                    val gpuImage = GPUImage(activity)
                    gpuImage.setImage(brushIcon)
                    gpuImage.setFilter(GPUImageFilterGroup(filters))
                    val filteredImage = gpuImage.bitmapWithFilterApplied
                    myDrawView.setBrushType(
                        true, filteredImage,
                        touchThreshold
                    )

                }
            }

            myDrawView.setPaintWidth(widthSize, opacitySize)
            isBrushSelected = true

        }
        // After the brush is applied, the adapter highlight moves and any shape, eraser or text
        // mode is left, so the new brush is what draws.
        mAdapter.updateList(selectedBrushPos)
        if (isShapeMode) disableShape()
        if (isEraserMode) disableErase()
        if (isTextMode) {
            disableTextMode()
        }
    }

    /**
     * Dispatches every toolbar click. Most branches first leave the modes that conflict with the
     * chosen tool, and some are guarded by preventDoubleClick or by the 800 ms lastClickTime
     * check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed() // Simply work as onBackPressed
            R.id.ivfullScreen -> if (preventDoubleClick()) toggleFullScreen(true)
            R.id.ivNormalScreen -> if (preventDoubleClick()) toggleFullScreen(false)
            R.id.ivBackgroundImage -> {
                // For example, with lastClickTime at 10000 ms a click at 10700 ms is ignored
                // because 700 ≤ 800, while a click at 10900 ms opens the dialog and becomes the
                // new lastClickTime.
                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - lastClickTime
                if (elapsedTime <= minimumClickInterval) return
                lastClickTime = currentClickTime

                if (isRulerDisplay) disableRuler()

                backgroundDialog()
            }
            R.id.ivAdd -> {
                if (preventDoubleClick()) {
                    if (isRulerDisplay) disableRuler()

                    // A new drawing is offered only when something is drawn.
                    // CanvasDialogClickListener handles the answer, and the add button keeps the
                    // accent tint while the dialog is open.
                    if (!isDrawingCanvasEmpty()) {
                        setTintColor(binding.ivAdd, R.color.colorAccent)

                        commonDialog(getString(R.string.new_drawing_title), getString(R.string.new_drawing_message),
                            "", "", CanvasDialogClickListener(this))
                    } else {
                        binding.ivCanvasBackground.setImageBitmap(null)
                        showToast(getString(R.string.error_drawing_empty))
                    }
                }
            }

            R.id.ivRest -> {
                if (isRulerDisplay) disableRuler()
                if (isEraserMode) disableErase()
                if (isShapeMode) disableShape()
                if (isTextMode) disableTextMode()

                // Reset asks for confirmation only when a layer has content. Dismissing the dialog
                // restores the tints and highlights the button of whichever mode is still active.
                if (!isDrawingCanvasEmpty()) {
                    setTintColor(binding.ivRest, R.color.colorAccent)

                    commonDialog(getString(R.string.reset_title), getString(R.string.reset_message),
                        "", getString(R.string.txt_yes), object : BaseActivity.CommonDialogClickInterface {
                            override fun onClickDialogBtn(view: View, dialog: AlertDialog,
                                                          binding: CommonDialogBinding) {
                                resetEverything()
                                dialog.dismiss()
                            }
                            override fun onDialogDismiss() {
                                setTintColor(binding.ivRest, R.color.default_icon_color)
                                setTintColor(binding.ivAdd, R.color.default_icon_color)
                                selectorBottomImageBtn(when {
                                    isRulerDisplay -> binding.ivScale
                                    isShapeMode -> binding.ivShape
                                    isEraserMode -> binding.ivEraser
                                    else -> binding.ivBrush
                                })
                                enableLayerIfLayerNotLockOrHidden()
                            }
                        }, isSingleButton = true)
                } else {
                    binding.ivCanvasBackground.setImageBitmap(null)
                    showToast(getString(R.string.error_drawing_empty))
                }
            }

            R.id.ivSave -> {
                if (isRulerDisplay) disableRuler()

                if (!isDrawingCanvasEmpty()) {
                    // Before capture, drawing is disabled, the background hidden, the progress
                    // shown, zoom reset to minimum and the sticker snapshot handed to the drawer.
                    // The same steps appear in share, back press and onPermissionAllow.
                    myDrawView.setAllDisable(true)
                    binding.ivCanvasBackground.visibility = View.INVISIBLE
                    binding.relProgress.visibility = View.VISIBLE
                    binding.zoomLayout.realZoomTo(binding.zoomLayout.getMinZoom(), false)

                    stickerView.setLocked(true)
                    stickerBitmap = stickerView.createBitmap()
                    myDrawView.setStickerBitmap(stickerBitmap, null)

                    endAnimationToggle(binding.layerSheet, false)

                    if (checkPermissions("save")) {
                        // The 850 ms delay lets the zoom reset, the hidden background and the
                        // sticker bitmap handed to myDrawView settle before CanvasActionRunnable
                        // action 8 runs. If checkPermissions("save") is false, nothing is posted
                        // here and the permission result decides what follows.
                        Handler(Looper.getMainLooper()).postDelayed(CanvasActionRunnable(this, 8), 850)
                    }
                } else showToast(getString(R.string.error_drawing_empty))
            }

            // Share repeats the save preparation but posts CanvasActionRunnable code 9 without a
            // permission check.
            R.id.ivShare -> {
                if (preventDoubleClick()) {
                    if (isRulerDisplay) disableRuler()

                    if (!isDrawingCanvasEmpty()) {
                        myDrawView.setAllDisable(true)
                        binding.ivCanvasBackground.visibility = View.INVISIBLE
                        binding.relProgress.visibility = View.VISIBLE
                        binding.zoomLayout.realZoomTo(binding.zoomLayout.getMinZoom(), false)

                        stickerView.setLocked(true)
                        stickerBitmap = stickerView.createBitmap()
                        myDrawView.setStickerBitmap(stickerBitmap, null)

                        endAnimationToggle(binding.layerSheet, false)

                        Handler(Looper.getMainLooper()).postDelayed(CanvasActionRunnable(this, 9), 850)
                    } else showToast(getString(R.string.error_drawing_empty))
                }
            }

            // Leaving eraser and text mode and highlighting the brush button happen before the
            // debounce check. A debounced click still switches the tool and only skips the dialog.
            R.id.ivSelectedBrushImage -> {
                if (isEraserMode) disableErase()
                if (isTextMode) disableTextMode()

                selectorBottomImageBtn(binding.ivBrush)

                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - lastClickTime
                if (elapsedTime <= minimumClickInterval) return
                lastClickTime = currentClickTime

                brushDialog()
            }

            // Clears every other mode before the debounce check, so a quick second tap still
            // returns to the brush without reopening the dialog.
            R.id.ivBrush -> {
                enableLayerIfLayerNotLockOrHidden()

                if (isEraserMode) disableErase()
                if (isTextMode) disableTextMode()
                if (isRulerDisplay) disableRuler()
                if (isShapeMode) disableShape()

                selectorBottomImageBtn(binding.ivBrush)

                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - lastClickTime
                if (elapsedTime <= minimumClickInterval) return
                lastClickTime = currentClickTime

                brushDialog()
            }

            R.id.ivWidth -> {
                enableLayerIfLayerNotLockOrHidden()
                selectorBottomImageBtn(binding.ivWidth)

                if (preventDoubleClick()) widthDialog()
            }
            R.id.ivUndo -> {
                if (isRulerDisplay) disableRuler()

                // A locked or hidden active layer does not undo. onDisableAll offers to unlock or
                // unhide it instead, and redo below follows the same rule.
                if (!myDrawView.isLayerLocked() && !myDrawView.isLayerHidden()) onClickUndo() else onDisableAll(myDrawView)
            }
            R.id.ivRedo -> {
                if (isRulerDisplay) disableRuler()

                if (!myDrawView.isLayerLocked() && !myDrawView.isLayerHidden()) onClickRedo() else onDisableAll(myDrawView)
            }

            R.id.ivLayers -> {
                // Opens the layer sheet when it is not visible and closes it when it is.
                endAnimationToggle(binding.layerSheet, !(binding.layerSheet.visibility == View.VISIBLE))
            }

            R.id.ivEraser -> {
                enableLayerIfLayerNotLockOrHidden()

                // The eraser button toggles. Entering eraser mode drops shape, text and ruler
                // first, and pressing it again calls disableErase.
                if (!isEraserMode) {
                    disableShape()
                    disableTextMode()
                    if (isRulerDisplay) disableRuler()
                    selectorBottomImageBtn(binding.ivEraser)
                    onEraserSelect(eraserWidthSize)
                    eraserDialog()
                } else disableErase()
            }

            R.id.ivShape -> {
                enableLayerIfLayerNotLockOrHidden()
                selectorBottomImageBtn(binding.ivShape)

                if (isRulerDisplay) disableRuler()
                if (preventDoubleClick()) shapeDialog()
            }

            R.id.ivScale -> {
                enableLayerIfLayerNotLockOrHidden()

                if (isShapeMode) disableShape()
                if (isEraserMode) disableErase()
                // The ruler is a DrawableSticker flagged as a ruler and added to the layout
                // StickerView. This activity is that view's operation listener, so ruler moves
                // reach the sticker callbacks. Pressing the button again removes it and highlights
                // the brush.
                if (!isRulerDisplay) {
                    binding.stickerView.onStickerOperationListener = this
                    isRulerDisplay = true
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ruler_new)
                    val sticker: Sticker = DrawableSticker(drawable, activity, false)
                    sticker.isRulerSticker = true
                    binding.stickerView.addSticker(sticker, true)
                    selectorBottomImageBtn(binding.ivScale)
                } else {
                    disableRuler()
                    selectorBottomImageBtn(binding.ivBrush)
                }
            }

            R.id.btnColorPicker -> {
                if (preventDoubleClick()) {
                    if (isEraserMode) disableErase()

                    binding.btnColorPicker.isSelected = true

                    activity?.let {
                        val dialog: ColorPickerDialog = ColorPickerDialog.newBuilder()
                            .setDialogType(0)
                            .setShowAlphaSlider(false)
                            .setAllowPresets(false)
                            .setSelectedButtonText(R.string.okay)
                            .setUnSelectedButtonText(R.string.txt_cancel)
                            .setColor(if (selectColor == 0) Color.BLACK else selectColor)
                            .setDialogTitle(R.string.cpv_default_title)
                            .create()
                        dialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
                            override fun onColorSelected(dialogId: Int, color: Int) {
                                binding.btnColorPicker.isSelected = false

                                // A returned colour of 0 keeps the previous colour and only tints
                                // the swatch black. Any other colour is applied to the drawer with
                                // the current width, and the fill style is reapplied.
                                if (color == 0) setTintColor(null, R.color.colorBlack, binding.ivColorPicker)
                                else {
                                    selectColor = color
                                    myDrawView.setColor(selectColor)
                                    myDrawView.setPaintWidth(widthSize, opacitySize)

                                    binding.ivColorPicker.setColorFilter(selectColor)

                                    if (isShapeModeFill) myDrawView.setFillStyle() else myDrawView.setStyle()
                                }
                            }
                            override fun onDialogDismissed(dialogId: Int) {
                                binding.btnColorPicker.isSelected = false
                            }
                        })
                        dialog.show(supportFragmentManager, "color-picker-dialog")
                    }
                }
            }

            R.id.ivAddText -> {
                // Text can be added only on an unlocked, visible layer. Other modes are dropped
                // before the editor opens, and the drawer is put in text mode until the editor
                // closes.
                if (!myDrawView.isLayerLocked() && !myDrawView.isLayerHidden()) {
                    if (isTextMode) disableTextMode()
                    if (isShapeMode) disableShape()
                    if (isRulerDisplay) disableRuler()
                    if (isEraserMode) disableErase()

                    if (preventDoubleClick()) {
                        openTextFragment()
                        myDrawView.isTextMode(true)
                        selectorBottomImageBtn(binding.ivBrush)
                    }
                } else onDisableAll(myDrawView)
            }

            R.id.ivImagePicker -> {
                if (isRulerDisplay) disableRuler()
                if (isEraserMode) disableErase()

                // The image picker opens at once when permission is already granted. Otherwise
                // onPermissionAllow("image") opens it later.
                if (checkPermissions("image")) {
                    showImagePickerDialog()
                }
            }
        }
    }

    /**
     * Creates the first layer before initData, because initData reads myDrawView. Its views are
     * inserted below the last two layout children. The canvas frame takes its aspect ratio from
     * KEY_CANVAS_SIZE, a previously chosen colour is restored, and a snack bar is shown when
     * getRamSize reports 2.0 or less.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.zoomLayout.setZoomEnabled(false)
        val newDrawerView = DrawerView(getActivity(), null)
        newDrawerView.addValue()
        newDrawerView.id = View.generateViewId()
        val newSticker = StickerView(getActivity())
        newSticker.setForSketch(true)
        newSticker.id = View.generateViewId()
        newSticker.setOnStickerOperationListener(this)
        canvasAndStickerList.add(CanvasAndStickerModel(newDrawerView, newSticker))
        myDrawView = canvasAndStickerList[0].drawerView
        stickerView = canvasAndStickerList[0].stickerView
        tooltipSize = resources.getDimensionPixelOffset(R.dimen.tooltip_width)
        tooltipColor = ContextCompat.getColor(this, R.color.colorWhite)
        tooltipPadding = (resources.getDimensionPixelOffset(R.dimen.tooltip_padding))
        tipSizeSmall = resources.getDimensionPixelSize(R.dimen.tip_dimen_small)
        tipSizeRegular = resources.getDimensionPixelSize(R.dimen.tip_dimen_regular)
        tipRadius = resources.getDimensionPixelOffset(R.dimen.tip_radius)
        initData()
        // Posted to zoomLayout so it runs after the first layout pass, when the zoom container has
        // a measured size.
        binding.zoomLayout.post(CanvasActionRunnable(this, 7))
        binding.relativeLayout.addView(myDrawView, binding.relativeLayout.childCount - 2)
        binding.relativeLayout.addView(stickerView, binding.relativeLayout.childCount - 2)

        setupLayerRecyclerView()

        myDrawView.setStickerView(stickerView)
        myDrawView.setLayerAdapter(layerListAdapter)

        val layoutParams: ConstraintLayout.LayoutParams =
            binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = intent.getStringExtra(KEY_CANVAS_SIZE)
        binding.frameLayout.layoutParams = layoutParams
        if (intent.hasExtra(KEY_PREVIOUS_SELECTED_COLOR)) {
            selectColor = intent.getIntExtra(KEY_PREVIOUS_SELECTED_COLOR, 0)
            onSelectColor(selectColor)
        }
        if (getRamSize(this)
            <= 2.0f
        ) {
            binding.llBottomView.showSnackBarAtTop(binding.llBottomView, "isForCanvas")
        }
        showShowcaseView()
    }

    /**
     * Responds only for the active layer. A layer that is both locked and hidden gets the unlock
     * dialog first, since the lock is checked before the hide.
     */
    override fun onDisableAll(drawerView: DrawerView?) {
        if (drawerView == myDrawView) {
            when {
                myDrawView.isLayerLocked -> {
                    showLockAndHideHandlingDialog(
                        getString(R.string.txt_layer_locked),
                        getString(R.string.txt_layer_lock_message)
                    )
                }
                myDrawView.isLayerHidden -> {
                    showLockAndHideHandlingDialog(
                        getString(R.string.txt_layer_hidden),
                        getString(R.string.txt_layer_hidden_message),
                        false
                    )
                }
            }
        }
    }


    /**
     * Sets the eraser width on the drawer, switches it to erasing with the PEN drawer and
     * highlights the eraser button. The brush list keeps its current selection.
     */
    fun onEraserSelect(sizePen: Int) {
        eraserWidthSize = sizePen
        myDrawView.setEraserWidth(eraserWidthSize)
        myDrawView.setErase(true)
        myDrawView.drawer = DrawerView.Drawer.PEN
        isEraserMode = true
        selectorBottomImageBtn(binding.ivEraser)
        brushList[selectedBrushPos].isSelected = true
        brushAdapter.updateList(selectedBrushPos)
        binding.ivSelectedBrushImage.setImageResource(brushList[selectedBrushPos].image)
    }


    /**
     * The picked image is loaded with memory caching off and always goes into the first layer's
     * drawer, not the active layer. The success target casts the result to BitmapDrawable.
     */
    override fun onImageSelectFromCameraGallery(imageUri: Uri?) {
        val request = ImageRequest.Builder(getActivity())
            .data(imageUri)  // we are using coil to load images and the memory cache is disabled.
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .target(
                onSuccess = {
                    canvasAndStickerList[0].drawerView.setGalleryOrCameraBitmap((it as BitmapDrawable).bitmap)
                    isDrawingSaved = false
                }
            )
            .build()
        getApplication().imageLoader.enqueue(request)
    }

    override fun onOutSideTouch() {
        Timber.e("onOutSideTouch --- ")
    }

    /**
     * "image" opens the picker. "save" repeats the capture preparation and posts
     * CanvasActionRunnable code 13 after 850 ms. Other values do nothing.
     */
    override fun onPermissionAllow(fromWhere: String?) {
        if (fromWhere == "image") {
            showImagePickerDialog()
        } else if (fromWhere == "save") {
            if (isRulerDisplay) {
                disableRuler()
            }
            binding.ivSelectedBrushImage.visibility = View.GONE
            myDrawView.setAllDisable(true)
            binding.ivCanvasBackground.visibility = View.INVISIBLE
            binding.relProgress.visibility = View.VISIBLE
            binding.zoomLayout.realZoomTo(binding.zoomLayout.getMinZoom(), false)
            stickerView.setLocked(true)
            stickerBitmap = stickerView.createBitmap()
            myDrawView.setStickerBitmap(stickerBitmap, null)
            endAnimationToggle(binding.layerSheet, false)
            Handler(Looper.getMainLooper()).postDelayed(
                CanvasActionRunnable(this, 13),
                850L
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The rating prompt shows at most once per flag set, and never after the user-rated
        // preference is stored.
        if (isShowRatingDialog && !preferences.getBoolean(KEY_IS_USER_RATED_OR_NOT)) {
            isShowRatingDialog = false
            Handler(Looper.getMainLooper())
                .postDelayed(
                    CanvasActionRunnable(this, 6),
                    500L
                )
        }
    }


    /**
     * Colour 0 keeps the current drawer colour and only resets the swatch tint. Any other colour
     * is stored, sent to the drawer with the current width and opacity, and applied with the fill
     * or stroke style that matches the shape mode.
     */
    fun onSelectColor(color: Int) {
        when (color) {
            0 -> {
                myDrawView.setPaintWidth(widthSize, opacitySize)
                setTintColor(
                    null,
                    R.color.colorBlack,
                    binding.ivColorPicker
                )
            }
            else -> {
                selectColor = color
                myDrawView.setColor(selectColor)
                myDrawView.setPaintWidth(widthSize, opacitySize)
                binding.ivColorPicker.setColorFilter(selectColor)
                if (isShapeModeFill) myDrawView.setFillStyle()
                else myDrawView.setStyle()
            }
        }
    }

    /**
     * Each known shape enters shape mode, leaves the eraser, sets the matching drawer and icon,
     * and picks fill or stroke style. "line" keeps the brush bitmap, and the others clear it. Any
     * other name returns before shapeType is touched.
     */
    fun onShapeSelect(shapeName: String) {
        var shapeMode: String? = null
        when (shapeName) {
            "line" -> {
                isShapeMode = true
                isShapeModeFill = false
                disableErase()
                myDrawView.drawer = DrawerView.Drawer.LINE
                myDrawView.setStyle()
                binding.ivShape.setImageResource(R.drawable.ic_line)
                shapeMode = "line"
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

    /**
     * Any canvas touch marks the drawing unsaved and closes an open layer sheet.
     */
    override fun onTouch(view: View?, event: MotionEvent?) {
        isDrawingSaved = false
        if (binding.layerSheet.visibility == View.VISIBLE)
            endAnimationToggle(binding.layerSheet, false)
    }

    /**
     * Changing width leaves eraser mode, then sends the new width and opacity to the drawer.
     * Filled shapes get their fill style again, so the update does not reset it.
     */
    fun onWidthSelect(widthSize: Int, opacitySize: Int) {
        if (isEraserMode)
            disableErase()
        this.widthSize = widthSize
        this.opacitySize = opacitySize
        Timber.e("onWidthSelect opacitySize --> %s", opacitySize)
        myDrawView.setPaintWidth(this.widthSize, this.opacitySize)

        if (isShapeModeFill)
            myDrawView.setFillStyle()
    }

    override fun onPermissionDenied(permissionName: String?) {
        // A denied save leaves the canvas prepared for capture, so it is made usable again.
        if (binding.relProgress.visibility == View.VISIBLE) {
            binding.relProgress.visibility = View.GONE
            binding.ivCanvasBackground.visibility = View.VISIBLE
            stickerView.setLocked(false)
            enableLayerIfLayerNotLockOrHidden()
        }
    }


    // Boxed-flag callback; forwards to the primitive overload below.
    override fun onStickerAdded(sticker: Sticker, isFromUndoRedo: Boolean?) {
        // A null flag throws here.
        onStickerAdded(sticker, isFromUndoRedo!!)
    }

    /**
     * A normal sticker refreshes the layer composite, unlocks the sticker view and ends text mode.
     * Unless it came from undo/redo it also clears both redo levels, and it is added to the
     * drawer's combined list once. The ruler instead becomes the drawer's ruler, and its corners
     * are passed on.
     */
    fun onStickerAdded(sticker: Sticker, isFromUndoRedo: Boolean) {
        Timber.e("onStickerAdded --- ")
        if (!isRulerDisplay) {
            getUpdatedBitmap(sticker)
            stickerView.isLocked = false
            myDrawView.isTextMode(false)
            if (!isFromUndoRedo) {
                myDrawView.combinedUndoList.clear()
                canvasAndStickerUndoList.clear()
            }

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

    /**
     * Deleting the ruler fully turns it off. Deleting any other sticker refreshes the layer
     * composite.
     */
    override fun onStickerDeleted(sticker: Sticker) {
        Timber.e("onStickerDeleted --- ")
        if (isRulerDisplay) {
            isRulerDisplay = false
            disableRuler()
        } else {
            getUpdatedBitmap(sticker)
        }
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        Timber.e("onStickerDoubleTapped --- ")
        // Only text stickers outside ruler mode are editable. The sticker is taken out of the
        // combined list before StickerTextEditorListener receives it with its current text
        // properties.
        if (!isRulerDisplay && sticker is TextSticker) {
            myDrawView.combinedList.remove(sticker)
            TextEditorDialogFragment.show(
                this, sticker.getAddTextProperties(),
                StickerTextEditorListener(sticker, this), isFullScreen
            )
        }
    }

    /**
     * After a drag, the ruler reports its new corners. Other stickers refresh the layer composite.
     */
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

    /**
     * Touching a normal sticker removes the ruler, so only one kind of sticker is moved at a time.
     */
    override fun onStickerTouchedDown(sticker: Sticker) {
        if (!sticker.isRulerSticker) {
            if (isRulerDisplay)
                disableRuler()
        }
        Timber.e("onStickerTouchedDown --- ")
    }

    /**
     * After a zoom, the ruler reports its new corners. Other stickers mark the drawing unsaved and
     * refresh the layer composite.
     */
    override fun onStickerZoomFinished(sticker: Sticker) {
        Timber.e("onStickerZoomFinished --- " + sticker.getBoundPoints().size)
        if (isRulerDisplay) {
            getRulerPoint()
        } else {
            isDrawingSaved = false
            getUpdatedBitmap(sticker)
        }
    }


    /**
     * Sets clickability from the active drawer's lists and applies base tints.
     * handleUndoRedoEnableDisable then decides the final clickability and tints.
     */
    override fun onUndoRedoDisable() {
        binding.ivRedo.isClickable = myDrawView.combinedUndoList.size != 0
        binding.ivUndo.isClickable = myDrawView.combinedList.size != 0
        setTintColor(binding.ivUndo, R.color.slight_light_gray)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
        handleUndoRedoEnableDisable()
    }


    /**
     * Detaches the layer's views. When the removed layer was active and not the first, the layer
     * below becomes active and selected. The layer goes to the redo list, and if one layer
     * remains, that first layer is made active and selected.
     */
    fun removeItemFromList(i: Int, item: CanvasAndStickerModel) {
        binding.relativeLayout.removeView(item.drawerView)
        binding.relativeLayout.removeView(item.stickerView)
        if (myDrawView == item.drawerView && i != 0) {
            myDrawView = canvasAndStickerList[i - 1].drawerView
            stickerView = canvasAndStickerList[i - 1].stickerView
            layerListAdapter.setSelectedPos(i - 1, canvasAndStickerList[i - 1])
        }
        canvasAndStickerUndoList.add(item)
        canvasAndStickerList.remove(item)
        handleUndoRedoEnableDisable()
        if (layerListAdapter.paintModelList.size == 1) {
            myDrawView = canvasAndStickerList[0].drawerView
            stickerView = canvasAndStickerList[0].stickerView
            layerListAdapter.setSelectedPos(0, canvasAndStickerList[0])
        }
    }

    override fun onPassTouch(v: View?, event: MotionEvent?) {
    }
}
