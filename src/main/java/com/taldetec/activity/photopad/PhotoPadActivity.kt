/*
 * Hosts a photo editor in which a picture sits under stacked layers: a mosaic view, a freehand
 * drawing view, a sticker and text view and a frame image, all sized to the zoom container once it
 * has been laid out. The bottom bar switches among effect, frame, brush, sticker and text tools.
 * Each switch records selectedModule, sets which of the mosaic and drawing views takes touches,
 * and animates the matching panel in. A multi-touch on either canvas hands the gesture to the zoom
 * layout, and once the zoom engine goes idle handleMosaicAndDrawEnableDisable gives input back for
 * the current tool. Saving locks editing, zooms out, waits, captures the layered container and
 * unlocks in the save callbacks.
 */
package com.taldetec.activity.photopad

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taldetec.KEY_IS_SHOWCASE_DISPLAYED_PD
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.photopad.ColorAdapter
import com.taldetec.adapter.photopad.FrameAdapter
import com.taldetec.adapter.photopad.ImageFilterAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.cutom_view.PhotoDeskDrawerView
import com.taldetec.cutom_view.mosaic.PhotoPadMosaicView
import com.taldetec.databinding.ActivityPhotoPadBinding
import com.taldetec.databinding.DialogGalleryOptionsPdBinding
import com.taldetec.databinding.DialogResetBinding
import com.taldetec.getRamSize
import com.taldetec.listener.ColorListener
import com.taldetec.listener.FilterItemListener
import com.taldetec.listener.FrameListener
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.MultiTouchDetectorListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.FilterModel
import com.taldetec.model.FrameModel
import com.taldetec.model.PDPastDrawingModel
import com.taldetec.preventDoubleClick
import com.taldetec.setColorList
import com.taldetec.setupFrameList
import com.taldetec.setupStickerList
import com.taldetec.activity.photopad.clearAllAndApplyNewImage as loadNewImage
import com.otaliastudios.zoom.ZoomEngine
import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import com.vk.module.util.selected
import com.vk.module.util.unSelected

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import kotlinx.coroutines.launch

import timber.log.Timber

import up.asdf.qwer.HomeActivityClickListener2
import up.asdf.qwer.PhotoPadUndoListener

/**
 * Serves as the listener for permission results, picked images, drawing undo and redo, canvas
 * touches and sticker operations. Every handler reaches its views through the lazily inflated
 * binding, so onCreate must have set the content view before any of them run.
 */
class PhotoPadActivity : BaseActivity(), SelectPermissionListener, ImageSelectListener, UndoRedoListener, TouchListener, StickerView.OnStickerOperationListener {
    /**
     * Holds the bottom-bar button of the active panel. It is lateinit, which is why
     * handleMosaicAndDrawEnableDisable checks isInitialized before comparing it. The effect,
     * frame, brush and sticker handlers set it, but the text handler does not. The text editor
     * callbacks click it again to return to the earlier panel.
     */
    internal lateinit var selectedModule: ViewGroup
    /**
     * Holds the last brush button picked and stays null until a select*Brush handler runs.
     * onBrushClick uses the null to pick the pencil on first entry, and color changes reselect
     * this button so its tint follows selectColor.
     */
    internal var selectedBrush: AppCompatImageView? = null

//------------------------------------------------------------------

    private var isEraserMode = false
    /**
     * Filled asynchronously by loadFilters, which onCreate launches. clearAllAndApplyNewImage
     * reads index 0, so the list must hold at least one entry by then.
     */
    internal val filterList = ArrayList<FilterModel>()
    /**
     * Created on first access, when onCreate binds it to rvFilters. Its listener wrapper holds
     * this activity.
     */
    internal val filterAdapter by lazy { ImageFilterAdapter(activity, filterList, PhotoPadFilterBitmapListener(this)) }

//------------------------------------------------------------------

    private val frameList: ArrayList<FrameModel> by lazy { setupFrameList(activity) }
    /**
     * When a new image loads, frameList[0] is selected again, which returns the frame to the first
     * entry.
     */
    private val frameAdapter by lazy {
        FrameAdapter(
            activity,
            frameList,
            PhotoPadFrameListener(this)
        )
    }

//------------------------------------------------------------------

    private val colorList = setColorList().apply { add(0, "0") }
    /**
     * colorList has the string "0" inserted at index 0, ahead of the palette returned by
     * setColorList, so every palette color sits one index later than in that list.
     */
    private val colorAdapter by lazy {
        ColorAdapter(
            activity,
            colorList,
            PhotoPadColorSelectionListener(this)
        )
    }
    /**
     * Starts from index 1 because index 0 is the inserted "0", which Color.parseColor cannot
     * parse. The color listener and the eye dropper update it, and disableErase turns a value of 0
     * into black.
     */
    internal var selectColor: Int = Color.parseColor(colorList[1])

//------------------------------------------------------------------

    var eraserWidthSize = 20

//------------------------------------------------------------------

    private val stickerCategoryList by lazy { setupStickerList(activity) }
    /**
     * Tied to supportFragmentManager and the activity lifecycle. Its pages come from fragmentList
     * and titleList, which setupAndHandleSticker fills before the pager is attached to its tabs.
     */
    private val viewPagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager, lifecycle) }
    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so it
     * only hears broadcasts sent inside this app process.
     */
    private val broadcastReceiver by lazy { com.taldetec.activity.photopad.AddStickerReceiver(this) }

//------------------------------------------------------------------

    val fragmentList = ArrayList<Fragment>()
    /**
     * Kept in step with fragmentList, so index i in both lists is the same sticker category.
     * createFragment and configureTab both read it by pager position.
     */
    val titleList = ArrayList<String>()
//------------------------------------------------------------------

    private val filePath by lazy { if (intent.hasExtra("isFromPastDrawing")) intent.getStringExtra("imageUrl") else null }
    /**
     * Inflated on first access. onCreate passes its root to setContentView before doing anything
     * else.
     */
    val binding: ActivityPhotoPadBinding by lazy { ActivityPhotoPadBinding.inflate(layoutInflater) }

//------------------------------------------------------------------

    private fun setupAndHandleSticker() {
        // With this activity as the operation listener, a double tap on a text sticker opens the
        // editor and each added sticker becomes the handled one.
        binding.stickerView.onStickerOperationListener = this
        binding.stickerView.isSupportHalfSizeSticker = true
        binding.viewPager.adapter = viewPagerAdapter
        // Creates one StickerFragment per category. The adapter gives each fragment its category
        // name as an argument when the pager asks for it.
        stickerCategoryList.forEach {
            titleList.add(it.categoryName)
            fragmentList.add(StickerFragment())
        }
        // TabLayoutMediator builds one tab per adapter item, so both lists must be filled before
        // attach. A PhotoPadUndoListener wrapping this activity is passed as the strategy that
        // sets each tab's text.
        TabLayoutMediator(binding.tabCategories, binding.viewPager, PhotoPadUndoListener(this)).attach()
        // Swiping is turned off, so the page changes only through tab taps or the receiver setting
        // currentItem.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = false
    }

    //------------------------------------------------------------------

    private fun setupAndHandleMosaic() {
        binding.mosaicView.mode = PhotoPadMosaicView.Mode.PATH
        binding.mosaicView.effect = PhotoPadMosaicView.Effect.BLUR
        // Bound method reference: when its history changes, the mosaic calls onUndoRedoDisable on
        // a PhotoPadUndoListener wrapping this activity.
        binding.mosaicView.setUndoRedoListener(PhotoPadUndoListener(this)::onUndoRedoDisable)
        // A multi-touch on the mosaic hands control to the zoom layout through handleZoomLayout.
        binding.mosaicView.setMultiTouchDetectorListener(object : MultiTouchDetectorListener {
            override fun isTouch(isTouching: Boolean) {
                handleZoomLayout(isTouching)
            }
        })

        binding.ivUndoMosaic.setOnClickListener(::onMosaicUndoClick)
        binding.ivRedoMosaic.setOnClickListener(::onMosaicRedoClick)
        binding.ivApplyFilter.setOnClickListener(::onApplyFilterClick)
        // Seeds the path width from the seek bar's starting progress, so painting and the preview
        // agree before the bar is touched.
        binding.mosaicView.setPathWidth(binding.seekBarMosaicWidth.progress)

        // The preview scale is progress / 50 with a floor of 0.15. For example, progress 5 gives
        // 0.1, which is raised to 0.15; progress 50 gives 1.0 and progress 100 gives 2.0.
        var scaleValue: Float = 0.15f.coerceAtLeast(binding.seekBarMosaicWidth.progress / 50f)
        binding.widthPreview.scaleX = scaleValue
        binding.widthPreview.scaleY = scaleValue

        binding.seekBarMosaicWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Runs on every progress change, whether it comes from the user or from code, so
                // the width and the preview never drift apart.
                binding.mosaicView.setPathWidth(i)
                scaleValue = 0.15f.coerceAtLeast(i / 50f)
                binding.widthPreview.scaleX = scaleValue
                binding.widthPreview.scaleY = scaleValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

    }

    //------------------------------------------------------------------

    private fun setupAndHandleDrawer() {
        // Drawing undo and redo changes come back to this activity's onUndoRedoDisable.
        binding.myDrawView.setUndoRedoListener(this)
        // Touch callbacks from the drawing view reach isTouch here, which shares the mosaic's zoom
        // handling.
        binding.myDrawView.initTouchLister(this)
        // Drawing starts disabled. The effect panel, opened at startup, keeps it off until the
        // brush panel is chosen.
        binding.myDrawView.setAllDisable(true)

        binding.ivUndoBrush.setOnClickListener(::undoDrawing)
        binding.ivRedoBrush.setOnClickListener(::redoDrawing)
        binding.btnPencil.setOnClickListener(::selectPencilBrush)
        binding.btnPen.setOnClickListener(::selectPenBrush)
        binding.btnFountain.setOnClickListener(::selectFountainBrush)
        binding.btnMarker.setOnClickListener(::selectMarkerBrush)
        binding.btnWaterBrush.setOnClickListener(::selectWaterBrush)
        binding.btnEraser.setOnClickListener(::onEraserClick)
        binding.btnClear.setOnClickListener(::onClearBrushClick)
    }

    //------------------------------------------------------------------

    override fun onImageSelectFromCameraGallery(imgUri: Uri) {
        // Asks for confirmation first, because loading a new photo clears every layer. Declining
        // leaves everything as it was.
        showValidationDialog(
            getString(R.string.txt_question_editing_cleared),
            object : YesClickListener {
                override fun onYesClick() {
                    clearAllAndApplyNewImage(imgUri)
                }
            }
        )
    }

    /**
     * Clears mosaic, drawing and stickers and sets filter and frame back to their first entries.
     * It then refreshes both undo/redo button sets and loads the image in uiScope.
     */
    fun clearAllAndApplyNewImage(imgUri: Uri) {
        binding.mosaicView.reset()
        binding.myDrawView.clearDrawing()
        binding.stickerView.removeAllStickers()
        filterAdapter.selectItem(filterList[0], 0)
        frameAdapter.selectItem(frameList[0], 0)
        binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
        binding.ivRedoBrush.alpha = if (binding.myDrawView.getPaintList().size != 0) 1f else 0.3f

        binding.ivUndoBrush.alpha = if (binding.myDrawView.getUndoList().size != 0) 1f else 0.3f
        binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0

        // The mosaic was just reset, so its path lists are read again to dim its undo and redo
        // buttons.
        updateMosaicButtons(this)

        binding.ivApplyFilter.setPadding(resources.getDimension(R.dimen._5sdp).toInt())
        binding.ivApplyFilter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.pd_ic_effect_fill))
        // loadNewImage is the import alias of the top-level clearAllAndApplyNewImage in this
        // package, not a recursive call to this method.
        uiScope.launch { loadNewImage(imgUri) }
    }

    //------------------------------------------------------------------

    override fun onStickerTouchedDown(sticker: Sticker) {
        // not in use
    }

    override fun onStickerClicked(sticker: Sticker) {
        // not in use
    }

    override fun onStickerDeleted(sticker: Sticker) {
        // not in use
    }

    override fun onStickerZoomFinished(sticker: Sticker) {
        // not in use
    }

    override fun onStickerFlipped(sticker: Sticker) {
        // not in use
    }

    override fun onStickerDragFinished(sticker: Sticker) {
        // not in use
    }

    override fun onTouch(v: View, event: MotionEvent) {
        // not in use
    }

    /**
     * Only text stickers open the editor. PhotoPadTextEditorListener is given the sticker and this
     * activity, and the dialog takes the activity's full-screen state.
     */
    override fun onStickerDoubleTapped(sticker: Sticker) {
        if (sticker is TextSticker) {
            TextEditorDialogFragment.show(this, sticker.addTextProperties, PhotoPadTextEditorListener(sticker, this), isFullScreen())
        }
    }

    override fun onDisableAll(drawerView: DrawerView) {
        //not in use
    }

    /**
     * Gives input to exactly one canvas based on the active panel. The effect panel enables the
     * mosaic and disables drawing, and the brush panel does the opposite. Any other panel, or no
     * panel yet, falls back to mosaic on and drawing off. It runs when a zoom gesture ends and
     * after a save.
     */
    internal fun handleMosaicAndDrawEnableDisable() {
        // Reading a lateinit property before it is set throws, so the else branch covers the time
        // before the first panel click.
        if (::selectedModule.isInitialized) {
            // when compares views with equals, which for views is identity, so only the binding's
            // own buttons match.
            when (selectedModule) {
                binding.btnEffect -> {
                    binding.mosaicView.setMosaicEnabled(true)
                    binding.myDrawView.setAllDisable(true)
                }
                binding.btnBrush -> {
                    binding.mosaicView.setMosaicEnabled(false)
                    binding.myDrawView.setAllDisable(false)
                }
                else -> {
                    binding.myDrawView.setAllDisable(true)
                    binding.mosaicView.setMosaicEnabled(true)
                }
            }
        } else {
            binding.myDrawView.setAllDisable(true)
            binding.mosaicView.setMosaicEnabled(true)
        }
    }

    /**
     * While a multi-touch lasts, both canvases stop taking input and the zoom layout takes the
     * gesture. When it ends, input goes back to the current tool and zoom is switched off again.
     */
    fun handleZoomLayout(isTouching: Boolean) {
        if (isTouching) {
            binding.mosaicView.setMosaicEnabled(false)
            binding.myDrawView.setAllDisable(true)
            binding.zoomLayout.setZoomEnabled(true)
            binding.zoomLayout.setWillNotDraw(true)
            // onIdle gives input back through handleMosaicAndDrawEnableDisable once the zoom
            // settles, and onUpdate keeps both canvases off while the matrix is still changing. A
            // listener is added on each touching call.
            binding.zoomLayout.engine.addListener(object : ZoomEngine.Listener {
                override fun onIdle(engine: ZoomEngine) {
                    handleMosaicAndDrawEnableDisable()
                }

                override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                    binding.myDrawView.setAllDisable(true)
                    binding.mosaicView.setMosaicEnabled(false)
                }
            })
        } else {
            handleMosaicAndDrawEnableDisable()
            binding.zoomLayout.setZoomEnabled(false)
            binding.zoomLayout.setWillNotDraw(false)
        }
    }

    /**
     * Touch callback from the drawing view. It takes the same path as the mosaic's multi-touch
     * listener.
     */
    override fun isTouch(isTouching: Boolean) {
        handleZoomLayout(isTouching)
    }

    //------------------------------------------------------------------

    fun onEraserSelect(erasewidth: Int) {
        // The width is stored so that reopening the eraser restores the seek bar position. Erasing
        // runs on the pen drawer with erase mode turned on.
        eraserWidthSize = erasewidth
        binding.myDrawView.setEraserWidth(eraserWidthSize)
        binding.myDrawView.setErase(true)
        isEraserMode = true
        binding.myDrawView.drawer = PhotoDeskDrawerView.Drawer.PEN
    }

    //------------------------------------------------------------------

    private fun showHideView(v: ViewGroup? = null, isAnimationRequired: Boolean = false) {
        // Given a target panel, that panel is shown 200 ms later while every other panel hides at
        // once. With no target, all panels hide. The text tool has no panel in getControllerList,
        // which is why onTextClick passes nothing.
        for (i in getControllerList()) {
            if (v != null) {
                if (i == v) {
                    // Posted on the main looper with a delay, so the show animation starts after
                    // the other panels have begun hiding.
                    Handler(Looper.getMainLooper()).postDelayed({ endAnimationToggle(i, isAnimationRequired) }, 200)
                } else {
                    startAnimationToggle(i, false)
                }
                // The choice depends only on v, so every pass of the loop highlights the same
                // bottom button. Any panel not listed maps to the text button.
                controllerSelector(
                    when (v) {
                        binding.llEffect -> binding.btnEffect
                        binding.llFrames -> binding.btnFrame
                        binding.llBrush -> binding.btnBrush
                        binding.llSticker -> binding.btnSticker
                        else -> binding.btnAddText
                    }
                )
            } else {
                // hiding all bottom view
                startAnimationToggle(i, false)
            }
        }
    }

    /**
     * Highlights the icon and the label equal to the arguments and clears all others. A null
     * argument clears its whole row.
     */
    private fun imageAndTextSelector(imageView: AppCompatImageView?, textView: AppCompatTextView?) {
        for (i in getButtonImageList()) {
            if (imageView != null) {
                if (i == imageView) {
                    i.selected()
                } else {
                    i.unSelected()
                }
            } else {
                i.unSelected()
            }
        }
        for (i in getButtonTextList()) {
            if (textView != null) {
                if (i == textView) {
                    i.selected()
                } else {
                    i.unSelected()
                }
            } else {
                i.unSelected()
            }
        }
    }

    /**
     * Maps a bottom-bar button to its icon and label pair. Any view not listed clears both rows.
     */
    private fun controllerSelector(v: ViewGroup) {
        if (v == binding.btnEffect) {
            imageAndTextSelector(binding.ivEffect, binding.txtEffect)
        } else if (v == binding.btnFrame) {
            imageAndTextSelector(binding.ivFrame, binding.txtFrame)
        } else if (v == binding.btnBrush) {
            imageAndTextSelector(binding.ivBrush, binding.txtBrush)
        } else if (v == binding.btnAddText) {
            imageAndTextSelector(binding.ivAddText, binding.txtAddText)
        } else if (v == binding.btnSticker) {
            imageAndTextSelector(binding.ivSticker, binding.txtSticker)
        } else {
            imageAndTextSelector(null, null)
        }
    }
    //------------------------------------------------------------------

    internal fun selectorBrushControllerImageBtn(v: AppCompatImageView? = null) {
        // Tints the matching brush button with selectColor and clears the others. Called with no
        // argument, as onEraserClick does, it clears every brush highlight.
        for (i in getDrawingBrushesList()) {
            if (v != null) {
                if (i == v) {
                    // Picking any brush leaves eraser mode first, and disableErase also sets the
                    // drawing color back.
                    if (isEraserMode) disableErase()
                    i.selected(selectColor)
                    // Keeps the palette highlight on the same color as the brush tint.
                    colorAdapter.setSelectedColor(selectColor)
                } else {
                    i.unSelected()
                }
            } else {
                i.unSelected()
            }
        }
    }

    /**
     * Builds a new list on each call, holding the five brush buttons the selectors compare
     * against.
     */
    private fun getDrawingBrushesList(): ArrayList<AppCompatImageView> {
        return arrayListOf(
            binding.btnPencil,
            binding.btnPen,
            binding.btnFountain,
            binding.btnMarker,
            binding.btnWaterBrush
        )
    }

    // ----------------------------------------------------------------

    private fun handleGalleryDialog(binding1: DialogGalleryOptionsPdBinding, tooltip: SimpleTooltip) {
        // Both options dismiss the tooltip, zoom out and then start their picker.
        binding1.btnGallery.setOnClickListener { galleryAction(tooltip) }
        binding1.btnCamera.setOnClickListener { cameraAction(tooltip) }
    }

    @SuppressLint("InflateParams")
    private fun galleryDialog() {
        // Inflated with no parent because the view goes into the tooltip rather than into this
        // layout, which is why the lint warning is suppressed.
        val binding1 = DialogGalleryOptionsPdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_gallery_options_pd, null))
        // The options tooltip is anchored below the gallery icon.
        val tooltip = buildToolTipDialog(binding.ivGallery, binding1.root)
        handleGalleryDialog(binding1, tooltip)
        tooltip.show()
    }

    //------------------------------------------------------------------

    internal fun saveToDB(filePath: String) {
        // Stores the path as a past-drawing record, then asks the media scanner to index the file
        // so other apps can see it. The scan result is ignored.
        app.pdPastDrawingModelBox.put(PDPastDrawingModel(uriOrPath = filePath))
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(filePath),
            null
        ) { _, _ -> }
    }

    //------------------------------------------------------------------

    @SuppressLint("InflateParams")
    private fun showValidationDialog(message: String, listener: YesClickListener?) {
        // Uses the same no-parent inflation as the gallery options, because the view is handed to
        // the dialog.
        val binding1 = DialogResetBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_reset, null))
        val dialog: AlertDialog = AlertDialog.Builder(activity).apply {
            setView(binding1.root)
        }.create()
        // The dialog cannot be cancelled, so the back key and outside taps do not close it; only
        // its two buttons do.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // In full-screen mode the dialog window gets the same flags, so opening it does not bring
        // the status and navigation bars back.
        if (isFullScreen()) {
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // The title is hidden, which leaves the message as the dialog's only text.
        binding1.tvTitleReset.visibility = View.GONE
        binding1.tvSubTitleReset.text = message
        val cancelButton: TextView = binding1.tvCancelReset
        // Cancel is handled by a HomeActivityClickListener2 built with the dialog and 4.
        cancelButton.setOnClickListener(HomeActivityClickListener2(dialog, 4))
        val okayBtn: TextView = binding1.tvOkayReset
        // Okay closes the dialog first and then runs the listener, if there is one.
        okayBtn.setOnClickListener { confirmAction(dialog, listener) }
        dialog.show()

    }

    //------------------------------------------------------------------

    override fun onUndoRedoDisable() {
        // Redo depends on the undo list, which holds strokes that were taken back, and undo
        // depends on the paint list. A button is clickable and fully opaque only while its list is
        // non-empty, and dimmed to 0.3 otherwise.
        binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
        binding.ivRedoBrush.alpha = if (binding.myDrawView.getUndoList().size != 0) 1f else 0.3f

        binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0
        binding.ivUndoBrush.alpha = if (binding.myDrawView.getPaintList().size != 0) 1f else 0.3f
    }

    //------------------------------------------------------------------

    override fun onStickerAdded(sticker: Sticker, addedFlag: Boolean?) {
        // Each newly added sticker becomes the one the sticker view handles.
        binding.stickerView.setHandleSticker(sticker)
    }

    //------------------------------------------------------------------
    private fun saveImage() {
        // Share, drawing, mosaic and sticker editing are locked for the length of the save. The
        // success and fail callbacks in SaveBitmapCallback unlock them.
        binding.ivShare.isEnabled = false
        binding.ivShare.alpha = 0.3f
        binding.myDrawView.setAllDisable(true)
        binding.mosaicView.setMosaicEnabled(false)
        binding.stickerView.isLocked = true

        // Zooms to the minimum so the capture is taken at the unzoomed layout. The true argument
        // animates the zoom, which is why the capture waits.
        binding.zoomLayout.realZoomTo(binding.zoomLayout.getMinZoom(), true)
        // The capture runs 350 ms later on the main thread, after the zoom-out has had time to
        // finish.
        Handler(Looper.getMainLooper()).postDelayed({ captureAndSave() }, 350)
    }
    //------------------------------------------------------------------

    private fun openTextFragment() {
        // Opens an empty editor. Finished text becomes a new sticker, and the earlier panel is
        // clicked again to restore its state.
        TextEditorDialogFragment.show(this, isFullScreen(), object : TextEditorDialogFragment.TextEditorListener {
            override fun onBackButton() {
                Timber.e("onBackButton call ----- ")
                // Returns to the panel that was active before text editing, so selectedModule must
                // already be set.
                selectedModule.performClick()
                binding.myDrawView.isTextMode(false)
                // When the sticker layer is empty, the share button is turned back on.
                if (binding.stickerView.stickers.isEmpty()) {
                    binding.ivShare.isEnabled = true
                    binding.ivShare.alpha = 1f
                    binding.myDrawView.isTextMode(false)
                }
            }

            override fun onDone(properties: AddTextProperties, fragment: TextEditorDialogFragment) {
                binding.stickerView.addSticker(TextSticker(activity, properties), false)
                // Stickers are unlocked so the new text can be moved straight away.
                binding.stickerView.isLocked = false
                fragment.dismiss()
                selectedModule.performClick()
            }
        })
    }

    //------------------------------------------------------------------

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The tab position indexes titleList, so tabs follow the same order as the pages.
        tab.text = titleList[position]
    }

    //------------------------------------------------------------------

    private fun showShowcaseView() {
        // Shown at most once: the flag is stored whether the user finishes or cancels the
        // sequence.
        if (!preferences.getBoolean(KEY_IS_SHOWCASE_DISPLAYED_PD)) {
            TapTargetSequence(activity)
                .continueOnCancel(true)
                .considerOuterCircleCanceled(true)
                .targets(
                    TapTarget.forView(binding.ivGallery, getString(R.string.gallery), getString(R.string.txt_tap_here_to_change_photo))
                        .outerCircleColor(R.color.colorBlue)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.colorWhite)
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(if (resources.getBoolean(R.bool.is_tablet)) 60 else 30)
                        .dimColor(R.color.colorBlack)
                        .id(1)
                ).listener(object : TapTargetSequence.Listener {
                    override fun onSequenceCanceled(lastTarget: TapTarget?) {
                        preferences.setBoolean(KEY_IS_SHOWCASE_DISPLAYED_PD, true)
                    }

                    override fun onSequenceFinish() {
                        preferences.setBoolean(KEY_IS_SHOWCASE_DISPLAYED_PD, true)
                    }

                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
                        if (lastTarget != null && lastTarget.id() == 1 && targetClicked) {
                            // no action for the first target
                        } else if (lastTarget != null && lastTarget.id() == 2 && targetClicked) {
                            // no action for the second target
                        } else if (lastTarget != null) {
                            lastTarget.id()
                        }
                    }
                }).start()
        }
    }

    //------------------------------------------------------------------

    override fun onBackPressed() {
        // Both the system back key and the back icon go to showResetDialog with the close-edit
        // title and message instead of closing directly.
        showResetDialog(getString(R.string.close_edit_title), getString(R.string.close_edit_message), true)
    }

    //------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sizing the layers needs the zoom layout's measured size, which exists only after layout,
        // hence post. The image load also starts from there.
        binding.zoomLayout.post { adjustLayoutAction() }
        binding.rvFilters.adapter = filterAdapter
        binding.rvFrames.adapter = frameAdapter
        binding.rvColor.adapter = colorAdapter
        // Filters load asynchronously into the list the adapter was just bound to.
        uiScope.launch { loadFilters() }
        binding.ivBack.setOnClickListener(::onBackClick)
        // Registers this activity with the base class for picked images and for permission
        // results.
        setImageSelectorListener(this)
        setPermissionListener(this)
        setupAndHandleMosaic()
        setupAndHandleDrawer()
        setupAndHandleSticker()
        // Lets sticker pages switch the pager's category through a local broadcast.
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, IntentFilter("com.elvanex.ekaemin.plusplusbortzi.drawing.addStickerAction"))
        binding.ivGallery.setOnClickListener(::onImageClick)
        binding.btnEffect.setOnClickListener(::onEffectClick)
        binding.btnFrame.setOnClickListener(::onFrameClick)
        binding.btnBrush.setOnClickListener(::onBrushClick)
        binding.btnAddText.setOnClickListener(::onTextClick)
        binding.btnSticker.setOnClickListener(::onStickerClick)
        binding.ivShare.setOnClickListener(::onSaveClick)
        binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
        binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0
        binding.ivUndoBrush.alpha = if (binding.myDrawView.getUndoList().size != 0) 1f else 0.3f
        binding.ivRedoBrush.alpha = if (binding.myDrawView.getPaintList().size != 0) 1f else 0.3f

        // Sets the mosaic undo and redo buttons from its empty path lists at startup.
        updateMosaicButtons(this)
        // Opens the effect panel as if tapped, which sets selectedModule and makes the mosaic the
        // active canvas. It goes through preventDoubleClick like a real tap.
        binding.btnEffect.performClick()

        // When getRamSize reports 2.0 or less, a notice is shown at the top over the bottom bar.
        if (getRamSize(this) <= 2.0f) showSnackBarAtTop(binding.llBottomView, binding.llBottomView, "isForPhoto")
        showShowcaseView()
    }

    //------------------------------------------------------------------

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
    }

    //------------------------------------------------------------------

    override fun onPermissionAllow(key: String) {
        // The keys match those passed to checkPermissions in onImageClick and onSaveClick, so a
        // granted permission resumes the action that asked for it.
        when (key) {
            "image" -> galleryDialog()
            "save" -> saveImage()
        }
    }

    //------------------------------------------------------------------

    override fun onPermissionDenied(key: String) {}

    //------------------------------------------------------------------

    override fun onOutSideTouch() {}

    //------------------------------------------------------------------

    private fun buildToolTipDialog(anchorView: View, v: View): SimpleTooltip {
        // The content sits below the anchor with no arrow. Only outside touches close it, so taps
        // on its buttons reach their listeners.
        return SimpleTooltip.Builder(this)
            .anchorView(anchorView)
            .gravity(Gravity.BOTTOM)
            .contentView(v)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .arrowColor(ContextCompat.getColor(activity, R.color.colorWhite))
            .backgroundColor(ContextCompat.getColor(activity, R.color.background_material_light))
            .margin(0f)
            .onDismissListener(object : SimpleTooltip.OnDismissListener {
                override fun onDismiss(tooltip: SimpleTooltip?) {}
            })
            .build()
    }

    //------------------------------------------------------------------

    private fun getButtonImageList(): ArrayList<AppCompatImageView> {
        // Keeps the same tool order as getButtonTextList, so imageAndTextSelector treats icon i
        // and label i as one button.
        val list = ArrayList<AppCompatImageView>()
        list.add(binding.ivEffect)
        list.add(binding.ivFrame)
        list.add(binding.ivBrush)
        list.add(binding.ivAddText)
        list.add(binding.ivSticker)
        return list
    }

    //------------------------------------------------------------------

    private fun getButtonTextList(): ArrayList<AppCompatTextView> {
        val list = ArrayList<AppCompatTextView>()
        list.add(binding.txtEffect)
        list.add(binding.txtFrame)
        list.add(binding.txtBrush)
        list.add(binding.txtAddText)
        list.add(binding.txtSticker)
        return list
    }

    //------------------------------------------------------------------

    private fun getControllerList(): ArrayList<ViewGroup> {
        // Only four panels are listed; the text tool has none, so showing text hides every panel.
        val list = ArrayList<ViewGroup>()
        list.add(binding.llEffect)
        list.add(binding.llFrames)
        list.add(binding.llBrush)
        list.add(binding.llSticker)
        return list
    }
    //------------------------------------------------------------------

    private fun onApplyFilterClick(v: View) {
        // One button does two things. If the whole picture is already covered, the dialog offers
        // to reset to the original; otherwise it offers to apply the effect to the whole picture.
        if (binding.mosaicView.isFilledWholeMosaic()) {
            showValidationDialog(getString(R.string.txt_question_reset_original_image), ResetMosaicConfirm())
        } else {
            showValidationDialog(getString(R.string.txt_question_apply_effect_whole_image), ApplyMosaicConfirm())
        }
    }
    //------------------------------------------------------------------

    private fun onMosaicUndoClick(v: View) {
        // The mosaic view keeps its own undo history, separate from the drawing view.
        binding.mosaicView.onClickUndo()
    }
    //------------------------------------------------------------------

    private fun onMosaicRedoClick(v: View) {
        binding.mosaicView.onClickRedo()
    }

    //------------------------------------------------------------------

    private fun disableErase() {
        // Leaves eraser mode by unselecting the eraser, hiding its size bar and turning erase off.
        // It then sets the color back, replacing a selectColor of 0 with black so the pen does not
        // draw with a fully transparent color.
        binding.btnEraser.unSelected()
        bottomAnimationToggle(binding.eraserController, false)
        binding.myDrawView.setErase(false)
        isEraserMode = false
        binding.myDrawView.setColor(if (selectColor == 0) Color.BLACK else selectColor)
    }
    //------------------------------------------------------------------

    private fun onEraserClick(v: View) {
        // Called with no argument, it clears every brush highlight before the eraser is selected.
        selectorBrushControllerImageBtn()
        binding.btnEraser.selected()
        bottomAnimationToggle(binding.eraserController, true)
        // The preview scale is width / 100 with a 0.15 floor. For example, the default 20 gives
        // 0.2, and 10 gives 0.1, which is raised to 0.15.
        val growDouble = 0.15f.coerceAtLeast(eraserWidthSize / 100.0F)
        binding.widthBrushPreview.scaleX = growDouble
        binding.widthBrushPreview.scaleY = growDouble
        binding.seekBarEraser.progress = eraserWidthSize
        onEraserSelect(eraserWidthSize)
        // Each time the eraser is chosen, a new listener replaces the earlier one, and every move
        // stores the width and applies it.
        binding.seekBarEraser.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                eraserWidthSize = i
                val grow = 0.15f.coerceAtLeast(eraserWidthSize / 100.0F)
                binding.widthBrushPreview.scaleX = grow
                binding.widthBrushPreview.scaleY = grow
                onEraserSelect(eraserWidthSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
    //------------------------------------------------------------------

    private fun onClearBrushClick(v: View) {
        // Asks before clearing, and ClearDrawingYesClickListener is run only on Okay.
        showValidationDialog(getString(R.string.txt_clear_all_brush_strokes), ClearDrawingYesClickListener(this))
    }
    //------------------------------------------------------------------

    private fun onEffectClick(v: View) {
        // The handler acts only when preventDoubleClick returns true. The frame, brush, text,
        // sticker and save handlers are gated the same way.
        if (preventDoubleClick()) {
            selectedModule = binding.btnEffect
            binding.myDrawView.setAllDisable(true)
            binding.mosaicView.setMosaicEnabled(true)
            showHideView(binding.llEffect, true)
        }
    }
    //------------------------------------------------------------------

    private fun onFrameClick(v: View) {
        if (preventDoubleClick()) {
            selectedModule = binding.btnFrame
            // The frame panel turns drawing off but leaves the mosaic's input state as it was.
            binding.myDrawView.setAllDisable(true)
            showHideView(binding.llFrames, true)
        }
    }
    //------------------------------------------------------------------

    private fun onBrushClick(v: View) {
        if (preventDoubleClick()) {
            selectedModule = binding.btnBrush
            binding.myDrawView.setAllDisable(false)
            binding.mosaicView.setMosaicEnabled(false)
            // On the first entry with no brush and no eraser, the pencil is chosen by simulating
            // its click. Otherwise the previous tool is kept.
            if (selectedBrush == null && !isEraserMode) {
                disableErase()
                binding.btnPencil.performClick()
            }
            showHideView(binding.llBrush, true)
        }
    }
    //------------------------------------------------------------------

    private fun onTextClick(v: View) {
        if (preventDoubleClick()) {
            // Text has no panel, so the editor opens and all panels hide, while selectedModule
            // keeps naming the previous panel.
            openTextFragment()
            showHideView()
        }
    }
    //------------------------------------------------------------------

    private fun onStickerClick(v: View) {
        if (preventDoubleClick()) {
            selectedModule = binding.btnSticker
            binding.myDrawView.setAllDisable(true)
            showHideView(binding.llSticker, true)
        }
    }
    //------------------------------------------------------------------

    private fun onSaveClick(v: View) {
        if (preventDoubleClick()) {
            // Saves straight away when checkPermissions returns true. Otherwise a later grant
            // arrives in onPermissionAllow with key "save", which calls saveImage.
            if (checkPermissions("save")) {
                saveImage()
            }
        }
    }

    //------------------------------------------------------------------

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    //------------------------------------------------------------------

    private fun selectPencilBrush(v: View) {
        // The pencil, crayon and watercolor brushes decode their texture bitmap on every click and
        // pass it to setBrushType. Each brush then sets color and width, records itself and
        // refreshes the highlights.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.pencil_thumb_60)
        binding.myDrawView.setBrushType(true, bitmap, 0f, false)
        binding.myDrawView.setColor(selectColor)
        binding.myDrawView.setPaintWidth(7, -1)
        selectedBrush = binding.btnPencil
        selectorBrushControllerImageBtn(binding.btnPencil)
    }
    //------------------------------------------------------------------

    private fun selectPenBrush(v: View) {
        // Only the pen and the marker set the drawer, to PEN and GLOW. The bitmap brushes keep
        // whichever drawer was set last, and erasing also sets PEN.
        binding.myDrawView.drawer = PhotoDeskDrawerView.Drawer.PEN
        binding.myDrawView.setBrushType(false, null, 0f, false)
        binding.myDrawView.setColor(selectColor)
        binding.myDrawView.setPaintWidth(10, -1)
        selectedBrush = binding.btnPen
        selectorBrushControllerImageBtn(binding.btnPen)
    }

    //------------------------------------------------------------------

    private fun selectFountainBrush(v: View) {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.brush_crayon)
        binding.myDrawView.setBrushType(true, bitmap, 4f, true)
        binding.myDrawView.setColor(selectColor)
        binding.myDrawView.setPaintWidth(60, -1)
        selectedBrush = binding.btnFountain
        selectorBrushControllerImageBtn(binding.btnFountain)
    }

    //------------------------------------------------------------------

    private fun selectMarkerBrush(v: View) {
        // The marker uses the glow drawer and its own setBrushTypeForGlowEffect instead of
        // setBrushType.
        binding.myDrawView.drawer = PhotoDeskDrawerView.Drawer.GLOW
        binding.myDrawView.setBrushTypeForGlowEffect(false, true, true)
        binding.myDrawView.setColor(selectColor)
        binding.myDrawView.setPaintWidth(10, -1)
        selectedBrush = binding.btnMarker
        selectorBrushControllerImageBtn(binding.btnMarker)
    }
    //------------------------------------------------------------------

    private fun selectWaterBrush(v: View) {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.paint_course_watercolor_brush)
        binding.myDrawView.setBrushType(true, bitmap, 4f, false)
        binding.myDrawView.setColor(selectColor)
        binding.myDrawView.setPaintWidth(25, -1)
        selectedBrush = binding.btnWaterBrush
        selectorBrushControllerImageBtn(binding.btnWaterBrush)
    }
    //------------------------------------------------------------------

    private fun undoDrawing(v: View) {
        // With two strokes or fewer, undo is dimmed after it runs. For example, two strokes become
        // one, so the paint list size is 1 and undo is made unclickable as well.
        if (binding.myDrawView.getPaintList().size <= 2) {
            binding.myDrawView.onClickUndo()
            binding.ivUndoBrush.alpha = 0.3f
            binding.ivRedoBrush.alpha = 1f
            binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
            binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 1
        } else {
            binding.ivRedoBrush.alpha = 1f
            binding.myDrawView.onClickUndo()
            binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
            binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0
        }
    }

    //------------------------------------------------------------------

    private fun redoDrawing(v: View) {
        // With fewer than two undone strokes, this redo empties the undo list, so redo is dimmed.
        // For example, one undone stroke is restored and none is left.
        if (binding.myDrawView.getUndoList().size < 2) {
            binding.myDrawView.onClickRedo()
            binding.ivUndoBrush.alpha = 1f
            binding.ivRedoBrush.alpha = 0.3f
            binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
            binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0
        } else {
            binding.ivUndoBrush.alpha = 1f
            binding.myDrawView.onClickRedo()
            binding.ivRedoBrush.isClickable = binding.myDrawView.getUndoList().size != 0
            binding.ivUndoBrush.isClickable = binding.myDrawView.getPaintList().size != 0
        }
    }

    //------------------------------------------------------------------

    private fun onImageClick(v: View) {
        if (checkPermissions("image")) {
            galleryDialog()
        }
    }

    //------------------------------------------------------------------

    private fun confirmAction(dialog: Dialog, listener: YesClickListener?) {
        // The dialog closes before the listener runs, so any dialog the listener opens is not
        // stacked on top of this one.
        dialog.dismiss()
        listener?.onYesClick()
    }

    //------------------------------------------------------------------

    private fun captureAndSave() {
        // Captures relativeLayout, the container adjustLayoutAction sizes the layers to, and hands
        // the bitmap to SaveBitmapLambda.
        getBitmapFromView(binding.relativeLayout, isForSave = true, callback = SaveBitmapLambda(this))
    }

    //------------------------------------------------------------------

    private fun galleryAction(tooltip: SimpleTooltip) {
        tooltip.dismiss()
        // Zooms back out before leaving for the picker.
        binding.zoomLayout.zoomTo(binding.zoomLayout.getMinZoom(), true)
        galleryIntent()
    }

    //------------------------------------------------------------------

    private fun cameraAction(tooltip: SimpleTooltip) {
        tooltip.dismiss()
        binding.zoomLayout.zoomTo(binding.zoomLayout.getMinZoom(), true)
        cameraIntent()

    }

    //------------------------------------------------------------------

    private fun adjustLayoutAction() {
        // The cast needs relativeLayout's parent to supply FrameLayout params, or it throws.
        val relativeParams = (binding.relativeLayout.layoutParams) as FrameLayout.LayoutParams
        relativeParams.width = binding.zoomLayout.width
        relativeParams.height = binding.zoomLayout.height
        binding.relativeLayout.layoutParams = relativeParams
        // The layers' params are changed in place; the assignment to relativeLayout just above
        // requests the layout pass that applies them.
        binding.mainImageView.layoutParams.width = relativeParams.width
        binding.mainImageView.layoutParams.height = relativeParams.height
        binding.mosaicView.layoutParams.width = relativeParams.width
        binding.mosaicView.layoutParams.height = relativeParams.height
        binding.myDrawView.layoutParams.width = relativeParams.width
        binding.myDrawView.layoutParams.height = relativeParams.height
        binding.stickerView.layoutParams.width = relativeParams.width
        binding.stickerView.layoutParams.height = relativeParams.height
        binding.mainFrameImageView.layoutParams.width = relativeParams.width
        // filePath is set only when the intent carries isFromPastDrawing, and it then holds the
        // imageUrl extra.
        binding.mainFrameImageView.layoutParams.height = relativeParams.height
        // Load the last saved image, or start a new editor
        filePath?.let { path -> uiScope.launch { loadSourceImage(path) } }
            ?: uiScope.launch { loadDefaultImage() }
    }

    //------------------------------------------------------------------

    interface YesClickListener {
        /**
         * Runs only when the user picks Okay in showValidationDialog.
         */
        fun onYesClick()
    }

    companion object {
        // Java-static forms the up.asdf.qwer PhotoPadClickListener dispatcher calls.
        @JvmStatic fun onBackClick(activity: PhotoPadActivity, v: View) = activity.onBackClick(v)
        @JvmStatic fun onImageClick(activity: PhotoPadActivity, v: View) = activity.onImageClick(v)
        @JvmStatic fun onEffectClick(activity: PhotoPadActivity, v: View) = activity.onEffectClick(v)
        @JvmStatic fun onFrameClick(activity: PhotoPadActivity, v: View) = activity.onFrameClick(v)
        @JvmStatic fun onBrushClick(activity: PhotoPadActivity, v: View) = activity.onBrushClick(v)
        @JvmStatic fun onTextClick(activity: PhotoPadActivity, v: View) = activity.onTextClick(v)
        @JvmStatic fun onStickerClick(activity: PhotoPadActivity, v: View) = activity.onStickerClick(v)
        @JvmStatic fun onSaveClick(activity: PhotoPadActivity, v: View) = activity.onSaveClick(v)
        @JvmStatic fun onMosaicUndoClick(activity: PhotoPadActivity, v: View) = activity.onMosaicUndoClick(v)
        @JvmStatic fun onMosaicRedoClick(activity: PhotoPadActivity, v: View) = activity.onMosaicRedoClick(v)
        @JvmStatic fun onApplyFilterClick(activity: PhotoPadActivity, v: View) = activity.onApplyFilterClick(v)
        @JvmStatic fun undoDrawing(activity: PhotoPadActivity, v: View) = activity.undoDrawing(v)
        @JvmStatic fun redoDrawing(activity: PhotoPadActivity, v: View) = activity.redoDrawing(v)
        @JvmStatic fun selectPencilBrush(activity: PhotoPadActivity, v: View) = activity.selectPencilBrush(v)
        @JvmStatic fun selectPenBrush(activity: PhotoPadActivity, v: View) = activity.selectPenBrush(v)
        @JvmStatic fun selectFountainBrush(activity: PhotoPadActivity, v: View) = activity.selectFountainBrush(v)
        @JvmStatic fun selectMarkerBrush(activity: PhotoPadActivity, v: View) = activity.selectMarkerBrush(v)
        @JvmStatic fun selectWaterBrush(activity: PhotoPadActivity, v: View) = activity.selectWaterBrush(v)
        @JvmStatic fun onEraserClick(activity: PhotoPadActivity, v: View) = activity.onEraserClick(v)
        @JvmStatic fun onClearBrushClick(activity: PhotoPadActivity, v: View) = activity.onClearBrushClick(v)

        // ScanCompletedListener's last branch: the saved photo needs nothing after its scan.
        @JvmStatic
        fun onScanComplete(path: String, uri: Uri?) {
        }

        // PhotoPadActionRunnable's branches 3 and 4.
        @JvmStatic
        fun adjustLayoutSize(activity: PhotoPadActivity) = activity.adjustLayoutAction()

        @JvmStatic
        fun captureAndSave(activity: PhotoPadActivity) = activity.captureAndSave()

        // PhotoPadUndoListener: the sticker tabs' titles and the mosaic's undo/redo buttons.
        @JvmStatic
        fun configureTab(activity: PhotoPadActivity, tab: TabLayout.Tab, position: Int) = activity.configureTab(tab, position)

        @JvmStatic
        fun updateMosaicButtons(activity: PhotoPadActivity) {
            // Follows the same rule as the drawing buttons: redo follows the redo path list and
            // undo the drawn path list. An empty list dims its button to 0.3 and blocks clicks.
            activity.binding.ivRedoMosaic.isClickable = activity.binding.mosaicView.mTouchPathsToRedo.size != 0
            activity.binding.ivRedoMosaic.alpha = if (activity.binding.mosaicView.mTouchPathsToRedo.size != 0) 1f else 0.3f
            activity.binding.ivUndoMosaic.isClickable = activity.binding.mosaicView.mTouchPaths.size != 0
            activity.binding.ivUndoMosaic.alpha = if (activity.binding.mosaicView.mTouchPaths.size != 0) 1f else 0.3f
        }

        // The reset dialog's cancel button (HomeActivityClickListener2's last branch).
        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) = dialog.dismiss()
    }

    //------------------------------------------------------------------

    private inner class TextStickerEditListener(private val sticker: TextSticker, private val activity: PhotoPadActivity) : TextEditorDialogFragment.TextEditorListener {
        override fun onBackButton() {
            Timber.e("onBackButton call ----- ")
        }

        override fun onDone(properties: AddTextProperties, fragment: TextEditorDialogFragment) {
            // Applies the new properties to the same sticker object, which replace then swaps into
            // the sticker view before the redraw.
            sticker.setAddTextProperties(properties)
            activity.binding.stickerView.replace(sticker)
            activity.binding.stickerView.invalidate()
            fragment.dismiss()
        }
    }

    //------------------------------------------------------------------

    private inner class ApplyMosaicConfirm : YesClickListener {
        override fun onYesClick() {
            // Fills the whole picture with the effect. The view reports through the callback
            // whether to switch to eraser mode, and that value is passed straight back to it.
            binding.mosaicView.applyEffectMosaicAllArea(eraserModeCallback = { eraserMode ->
                binding.mosaicView.setEraserMode(
                    eraserMode
                )
            })
        }
    }

    //------------------------------------------------------------------

    private inner class ResetMosaicConfirm : YesClickListener {
        override fun onYesClick() {
            // Clears the mosaic and puts the plain effect icon back on the apply button.
            binding.mosaicView.reset()
            binding.ivApplyFilter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.pd_ic_effect))
        }
    }

    //------------------------------------------------------------------

    private inner class AddStickerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // A broadcast without a position yields -1.
                val categoryPosition = intent.getIntExtra("position", -1)
                binding.viewPager.currentItem = categoryPosition
            }
        }
    }

    //------------------------------------------------------------------

    private inner class SaveBitmapCallback : (Bitmap?) -> Unit {

        /**
         * On success this undoes every lock set in saveImage and records the saved path through
         * saveToDB. The fail callback also undoes the locks set in saveImage, so editing can
         * continue if the save fails.
         */
        override fun invoke(bitmap: Bitmap?) {
            // FILE_PADS_FRAME and true are passed through unchanged. The success path receives the
            // saved path, which saveToDB records after the unlock.
            saveBitmapToGallery(
                bitmap, FILE_PADS_FRAME, true,
                MediaScannerConnection.OnScanCompletedListener { _, _ -> },
                successResult = {
                    unlockAfterSave()
                    saveToDB(it)
                },
                failResult = { unlockAfterSave() }
            )
        }

        /**
         * Reverses the locks set in saveImage. Canvas input comes back through the active panel
         * rather than turning both canvases on.
         */
        private fun unlockAfterSave() {
            binding.ivShare.isEnabled = true
            binding.ivShare.alpha = 1f
            binding.stickerView.isLocked = false

            handleMosaicAndDrawEnableDisable()
        }
    }

    //------------------------------------------------------------------

    private inner class ImageFilterSelectListener : FilterItemListener {
        override fun onFitlerItemSelect(filterModel: FilterModel, position: Int) {
            // Forwards the pick to the adapter, which marks that entry as selected.
            filterAdapter.selectItem(filterModel, position)
        }
    }

    //------------------------------------------------------------------

    private inner class FrameItemListener : FrameListener {
        override fun onFrameSelect(frameModel: FrameModel, position: Int) {
            frameAdapter.selectItem(frameModel, position)
        }
    }

    //------------------------------------------------------------------

    private inner class ColorItemListener : ColorListener {
        override fun onColorSelect(color: Int) {
            // A palette tap and the eye dropper both set the shared color, push it to the drawing
            // view and retint the current brush button. With no brush chosen yet, the call with
            // null clears the brush highlights.
            selectColor = color
            binding.myDrawView.setColor(color)
            selectorBrushControllerImageBtn(selectedBrush)
        }

        override fun onEyeDropperColorSelect(color: Int) {
            selectColor = color
            binding.myDrawView.setColor(color)
            selectorBrushControllerImageBtn(selectedBrush)
        }

        override fun onEyeDropperIconClick() {
            // not in use
        }
    }

    //------------------------------------------------------------------

    inner class ViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            // The page count follows fragmentList, which setupAndHandleSticker fills with one
            // entry per category.
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the fragment already held in the list rather than a new one, after setting
            // its catName argument from titleList at the same position.
            val fragment = fragmentList[position]
            fragment.arguments = bundleOf("catName" to titleList[position])
            return fragment
        }
    }
}
