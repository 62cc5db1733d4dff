package com.taldetec.activity.canvas

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTarget.forView
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.taldetec.KEY_IS_SHOWCASE_DISPLAYED_SD
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.ActivityCanvasBinding
import com.taldetec.databinding.DialogResetBinding
import com.taldetec.databinding.DialogWidthBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.PassTouchListener
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.listener.SelectBrushListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.CanvasAndStickerModel
import com.vk.module.sticker.StickerView

class CanvasActivity : BaseActivity(), View.OnClickListener, SelectBackgroundImageListener,
        SelectBrushListener, ImageSelectListener, StickerView.OnStickerOperationListener, SelectPermissionListener,
    UndoRedoListener, TouchListener, PassTouchListener {

    val binding: ActivityCanvasBinding by withOptionalViewBinding(ActivityCanvasBinding::inflate)

    lateinit var myDrawView: DrawerView
    lateinit var stickerView: StickerView

    private var canvasAndStickerList: ArrayList<CanvasAndStickerModel>? = null


    /**
     * Shared confirm dialog for a locked or hidden layer: z true clears the lock, z false clears
     * the hide. The layer only becomes editable again once neither flag is set.
     */
    private fun showLockAndHideHandlingDialog(s : String, s1 : String, z : Boolean = true) {
        val binding = DialogResetBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_reset, null))
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        val create = builder.create()
        val window = create.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitleReset.text = s
        binding.tvSubTitleReset.text = s1
        binding.tvOkayReset.text = getString(if (z) R.string.txt_unlock else R.string.txt_unhide)
        binding.tvCancelReset.setOnClickListener {
            // on below line we are calling dismiss method to dismiss dialog box.
            create.dismiss()
        }
        binding.tvOkayReset.setOnClickListener {
            if (z) {
                myDrawView.isLayerLocked = false
                // A layer that is unlocked but still hidden stays disabled, and its sticker view
                // stays locked.
                if (!myDrawView.isLayerHidden) {
                    myDrawView.isAllDisable = false
                    stickerView.setLocked(false)
                }
                layerListAdapter.setLayerLock(false)
            } else {
                myDrawView.isLayerHidden = false
                // A layer that is unhidden but still locked stays disabled, and its sticker view
                // stays locked.
                if (!myDrawView.isLayerLocked) {
                    myDrawView.isAllDisable = false
                    stickerView.setLocked(false)
                }
                // Restores the layer's stored opacity to both its drawer and sticker views, looked
                // up by matching the current drawer view in the adapter's list.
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


    private fun showShowcaseView() {
        // The tour runs only until the flag is stored. Both finishing and cancelling store it, so
        // it is shown at most once.
        if (!getPreferences().getBoolean(KEY_IS_SHOWCASE_DISPLAYED_SD)) {
            // The layer sheet is opened first so the add-layer button and layer list targets are
            // on screen. It is closed again when the sequence ends either way.
            binding.layerSheet.visibility = View.VISIBLE
            // Cancelling one target moves on to the next rather than ending the tour. A tap
            // outside the circle counts as a cancel.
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
                        .targetRadius(if (resources.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)) 60 else 30)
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
                        .targetRadius(if (resources.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)) 60 else 30)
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
                        .targetRadius(if (resources.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)) 60 else 30)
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
                        .targetRadius(if (resources.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)) 100 else 60)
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
                        .targetRadius(if (resources.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)) 100 else 60)
                        .dimColor(R.color.colorBlack)
                        .id(5),
                )
                .listener(object : TapTargetSequence.Listener {
                    // This listener will tell us when interesting(tm) events happen in regards
                    // to the sequence
                    override fun onSequenceFinish() {
                        // Same handling as on cancel, so a finished tour and a cancelled tour
                        // leave the same state.
                        getPreferences().setBoolean(KEY_IS_SHOWCASE_DISPLAYED_SD, true)
                        endAnimationToggle(binding.layerSheet, false)
                    }

                    // Step callbacks are received but take no action for any target.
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
     * z true hides the top and bottom bars and shows the button that returns to normal screen. z
     * false brings the bars back and hides that button. The selected brush image is hidden in both
     * cases.
     */
    private fun toggleFullScreen(z: Boolean) {
        if (z) {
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
     * Only the button in the list that equals the given view gets the default tint. The others are
     * left as they are.
     */
    private fun unSelectorBottomImageBtn(view: AppCompatImageView) {
        for (imageView in bottomImageBtnList) {
            if (imageView == view) {
                setTintColor(imageView, R.color.default_icon_color)
            }
        }
    }


    /**
     * Inflated with a null parent because the view is handed to the tooltip dialog, which hosts
     * it.
     */
    @SuppressLint("InflateParams")
    private fun widthDialog() {
        val binding = DialogWidthBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_width, null))
        handleWidth(binding)
        // The tooltip is anchored to the width button on the activity's binding, not to the
        // dialog's own binding.
        buildToolTipDialog(this.binding.ivWidth, (binding.root), Gravity.TOP).show()
    }


    fun addCanvasAndStickerToRelativeLayout(
        canvasAndStickerList: ArrayList<CanvasAndStickerModel>,
        canvasAndStickerModel: CanvasAndStickerModel
    ) {
        // Keeps the caller's list for later use by this activity.
        this.canvasAndStickerList = canvasAndStickerList
        // Ruler and text modes are switched off before a new layer is added.
        this.disableRuler()
        this.disableTextMode()
        // New layers go in below the last two children of the layout
        this.binding.relativeLayout.addView(
            canvasAndStickerModel.drawerView,
            this.binding.relativeLayout.childCount - 2
        )
        // childCount is read again after the drawer view was inserted, so the sticker view lands
        // directly above its drawer view and both stay under the last two children. For example,
        // with 5 children the drawer view goes to index 3, then with 6 children the sticker view
        // goes to index 4, and the former last two move to 5 and 6.
        this.binding.relativeLayout.addView(
            canvasAndStickerModel.stickerView,
            this.binding.relativeLayout.childCount - 2
        )
        // Both new views are given myDrawView's LayoutParams instance, so every layer is laid out
        // at the same size as the current canvas.
        canvasAndStickerModel.drawerView.layoutParams = this.myDrawView.layoutParams
        canvasAndStickerModel.stickerView.layoutParams = this.myDrawView.layoutParams
        // The drawer view is linked to its own sticker view and reports undo/redo and touch events
        // back to this activity, the same way the existing layers do.
        canvasAndStickerModel.drawerView.setStickerView(canvasAndStickerModel.stickerView)
        canvasAndStickerModel.drawerView.setLayerAdapter(this.layerListAdapter)
        canvasAndStickerModel.drawerView.setUndoRedoListener(this)
        canvasAndStickerModel.drawerView.initTouchLister(this)
        canvasAndStickerModel.drawerView.initPassTouchLister(this)
        canvasAndStickerModel.drawerView.layoutParams.width = this.myDrawView.layoutParams.width
        canvasAndStickerModel.drawerView.layoutParams.height = this.myDrawView.layoutParams.height
        canvasAndStickerModel.stickerView.layoutParams.width = this.myDrawView.layoutParams.width
        canvasAndStickerModel.stickerView.layoutParams.height = this.myDrawView.layoutParams.height
    }

    /**
     * A layer that is either locked or hidden is disabled and its sticker view locked. Otherwise
     * only the drawer view is re-enabled.
     */
    fun enableLayerIfLayerNotLockOrHidden() {
        if (this.myDrawView.isLayerLocked || this.myDrawView.isLayerHidden) {
            this.myDrawView.isAllDisable = true
            this.stickerView.setLocked(true)
        } else {
            this.myDrawView.isAllDisable = false
        }
    }
}
