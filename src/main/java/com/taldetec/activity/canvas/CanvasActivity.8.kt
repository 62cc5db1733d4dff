package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_IS_USER_RATED_OR_NOT
import com.taldetec.KEY_PREVIOUS_SELECTED_COLOR
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.getRamSize
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.CanvasAndStickerModel
import com.vk.module.sticker.StickerView
import timber.log.Timber

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
    SelectBrushListener,
    ImageSelectListener, StickerView.OnStickerOperationListener, SelectPermissionListener,
    UndoRedoListener, TouchListener, PassTouchListener {

    private var isShapeModeFill: Boolean = false
    lateinit var stickerView: StickerView
    lateinit var myDrawView: DrawerView
    var selectedBrushPos: Int = 0
    private var isEraserMode: Boolean = false
    private var isRulerDisplay: Boolean = false

    private var opacitySize: Int = 0
    private var widthSize: Int = 0
    private var eraserWidthSize = 0

    private var selectColor: Int = 0
    private var isDrawingSaved: Boolean = false

    private var tooltipSize: Int = 0
    private var tooltipColor: Int = 0
    private var tooltipPadding: Int = 0

    private var tipSizeSmall: Int = 0
    private var tipSizeRegular: Int = 0
    private var tipRadius: Int = 0
    private var stickerBitmap: Bitmap? = null
    private var isShowRatingDialog: Boolean = false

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
        // Posted rather than run now so the action runs after the zoom layout has been laid out.
        binding.zoomLayout.post(CanvasActionRunnable(this, 7))
        // The index is read after each insertion, so the drawer and then the sticker view both
        // land before the last two children; the sticker view ends up above the drawer.
        binding.relativeLayout.addView(myDrawView, binding.relativeLayout.childCount - 2)
        binding.relativeLayout.addView(stickerView, binding.relativeLayout.childCount - 2)

        setupLayerRecyclerView()

        myDrawView.setStickerView(stickerView)
        myDrawView.setLayerAdapter(layerListAdapter)

        val layoutParams: ConstraintLayout.LayoutParams =
            binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
        // A missing extra yields a null ratio, leaving the frame unconstrained by ratio.
        layoutParams.dimensionRatio = intent.getStringExtra(KEY_CANVAS_SIZE)
        binding.frameLayout.layoutParams = layoutParams
        // Only an explicit extra restores a color; otherwise selectColor stays 0 and no color is
        // applied.
        if (intent.hasExtra(KEY_PREVIOUS_SELECTED_COLOR)) {
            selectColor = intent.getIntExtra(KEY_PREVIOUS_SELECTED_COLOR, 0)
            onSelectColor(selectColor)
        }
        // Devices with 2 GB of RAM or less get a warning shown above the bottom bar.
        if (getRamSize(this)
            <= 2.0f
        ) {
            binding.llBottomView.showSnackBarAtTop(binding.llBottomView, "isForCanvas")
        }
        showShowcaseView()
    }

    /**
     * Only reacts to the active layer; a locked layer takes precedence over a hidden one when both
     * apply.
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
     * Eraser mode uses the pen drawer with erase enabled, and the chosen brush stays marked as
     * selected.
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
     * A null uri still builds a request; the bitmap is applied only in the success callback, which
     * always targets the first layer, not the current one.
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

    override fun onPermissionAllow(fromWhere: String?) {
        if (fromWhere == "image") {
            showImagePickerDialog()
        } else if (fromWhere == "save") {
            // The ruler is removed before saving so it does not appear in the output.
            if (isRulerDisplay) {
                disableRuler()
            }
            binding.ivSelectedBrushImage.visibility = View.GONE
            myDrawView.setAllDisable(true)
            binding.ivCanvasBackground.visibility = View.INVISIBLE
            binding.relProgress.visibility = View.VISIBLE
            // Zoom is reset to the minimum without animation so the saved image is not taken from
            // a zoomed view.
            binding.zoomLayout.realZoomTo(binding.zoomLayout.minZoom, false)
            stickerView.setLocked(true)
            // The sticker layer is flattened into a bitmap and handed to the drawer, so stickers
            // are part of what gets saved.
            stickerBitmap = stickerView.createBitmap()
            myDrawView.setStickerBitmap(stickerBitmap, null)
            endAnimationToggle(binding.layerSheet, false)
            // The 850 ms delay gives the queued UI changes above (hidden background, reset zoom,
            // locked stickers) time to be drawn before the save action runs.
            Handler(Looper.getMainLooper()).postDelayed(
                CanvasActionRunnable(this, 13),
                850L
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before posting so the rating dialog is queued at most once per
        // request, and never once the user has rated.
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
     * A color of 0 means no color choice: width and opacity are reapplied and the picker is tinted
     * black, but the drawer color is left as it was.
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
                // Reapplies fill or stroke style after a color change so the current shape mode is
                // kept.
                if (isShapeModeFill) myDrawView.setFillStyle()
                else myDrawView.setStyle()
            }
        }
    }


}
