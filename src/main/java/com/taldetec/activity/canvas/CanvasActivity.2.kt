package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.BrushTypeAdapter
import com.taldetec.adapter.LayerListAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.DialogEraserBinding
import com.taldetec.databinding.DialogLayerOptionsBinding
import com.taldetec.databinding.DialogShapesBinding
import com.taldetec.databinding.DialogWidthBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.BrushModel
import com.taldetec.model.CanvasAndStickerModel
import com.taldetec.utilities.LinearLayoutManagerWrapper
import com.vk.module.sticker.StickerView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import kotlinx.coroutines.async

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
    SelectBrushListener, ImageSelectListener, StickerView.OnStickerOperationListener,
    SelectPermissionListener, UndoRedoListener, TouchListener, PassTouchListener {
    private lateinit var myDrawView: DrawerView
    private var stickerBitmap: Bitmap? = null
    private lateinit var stickerView: StickerView

    internal var selectedBrushPos = 0

    private var isBrushSelected = false
    private val brushList by lazy { arrayListOf<BrushModel>() }

    private val brushAdapter by lazy { BrushTypeAdapter(activity, brushList) }
    private val manager by lazy {
        LinearLayoutManagerWrapper(activity)
    }

    private val layerListAdapter by lazy { LayerListAdapter(activity, this) }

    private var canvasAndStickerList = ArrayList<CanvasAndStickerModel>()
    private var canvasAndStickerUndoList = ArrayList<CanvasAndStickerModel>()

    private fun getRulerPoint() {
        myDrawView.setRulerPoint(
            binding.stickerView.topLeftPoint, binding.stickerView.topRightPoint,
            binding.stickerView.bottomLeftPont, binding.stickerView.bottomRightPont
        )
    }

    private var tooltipLayerOptions: SimpleTooltip? = null

    var widthSize = 0
    var opacitySize = 0
    var eraserWidthSize = 0


    private fun handleEraser(dialogBinding: DialogEraserBinding) {
        // Preview scale is width / 100, held at 0.15 or more so small widths stay visible; width
        // 10 gives 0.15, width 50 gives 0.5.
        var scale: Float = eraserWidthSize / 100.toFloat()
        scale = scale.coerceAtLeast(0.15f)
        dialogBinding.strokePreview.scaleX = scale
        dialogBinding.strokePreview.scaleY = scale
        // Setting progress here may fire the listener below only if it is already attached; it is
        // attached after, so opening the dialog does not call onEraserSelect.
        dialogBinding.seekBarEraser.progress = eraserWidthSize

        dialogBinding.seekBarEraser.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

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

    private fun handleLayerOptionsDialog(
        binding: DialogLayerOptionsBinding,
        model: CanvasAndStickerModel,
        position: Int
    ) {
        binding.tvLockLyr.text =
            getString(if (model.isLayerLocked) R.string.unlock_layer else R.string.lock_layer)

        if (!model.isLayerHidden) {
            // Opacity slider is the inverse of the listener below: progress = (alpha - 0.01) *
            // 100, so alpha 1.0 shows as 99 and alpha 0.5 as 49. It is only read back when the
            // layer is visible, since a hidden layer's alpha would not reflect its opacity.
            binding.seekBarOpacity.progress =
                ((model.drawerView.alpha - 0.01F) * 100).toInt()
        }

        // the layer's opacity follows the seek bar
        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                // The 0.01 floor keeps a layer at progress 0 from reaching alpha 0; progress 100
                // gives alpha 1.01.
                model.drawerView.alpha = progress / 100f + 0.01f
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })

        binding.btnDuplicateLayer.setOnClickListener {
            // At most 10 layers; the duplicate is refused once the list already holds 10.
            if (canvasAndStickerList.size < 10) {
                // Both undo histories are emptied before the layer stack changes, so undo/redo
                // cannot replay steps recorded against the old layer order; the buttons are then
                // refreshed to match.
                canvasAndStickerUndoList.clear()
                myDrawView.combinedUndoList.clear()
                handleUndoRedoEnableDisable()
                val newCanvasAndSticker =
                    layerListAdapter.addNewItemInStack(position + 1, this@CanvasActivity.binding.zoomLayout)
                newCanvasAndSticker.isLayerLocked = model.isLayerLocked
                newCanvasAndSticker.isLayerHidden = model.isLayerHidden
                addCanvasAndStickerToRelativeLayout(layerListAdapter.paintModelList, newCanvasAndSticker)
                // Strokes are copied only after the new layer is attached to the layout.
                newCanvasAndSticker.drawerView.copyDrawer(model.drawerView)

                layerListAdapter.setSelectedPos(position + 1, newCanvasAndSticker)
            } else {
                showToast("you can't add more than 10 layers.")
            }
        }

        binding.btnClearLayer.setOnClickListener {
            model.stickerView.removeAllStickers()
            model.drawerView.clear()
            // After clearing, addValue is called on the emptied drawer; clear alone is not the
            // whole reset.
            model.drawerView.addValue()
            tooltipLayerOptions?.let {
                it.dismiss()
                tooltipLayerOptions = null
            }
        }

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

        // The last remaining layer cannot be deleted, so the button is hidden when one layer or
        // none is left.
        if (canvasAndStickerList.size <= 1)
            binding.btnDeleteLayer.visibility = View.GONE

        binding.btnDeleteLayer.setOnClickListener {
            val dialog = MaterialAlertDialogBuilder(this@CanvasActivity)
                .setMessage(getString(R.string.txt_confirm_delete_layer))
                .setPositiveButton(getString(R.string.txt_delete)) { _, _ ->
                    if (position == 0) {
                        // Deleting the first layer selects the one that moves into index 0; the
                        // size check guards against an empty list after deletion.
                        if (canvasAndStickerList.size > 1) {
                            val position = 0
                            layerListAdapter.deleteItemInStack(
                                position,
                                this@CanvasActivity.binding.zoomLayout,
                                stickerView
                            )
                            layerListAdapter.setSelectedPos(
                                position,
                                canvasAndStickerList[position]
                            )
                        }
                    } else if (position == canvasAndStickerList.size - 1) {
                        // Deleting the top layer selects the one below it, pos - 1, read after
                        // deletion, so the index is still in range.
                        val pos = canvasAndStickerList.lastIndex
                        layerListAdapter.deleteItemInStack(pos, this@CanvasActivity.binding.zoomLayout, stickerView)
                        layerListAdapter.setSelectedPos(pos - 1, canvasAndStickerList[pos - 1])
                    } else {
                        layerListAdapter.deleteItemInStack(
                            position,
                            this@CanvasActivity.binding.zoomLayout,
                            stickerView
                        )
                        // Deleting a middle layer selects the layer that slides into the same
                        // index.
                        layerListAdapter.setSelectedPos(position, canvasAndStickerList[position])
                    }
                }.create()

            // The button is only available once the dialog is shown, so its colour is set in the
            // show listener.
            dialog.setOnShowListener {
                val d = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                d.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }
            dialog.show()
            // The options tooltip is closed as soon as the confirm dialog appears, whatever the
            // user chooses.
            tooltipLayerOptions?.let {
                it.dismiss()
                tooltipLayerOptions = null
            }
        }
    }

    private fun handleShapeSelection(binding: DialogShapesBinding) {
        binding.ivLine.setOnClickListener { onShapeSelect("line") }

        binding.ivCircle.setOnClickListener { onShapeSelect("circle") }

        binding.ivRect.setOnClickListener { onShapeSelect("rect") }

        binding.ivEllipse.setOnClickListener { onShapeSelect("ellipse") }

        binding.ivRectFill.setOnClickListener { onShapeSelect("rect_fill") }

        binding.ivCircleFill.setOnClickListener { onShapeSelect("circle_fill") }

        binding.ivEllipseFill.setOnClickListener { onShapeSelect("ellipse_fill") }
    }

    private suspend fun getBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        uiScope.async {
            // Returns null when there are no stickers or the drawer has no bitmap; callers must
            // then fall back to the drawer alone.
            if (stickerView.stickerCount != 0) {
                val inputCanvasBitmap = myDrawView.bitmap
                if (inputCanvasBitmap != null) {
                    // The output matches the drawer bitmap's size; stickers are drawn over the
                    // strokes, so they always end up on top.
                    val bitmapFinal = Bitmap.createBitmap(
                        inputCanvasBitmap.width,
                        inputCanvasBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val bitmapCanvas = Canvas(bitmapFinal)
                    val paint = Paint()
                    val matrix = Matrix()
                    bitmapCanvas.drawBitmap(inputCanvasBitmap, matrix, paint)
                    // The ruler is hidden and the view locked only while the sticker bitmap is
                    // captured, then both are restored, so neither the ruler nor selection handles
                    // appear in the export.
                    stickerView.hideShowRuler(true)
                    stickerView.setLocked(true)
                    stickerBitmap = stickerView.createBitmap()
                    bitmapCanvas.drawBitmap(stickerBitmap, matrix, paint)
                    stickerView.setLocked(false)
                    stickerView.hideShowRuler(false)
                    bitmap = bitmapFinal
                }

            }
        }.await()
        return bitmap

    }


    /**
     * A new list is built on every read, in the bottom bar's order.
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

    private fun handleWidth(binding: DialogWidthBinding) {
        binding.run {
            // selectedBrushPos must be a valid index into brushList or this throws.
            ivBrushImage.setImageResource(brushList[selectedBrushPos].imageThumb)
            brushTitle.text = brushList[selectedBrushPos].title
            seekBarWidth.progress = widthSize
            seekBarOpacity.progress = opacitySize
            // Opacity controls are shown only while a brush is selected; the eraser and shapes use
            // width alone.
            llOpacity.visibility = if (isBrushSelected) View.VISIBLE else View.GONE
            divider.visibility = if (isBrushSelected) View.VISIBLE else View.GONE
        }

        binding.seekBarWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                widthSize = progress
                // Each slider sends both current values, so changing one keeps the other's last
                // setting.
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
}
