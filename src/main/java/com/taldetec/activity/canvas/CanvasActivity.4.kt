package com.taldetec.activity.canvas

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_ITEM_ID
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.DialogBgImageBinding
import com.taldetec.databinding.DialogBrushBinding
import com.taldetec.databinding.DialogLayerOptionsBinding
import com.taldetec.databinding.DialogShapesBinding
import com.taldetec.databinding.RowLayerBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.CanvasAndStickerModel
import com.taldetec.model.PastDrawingModel
import com.vk.module.sticker.StickerView
import de.hdodenhof.circleimageview.CircleImageView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

class CanvasActivity : BaseActivity(),
    View.OnClickListener,
    SelectBackgroundImageListener,
    SelectBrushListener,
    ImageSelectListener,
    StickerView.OnStickerOperationListener,
    SelectPermissionListener, UndoRedoListener,
    TouchListener, PassTouchListener {

    internal lateinit var myDrawView: DrawerView
    internal lateinit var stickerView: StickerView
    internal var isRulerDisplay = false
    internal var selectColor = 0
    internal var selectedBrushPos = 0

    val canvasAndStickerList: ArrayList<CanvasAndStickerModel> = ArrayList()
    private val canvasAndStickerUndoList: ArrayList<CanvasAndStickerModel> = ArrayList()
    private var backgroundBitmap: Bitmap? = null

    private var isShowRatingDialog = false

    /**
     * Returns the canvas to the default state: black pen, no background, no stickers, minimum
     * zoom, and the layer list rebuilt through clearAllLayers.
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
            binding.zoomLayout.minZoom,
            false
        )
        binding.llSaveSticker.visibility = View.GONE
        binding.llBottomView.visibility = View.VISIBLE
        myDrawView.isTextMode(false)
        // Called after clear() and setting text mode off.
        myDrawView.addValue()
        selectColor = 0
        backgroundBitmap = null
        clearAllLayers()
        setTintColor(null, R.color.colorBlack, binding.ivColorPicker)
        setTintColor(binding.ivUndo, R.color.colorUnselected)
        setTintColor(binding.ivRedo, R.color.colorUnselected)
    }

    /**
     * The record is stored before any dialog is shown; drafts skip both dialogs.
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
                                // Accepting the dialog clears the whole canvas for a new drawing.
                                resetEverything()
                                dialog.dismiss()
                            }
                        }, isBtnUp = true, isBtnRight = true)
                } else {
                    commonDialog(getString(R.string.txt_drawing_save_success),
                        "",
                        "",
                        "",
                        object : CommonDialogClickInterface {
                            override fun onDialogDismiss() {
                                // The share starts only when the dialog is dismissed, not when its
                                // button is tapped.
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
                        isBtnUp = true,
                        isBtnRight = true,
                        showCross = true,
                        cancelable = true
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveToDB(absolutePath: String, isDraft: Boolean) {
        // Nothing is stored or scanned when the intent carries no canvas size.
        intent.getStringExtra(KEY_CANVAS_SIZE)?.let { sizes ->
            if (isDraft) {
                // Without an item id a new record is stored; with one, the record with that id is
                // overwritten, so reopening a saved drawing updates it instead of duplicating it.
                if (!intent.hasExtra(KEY_ITEM_ID)) {
                    paintApplication.pastDrawingModelBox.put(
                        PastDrawingModel(
                            path = absolutePath,
                            canvasSize = sizes,
                            color = selectColor,
                            type = "TYPE_DRAFT"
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
                            path = absolutePath,
                            canvasSize = sizes,
                            color = selectColor,
                            type = "TYPE_GALLERY"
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
            // Makes the saved file visible to other apps through the media store; the completion
            // callback does nothing.
            MediaScannerConnection.scanFile(
                activity,
                listOf(absolutePath).toTypedArray(),
                null
            ) { _, _ -> }
        }
    }

    fun saveToInternalStorage(bitmapImage: Bitmap): String {
        // Always writes to the same cache file, so each call replaces the previous bitmap.
        val myPath = File(activity.cacheDir.toString() + "/drawing.png")
        // On an IOException the error is only printed and the path is still returned, so the file
        // at that path may be missing or stale.
        try {
            val stream: OutputStream = FileOutputStream(myPath)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return myPath.absolutePath
    }

    fun selectorBottomImageBtn(view: AppCompatImageView?) {
        // Exactly the given button gets the accent tint; passing null or a view not in the list
        // resets all of them.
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

    private fun setTintColor(
        image: AppCompatImageView?,
        res: Int,
        circleImageView: CircleImageView? = null
    ) {
        // An icon counts as selected only when it is tinted with the accent color.
        image?.isSelected = (res == R.color.colorAccent)

        circleImageView?.let {
            // The ring always gets the accent color; other circle views show the picked color, or
            // the resource color when none is picked (selectColor 0).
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

        // Tinting the ring also marks the color picker button as selected.
        if (circleImageView == binding.ringBG) binding.btnColorPicker.isSelected = true
    }

    /**
     * layer list
     */
    private fun setupLayerRecyclerView() {
        binding.recLayer.apply {
            this.layoutManager = manager
            this.setAdapter(layerListAdapter)
        }
        // Only vertical drag and swipe remain, so layers are reordered and removed by up/down
        // gestures only.
        binding.recLayer.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)
        binding.recLayer.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
        binding.recLayer.disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)
        binding.recLayer.disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)

        binding.recLayer.setDragListener(object :
            OnItemDragListener<CanvasAndStickerModel> {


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

                // A drop at the same position needs no reordering, but the dropped layer is still
                // selected below.
                if (previousPosition != newPosition) {
                    // The backing list is reordered by removing the item and reinserting it at the
                    // drop index, so it matches the new adapter order.
                    canvasAndStickerList.remove(item)
                    canvasAndStickerList.add(newPosition, item)
                    //remove all drawer views and sticker views
                    layerListAdapter.getPaintModelList().forEach {
                        binding.relativeLayout.removeView(it.drawerView)
                        binding.relativeLayout.removeView(it.stickerView)
                    }
                    //add again drawer views and sticker views
                    layerListAdapter.getPaintModelList().forEach {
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
                layerListAdapter.setSelectedPos(newPosition, item)
            }
        })
        binding.recLayer.setSwipeListener(object :
            OnItemSwipeListener<CanvasAndStickerModel> {
            override fun onItemSwiped(
                position: Int,
                direction: OnItemSwipeListener.SwipeDirection,
                item: CanvasAndStickerModel
            ): Boolean {
                // Handle action of item swiped
                if (layerListAdapter.getPaintModelList().size > 1) {
                    removeItemFromList(position, item)
                } else {//do not remove the last layer
                    showToast("last layer cannot be removed.")
                    layerListAdapter.insertItem(position, item)
                    layerListAdapter.setSelectedPos(position, item)
                }
                // Returning false leaves the swipe to the list's own handling; the removal or
                // reinsertion above has already updated the adapter.
                return false
            }
        })
        binding.btnAddLayer.cvCardView.setOnClickListener {
            // The layer count is capped at 10; the check uses the backing list, not the adapter
            // list.
            if (canvasAndStickerList.size < 10) {
                // clear undo list when new layer added
                canvasAndStickerUndoList.clear()
                myDrawView.combinedUndoList.clear()
                handleUndoRedoEnableDisable()

                val addedItem = layerListAdapter.addNewItemInStack(zoomLayout = binding.zoomLayout)
                addCanvasAndStickerToRelativeLayout(
                    layerListAdapter.getPaintModelList(),
                    addedItem
                )
                // The new layer is appended at the end, so the last index is both scrolled to and
                // selected.
                binding.recLayer.smoothScrollToPosition(layerListAdapter.getPaintModelList().size - 1)
                layerListAdapter.setSelectedPos(
                    layerListAdapter.getPaintModelList().size - 1,
                    addedItem
                )
            } else {
                showToast("you can't add more than 10 layers.")
            }
        }

    }

    @SuppressLint("InflateParams")
    private fun shapeDialog() {

        // This local binding shadows the activity's binding, so the anchor icon is reached through
        // this.binding.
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

    private fun showBGList(dialogBinding: DialogBgImageBinding) {
        dialogBinding.rvBackgroundListImage.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = backgroundImageAdapter
        }
        // Inverse of the listener's mapping (alpha = progress / 100 + 0.01), so the thumb starts
        // where the current opacity is; e.g. alpha 0.51 gives progress 50.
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
                // The 0.01 offset keeps the background from reaching alpha 0 at progress 0;
                // progress 100 gives 1.01.
                binding.ivCanvasBackground.alpha = progress / 100f + 0.01f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun showBrushList(dialogBinding: DialogBrushBinding) {
        dialogBinding.rvBrushListImage.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = brushAdapter
            setHasFixedSize(true)
        }
        brushAdapter.giveDialogBinding(dialogBinding)
        brushAdapter.notifyDataSetChanged()
        // Scrolls the list so the current brush is in view when the dialog opens.
        dialogBinding.rvBrushListImage.scrollToPosition(selectedBrushPos)
    }

    @SuppressLint("InflateParams")
    fun showLayerOptionsDialog(
        binding: RowLayerBinding, paintModel: CanvasAndStickerModel, layerPosition: Int
    ): SimpleTooltip {
        val dialogBinding = DialogLayerOptionsBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_layer_options, null)
        )
        // The tooltip is built before the option handlers are attached and is returned without
        // being shown, so the caller decides when to show it.
        val tooltip: SimpleTooltip = buildToolTipDialog(binding.cvCard, dialogBinding.root, Gravity.START)
        handleLayerOptionsDialog(
            dialogBinding,
            paintModel, layerPosition

        )
        return tooltip
    }


}
