package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.BrushTypeAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.BackgroundImageList
import com.taldetec.model.CanvasAndStickerModel
import com.otaliastudios.zoom.ZoomEngine
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import kotlinx.coroutines.launch
import timber.log.Timber

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
    SelectBrushListener, ImageSelectListener,
    StickerView.OnStickerOperationListener, SelectPermissionListener, UndoRedoListener,TouchListener,PassTouchListener{

    val binding by binding<ActivityCanvasBinding>(R.layout.activity_canvas)
    private lateinit var myDrawView: DrawerView
    private lateinit var stickerView: StickerView

    private var isBrushSelected = false
    var isEraserMode = false
    var isShapeMode = false
    var isRulerDisplay = false
    val layerListAdapter by lazy { LayerListAdapter(this) }
    private val backgroundImageAdapter by lazy { BackgroundImageAdapter(this) }

    private var isTextMode = false
    private var isGlowBrushSelected = false
    private var isGlowBrushEffectSelected = false
    var isSecondGlowBrushSelected = false
    private var imageDrawableId = 0
    private var imageThumb = 0
    var selectedBrushPos = -1
    var isDrawingSaved = false
    private var stickerBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private lateinit var canvasAndStickerList: ArrayList<CanvasAndStickerModel>
    private lateinit var canvasAndStickerUndoList: ArrayList<CanvasAndStickerModel>

    private var touchThreshold: Float = 0.0f
    private var alpha: Float = 1.0f
    private var brushIcon: Bitmap? = null
    private var widthSize = 4
    private var opacitySize = 100

    fun getBitmapForDrawerView() {
        uiScope.launch {
            (layerListAdapter.paintModelList[layerListAdapter.selectedPos] as CanvasAndStickerModel).alterBitmap = getBitmap()
        }
    }

    fun getUpdatedBitmap(currentSticker: Sticker) {
        uiScope.launch {
            // Any sticker change marks the drawing as unsaved, so leaving again goes through the
            // save flow.
            isDrawingSaved = false
            (layerListAdapter.paintModelList[layerListAdapter.selectedPos] as CanvasAndStickerModel).alterBitmap = getBitmap()
            // The current sticker is restored after the bitmap is regenerated so the selection
            // survives the refresh.
            stickerView.currentSticker = currentSticker
            layerListAdapter.updateItem()
        }
    }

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
        if (isTouch) {
            myDrawView.isAllDisable = true
            binding.zoomLayout.setZoomEnabled(true)
            binding.zoomLayout.setWillNotDraw(true)
            // A new listener is added on every touch-down and never removed, so onIdle and
            // onUpdate may run once per listener added so far.
            binding.zoomLayout.engine.addListener(object: ZoomEngine.Listener {
                override fun onIdle(engine: ZoomEngine) {
                    // Drawing is re-enabled only once zooming settles, and only for a layer that
                    // is neither locked nor hidden.
                    enableLayerIfLayerNotLockOrHidden()
                }

                // Drawing stays disabled for as long as the zoom engine is still moving, even
                // after the finger lifts.
                override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                    myDrawView.isAllDisable = true
                }
            })
        }else{
            enableLayerIfLayerNotLockOrHidden()
            binding.zoomLayout.setZoomEnabled(false)
            binding.zoomLayout.setWillNotDraw(false)
        }
    }

    override fun onBackPressed() {
        if (binding.layerSheet.visibility == View.VISIBLE) {
            endAnimationToggle(binding.layerSheet, false)
        } else {
            // The save flow runs only when there is unsaved content; an empty canvas or an already
            // saved drawing exits directly.
            if(isDrawingCanvasEmpty().not() && !isDrawingSaved){
                if(isRulerDisplay){
                    disableRuler()
                }
                binding.ivSelectedBrushImage.visibility = View.GONE
                myDrawView.isAllDisable = true
                binding.ivCanvasBackground.visibility = View.INVISIBLE
                binding.relProgress.visibility = View.VISIBLE
                // Zooming out to the minimum before capture keeps the saved image at the full
                // canvas extent rather than the zoomed viewport.
                binding.zoomLayout.realZoomTo(binding.zoomLayout.minZoom,false)
                // Locking the sticker view and flattening it into a bitmap merges the stickers
                // into the drawing, so they are part of what gets saved.
                stickerView.isLocked = true
                stickerBitmap = stickerView.createBitmap()
                myDrawView.setStickerBitmap(stickerBitmap,null)

                endAnimationToggle(binding.layerSheet, false)

                // The 850 ms delay lets the layer sheet animation and the zoom reset to minimum
                // finish before the runnable captures the canvas; action code 5 is handled by
                // CanvasActionRunnable.
                Handler(Looper.getMainLooper()).postDelayed(
                    CanvasActionRunnable(this, 5),
                    850L
                )
            }else{
                if (isDrawingSaved) {
                    // Result code 1000 tells the caller that a saved drawing exists, so it can
                    // refresh; an unsaved empty canvas returns through the default back handling.
                    setResult(1000)
                    finish()
                } else{
                    super.onBackPressed()
                }
            }
        }
    }


    override fun onBackgroundImageSelect(position: Int, backgroundImageList: BackgroundImageList) {
        setTintColor(binding.ivBackgroundImage, R.color.default_icon_color)
        var resBgBitmap: Bitmap? = null
        // R.drawable.none is the "no background" entry; it clears the image and leaves
        // backgroundBitmap null.
        if (backgroundImageList.image != R.drawable.none) {
            binding.ivCanvasBackground.setImageResource(backgroundImageList.image)
            binding.ivCanvasBackground.invalidate()
            // The cast holds only for bitmap resources; a vector or other drawable type would
            // throw here.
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

        // Position 1 is the plain pen: no brush icon, drawer set to PEN.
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
                        drawTouch = false,
                        hasEffectOn = true,
                        secondGlowBrushOn = true
                    )
                } else {
                    myDrawView.drawer = DrawerView.Drawer.GLOW
                    myDrawView.setBrushTypeForGlowEffect(
                        drawTouch = false,
                        hasEffectOn = true,
                        secondGlowBrushOn = false
                    )
                }

            } else {
                brushIcon = BitmapFactory.decodeResource(this.resources, drawableId)
                // At full alpha the decoded icon is used directly; otherwise a Gaussian blur and
                // an opacity filter are applied on the GPU to produce a softer, translucent stamp.
                if (alpha == 1f) {
                    myDrawView.setBrushType(
                        isBrushSelected = true, icon = brushIcon,
                        threshold = touchThreshold
                    )
                } else {
                    val filters = arrayListOf(
                        GPUImageGaussianBlurFilter(),
                        GPUImageOpacityFilter(alpha)
                    )
                    val gpuImage = GPUImage(activity)
                    gpuImage.setImage(brushIcon)
                    gpuImage.setFilter(GPUImageFilterGroup(filters))
                    // The filtered copy is handed to the draw view, and the unfiltered brushIcon
                    // is kept in the field.
                    val filteredImage = gpuImage.bitmapWithFilterApplied
                    myDrawView.setBrushType(
                        isBrushSelected = true, icon = filteredImage,
                        threshold = touchThreshold
                    )

                }
            }

            // Width and opacity are re-applied after each brush change so the new brush keeps the
            // current sizes.
            myDrawView.setPaintWidth(widthSize, opacitySize)
            isBrushSelected = true

        }
        mAdapter.updateList(selectedBrushPos)
        // Choosing a brush leaves shape, eraser and text modes, because only one tool is active at
        // a time.
        if (isShapeMode) disableShape()
        if (isEraserMode) disableErase()
        if (isTextMode) {
            disableTextMode()
        }
    }

}
