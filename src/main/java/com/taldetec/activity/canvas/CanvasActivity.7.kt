package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.preventDoubleClick
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.colorpicker.ColorPickerDialogListener
import com.vk.module.sticker.DrawableSticker
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener, SelectBrushListener,
    ImageSelectListener, StickerView.OnStickerOperationListener, SelectPermissionListener, UndoRedoListener,
    TouchListener, PassTouchListener {

    private val minimumClickInterval = 800
    private var lastClickTime: Long = 0
    private var isTextMode = false

    var isShapeMode = false
    private var isShapeModeFill = false
    var stickerBitmap: Bitmap? = null
    lateinit var stickerView: StickerView
    var isRulerDisplay = false
    private var eraserWidthSize = 0
    var isEraserMode = false

    lateinit var myDrawView: DrawerView

    var selectColor = 0

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed() // Simply work as onBackPressed
            R.id.ivfullScreen -> if (preventDoubleClick()) toggleFullScreen(true)
            R.id.ivNormalScreen -> if (preventDoubleClick()) toggleFullScreen(false)
            R.id.ivBackgroundImage -> {
                // Uses the 800 ms gate shared through lastClickTime rather than
                // preventDoubleClick(). A tap within 800 ms of any other gated button (brush or
                // background) is dropped too, not just a repeat of this one.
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

                    if (!isDrawingCanvasEmpty()) {
                        setTintColor(binding.ivAdd, R.color.colorAccent)

                        commonDialog(getString(R.string.new_drawing_title), getString(R.string.new_drawing_message),
                            "", "", onClickDialogClickInterface(this))
                    } else {
                        // On an empty canvas, the background image is still cleared before the
                        // toast, so add and reset always remove a leftover background.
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

                if (!isDrawingCanvasEmpty()) {
                    setTintColor(binding.ivRest, R.color.colorAccent)

                    commonDialog(getString(R.string.reset_title), getString(R.string.reset_message),
                        "", getString(R.string.txt_yes), object : BaseActivity.CommonDialogClickInterface {
                            override fun onClickDialogBtn(view: View?, dialog: AlertDialog,
                                                          binding: CommonDialogBinding) {
                                resetEverything()
                                dialog.dismiss()
                            }
                            override fun onDialogDismiss() {
                                setTintColor(binding.ivRest, R.color.default_icon_color)
                                setTintColor(binding.ivAdd, R.color.default_icon_color)
                                // After a confirmed reset, the earlier disable calls have already
                                // cleared these modes. This when block therefore mostly falls
                                // through to the brush.
                                selectorBottomImageBtn(when {
                                    isRulerDisplay -> binding.ivScale
                                    isShapeMode -> binding.ivShape
                                    isEraserMode -> binding.ivEraser
                                    else -> binding.ivBrush
                                })
                                enableLayerIfLayerNotLockOrHidden()
                            }
                        }, isCancelable = false, positiveBtnVisibility = true, negativeBtnVisibility = false)
                } else {
                    binding.ivCanvasBackground.setImageBitmap(null)
                    showToast(getString(R.string.error_drawing_empty))
                }
            }

            R.id.ivSave -> {
                if (isRulerDisplay) disableRuler()

                if (!isDrawingCanvasEmpty()) {
                    // Save and share prepare the canvas the same way. Drawing input is disabled,
                    // the background is hidden and the view is zoomed out to minZoom without
                    // animation. Stickers are then locked and flattened into stickerBitmap so the
                    // drawer view can include them.
                    myDrawView.setAllDisable(true)
                    binding.ivCanvasBackground.visibility = View.INVISIBLE
                    binding.relProgress.visibility = View.VISIBLE
                    binding.zoomLayout.realZoomTo(binding.zoomLayout.minZoom, false)

                    // Stickers must be locked before createBitmap so that selection handles and
                    // further edits do not end up in the flattened image.
                    stickerView.setLocked(true)
                    stickerBitmap = stickerView.createBitmap()
                    myDrawView.setStickerBitmap(stickerBitmap, null)

                    endAnimationToggle(binding.layerSheet, false)

                    if (checkPermissions("save")) {
                        // The 850 ms delay lets the zoom reset, the hidden background and the
                        // sticker bitmap handed to myDrawView settle before CanvasActionRunnable
                        // action 8 runs. If checkPermissions("save") is false, nothing is posted
                        // and the canvas stays disabled with the progress view showing.
                        Handler(Looper.getMainLooper()).postDelayed(CanvasActionRunnable(this, 8), 850)
                    }
                } else showToast(getString(R.string.error_drawing_empty))
            }

            R.id.ivShare -> {
                if (preventDoubleClick()) {
                    if (isRulerDisplay) disableRuler()

                    if (!isDrawingCanvasEmpty()) {
                        myDrawView.setAllDisable(true)
                        binding.ivCanvasBackground.visibility = View.INVISIBLE
                        binding.relProgress.visibility = View.VISIBLE
                        binding.zoomLayout.realZoomTo(binding.zoomLayout.minZoom, false)

                        stickerView.setLocked(true)
                        stickerBitmap = stickerView.createBitmap()
                        myDrawView.setStickerBitmap(stickerBitmap, null)

                        endAnimationToggle(binding.layerSheet, false)

                        // Share does not check permissions, unlike save. It always posts action 9
                        // after the same 850 ms settle delay.
                        Handler(Looper.getMainLooper()).postDelayed(CanvasActionRunnable(this, 9), 850)
                    } else showToast(getString(R.string.error_drawing_empty))
                }
            }

            R.id.ivSelectedBrushImage -> {
                if (isEraserMode) disableErase()
                if (isTextMode) disableTextMode()

                // The brush button is highlighted before the debounce check. A tap that is
                // rejected as too fast still moves the bottom-bar selection to the brush, but no
                // dialog opens.
                selectorBottomImageBtn(binding.ivBrush)

                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - lastClickTime
                if (elapsedTime <= minimumClickInterval) return
                lastClickTime = currentClickTime

                brushDialog()
            }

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

                // Undo and redo apply only to a layer that is neither locked nor hidden. Otherwise
                // onDisableAll is called with the drawer view instead.
                if (!myDrawView.isLayerLocked() && !myDrawView.isLayerHidden()) onClickUndo() else onDisableAll(myDrawView)
            }
            R.id.ivRedo -> {
                if (isRulerDisplay) disableRuler()

                if (!myDrawView.isLayerLocked() && !myDrawView.isLayerHidden()) onClickRedo() else onDisableAll(myDrawView)
            }

            R.id.ivLayers -> {
                // The layer sheet toggles. It is hidden if it is currently visible and shown if it
                // is not.
                endAnimationToggle(binding.layerSheet, !(binding.layerSheet.visibility == View.VISIBLE))
            }

            R.id.ivEraser -> {
                enableLayerIfLayerNotLockOrHidden()

                // The eraser button toggles. The first tap turns off shape and text mode
                // unconditionally, applies the stored eraserWidthSize and opens the eraser dialog.
                // A second tap while erasing calls disableErase.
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
                // The ruler is a DrawableSticker flagged with isRulerSticker. This activity is
                // registered as the sticker listener before the ruler is added, so ruler
                // operations reach it. Tapping again removes the ruler and returns the selection
                // to the brush.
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

                                // A returned color of 0 is not stored. Only the icon is tinted
                                // black, while the paint colour, width and style stay as they
                                // were.
                                if (color == 0) setTintColor(null, R.color.colorBlack, binding.ivColorPicker)
                                else {
                                    selectColor = color
                                    myDrawView.color = selectColor
                                    // After the colour changes, the paint width, opacity and fill
                                    // or stroke style are reapplied so the drawer view's paint
                                    // stays consistent with the current shape-fill setting.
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
                // Text can only be added to an unlocked, visible layer. Every active mode is
                // switched off before the text fragment opens, and the drawer view is put into
                // text mode only if the debounce allows it.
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

                // The image picker opens only when checkPermissions("image") returns true.
                // Otherwise the permission flow handles it.
                if (checkPermissions("image")) {
                    showImagePickerDialog()
                }
            }
        }
    }
}
