package com.taldetec.activity.canvas

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.KEY_PAST_DRAWING_PATH
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.DialogLayerOptionsBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.CanvasAndStickerModel
import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.StickerView
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import timber.log.Timber

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener, SelectBrushListener, ImageSelectListener,  StickerView.OnStickerOperationListener,
    SelectPermissionListener, UndoRedoListener, TouchListener, PassTouchListener {

    private var isTextMode = false
    lateinit var myDrawView: DrawerView
    lateinit var stickerView: StickerView
    var pastDrawingPath: String? = null

    private var canvasAndStickerList: ArrayList<CanvasAndStickerModel> = ArrayList()
    private var canvasAndStickerUndoList: ArrayList<CanvasAndStickerModel> = ArrayList()
    var isDrawingSaved: Boolean = false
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
        // Redo and undo start clickable only if the drawer view already holds entries. Both icons
        // are tinted as unselected at startup.
        binding.ivRedo.isClickable = myDrawView.combinedUndoList.size != 0
        binding.ivUndo.isClickable = myDrawView.combinedList.size != 0
        setTintColor(binding.ivUndo, R.color.colorUnselected)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
        selectorBottomImageBtn(binding.ivBrush)
        myDrawView.setUndoRedoListener(this)
        myDrawView.initTouchLister(this)
        myDrawView.initPassTouchLister(this)
        // While the drawing is empty, zooming is off. setWillNotDraw(false) lets zoomLayout run
        // its own drawing.
        if (myDrawView.isDrawingEmpty()) {
            binding.zoomLayout.isZoomEnabled = false
            binding.zoomLayout.setWillNotDraw(false)
        }
        setImageSelectorListener(this)
        setPermissionListener(this)
    }

    private fun isDrawingCanvasEmpty(): Boolean {
        var isEmpty = true
        // The canvas counts as empty only if every layer's drawer view is empty. The loop stops at
        // the first layer that has content.
        for (item in layerListAdapter.getPaintModelList()) {
            if (!item.drawerView.isDrawingEmpty()) {
                isEmpty = false
                break
            }
        }
        return isEmpty
    }

    private fun onClickRedo() {
        // Stroke redo within the drawer view takes priority. Layer redo happens only when that
        // view has no combined undo entries left.
        if (myDrawView.combinedUndoList.size != 0) {
            if (myDrawView.combinedUndoList.size < 2) myDrawView.onClickRedoCombined()
            else myDrawView.onClickRedoCombined()

        } else {
            // With no layer to redo, ivRedo is made unclickable and the method returns before the
            // shared enable/disable update.
            if (canvasAndStickerUndoList.size == 0) {
                binding.ivRedo.isClickable = canvasAndStickerUndoList.size != 0
                return
            }
            val canvasAndStickerModel =
                canvasAndStickerUndoList[canvasAndStickerUndoList.size - 1]
            if (canvasAndStickerUndoList.size > 0) {
                // Index childCount - 2 keeps the restored layer below the last two children of
                // relativeLayout. The drawer view goes in first, then its sticker view at the same
                // offset, so the sticker view lands just above it.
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
                // The model is moved and not copied: it is appended to canvasAndStickerList and
                // the adapter, then taken off the undo list. This way a redone layer is never on
                // both lists at once.
                canvasAndStickerUndoList.remove(canvasAndStickerModel)
                // The restored layer becomes the selected one. Its position is the last index of
                // the adapter's list, e.g. with 3 layers after adding, position 2 is selected.
                layerListAdapter.setSelectedPos(
                    layerListAdapter.getPaintModelList().size - 1, canvasAndStickerModel
                )
                layerListAdapter.updateItem()
            } else setTintColor(binding.ivUndo, R.color.slight_light_gray)
        }
        // Both paths end here so the undo and redo buttons reflect the new list sizes.
        handleUndoRedoEnableDisable()
    }

    private fun onClickUndo() {
        if (!myDrawView.isDrawingEmptyForUndo()) {
            // Stroke undo on one layer stops once combinedUndoList holds 10 entries. At that point
            // the user only gets a toast and nothing is undone.
            if (myDrawView.combinedUndoList.size >= 10) {
                showToast("you can't undo more than 10 steps on single layer.")
            } else {
                myDrawView.onClickUndoCombined()
            }
        } else {
            // Layer undo runs only when the current layer has nothing left to undo. It needs more
            // than one layer, so the last layer is never removed here.
            if (canvasAndStickerList.size > 1) {
                // Both the model and its index come from the adapter's selected position. That
                // position is used to index canvasAndStickerList, so the two lists are expected to
                // share the same order.
                val stickerModel =
                    canvasAndStickerList[layerListAdapter.getSelectedPos()]
                val indexOfPaintModel = layerListAdapter.getSelectedPos()
                if (canvasAndStickerList.size == 1) {
                    showToast("last layer cannot be removed.")
                    return
                }
                // Removing the views first takes the layer off screen. The model is then pushed
                // onto canvasAndStickerUndoList so redo can add the same views back.
                binding.relativeLayout.removeView(stickerModel.drawerView)
                binding.relativeLayout.removeView(stickerModel.stickerView)
                layerListAdapter.removeItem(indexOfPaintModel)
                layerListAdapter.getPaintModelList().remove(stickerModel)
                canvasAndStickerUndoList.add(stickerModel)
                canvasAndStickerList.remove(stickerModel)

                // After removal the selection moves to the layer before the removed one. If index
                // 0 was removed, it stays at 0, which now holds the next layer. Example: removing
                // index 2 of 4 selects index 1.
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

    private fun openTextFragment() {
        TextEditorDialogFragment.show(this, isFullScreen, object :
            TextEditorDialogFragment.TextEditorListener {
            override fun onBackButton() {
                Timber.e("onBackButton call ----- ")
                myDrawView.isTextMode(false)
            }

            // The text sticker is added without extra placement handling. The sticker view is
            // unlocked so the new text can be moved right away.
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
        fun captureBitmapOnBackPressed(activity: CanvasActivity) = activity.backPressedCaptureBitmap()
        fun finishClickProgress(activity: CanvasActivity) = activity.clickDelayedCapture()
        fun dismissLockDialog(dialog: AlertDialog, view: View) =
            dismissLockDialogLambda(dialog, view)
        fun promptRating(activity: CanvasActivity) = activity.showRatingDialog()

        fun onLayerOptionsClicked(
            model: CanvasAndStickerModel,
            activity: CanvasActivity,
            dialogBinding: DialogLayerOptionsBinding,
            dialog: View
        ) = handleLayerOptionsDialog(model, activity, dialogBinding, dialog)


        fun onShapeOptionOne(activity: CanvasActivity, dialog: View) = handleShapeSelectionOne(activity, dialog)
        /**
         * relativeLayout, the drawer view and the sticker view are all sized to zoomLayout's
         * current width and height. This needs zoomLayout to be laid out already, or the sizes
         * will be zero.
         */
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

            // The starting size given to the drawer view matches the size applied to the layouts
            // above.
            activity.myDrawView.setStartingWidth(activity.binding.zoomLayout.width)
            activity.myDrawView.setStartingHeight(activity.binding.zoomLayout.height)

            if (activity.intent.hasExtra(KEY_PAST_DRAWING_PATH)) {
                activity.pastDrawingPath =
                    activity.intent.getStringExtra(KEY_PAST_DRAWING_PATH).toString()

                // The past drawing is decoded at once, but it is handed to the drawer view after a
                // 100 ms delay on the main thread. If decoding fails and returns null, nothing is
                // set, yet isDrawingSaved is still marked true.
                val bitmap = BitmapFactory.decodeFile(activity.pastDrawingPath)
                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (bitmap != null) activity.myDrawView.setGalleryOrCameraBitmap(bitmap)

                        },
                        100
                    )
                activity.isDrawingSaved = true
            }
        }

        fun onShapeOptionTwo(activity: CanvasActivity, dialog: View) = handleShapeSelectionTwo(activity, dialog)
    }

    /**
     * The back-press capture asks for a sketch-mode bitmap of relativeLayout. The other captures
     * use the default mode with their own callbacks.
     */
    private fun backPressedCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            isSketch = true,
            callback = backPressedBitmapCallback()
        )

    }

    /**
     * Each delayed-capture method hides the progress view first. It then posts a
     * CanvasActionRunnable with an action code (10, 11, 12 or 14) after a 250–300 ms delay.
     */
    private fun backPressedDelayedCapture() {
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
                CanvasActionRunnable(this@CanvasActivity, 10),
                300
            )
    }

    private fun clickCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = clickBitmapCallbackThree()
        )

    }

    private fun clickDelayedCapture() {
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 12),
            300
        )
        // The frame is invalidated right away, while the posted action runs later.
        binding.frameLayout.invalidate()
    }

    private fun clickCaptureBitmapSecond() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = clickBitmapCallbackFour()
        )
    }
    private fun clickDelayedCaptureSecond(){
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 11),
            250
        )
    }

    private fun permissionCaptureBitmap() {
        getBitmapFromView(
            binding.relativeLayout,
            callback = permissionBitmapCallback()
        )
    }
    private fun permissionDelayedCapture(){
        binding.relProgress.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            CanvasActionRunnable(this@CanvasActivity, 14),
            300
        )
    }
}
