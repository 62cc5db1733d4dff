/*
 * Handles the reset-drawing dialog. Confirming clears strokes and stickers, restores the default
 * tool colors and their icon tints, disables undo and redo, and returns to the previous brush
 * option. Dismissing without confirming re-enables drawing and also restores the previous brush
 * option.
 */
package com.taldetec.activity.doodleDesk

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.getRamSize

class ResetDrawingDialogListener(private val activity: DoodleDeskActivity) :
    BaseActivity.CommonDialogClickInterface {

    override fun onClickDialogBtn(
        v: View,
        dialog: AlertDialog,
        binding: CommonDialogBinding
    ) {

        // The canvas is shrunk back and scrolled to the top only when getRamSize reports 2 or
        // more; otherwise the size is kept and only the contents are cleared.
        if (getRamSize(activity) >= 2f) {
            val myDrawView = activity.binding.myDrawView
            val params = myDrawView.layoutParams as RelativeLayout.LayoutParams
            params.width = activity.binding.myDrawView.currentWidth
            // The height is set 0.1% above the initial height and then truncated; for example,
            // 2000 becomes 2002.
            params.height =
                (activity.binding.myDrawView.initialHeight * 1.001).toInt()
            activity.binding.myDrawView.currentHeight = params.height
            activity.binding.myDrawView.overlayBitmapToTopCenter(activity.binding.myDrawView.bitmap)
            activity.binding.myDrawView.ensureSignatureBitmapInOnDraw(params.height, true)
            activity.binding.scrollview.scrollTo(0, 0)
            // Layout params are reassigned last, so the view lays itself out again with both the
            // new width and the new height.
            myDrawView.layoutParams = params
        }
        activity.binding.myDrawView.clearDrawing()
        activity.binding.myDrawView.addValue()
        activity.binding.stickerView.removeAllStickers()
        activity.toggleBottomControllers()
        // These are the default pen, fountain and pencil colors; the tints below make the tool
        // icons match them.
        activity.selectColorForPen = Color.parseColor("#000000")
        activity.selectColorForFountain = Color.parseColor("#DDB54C")
        activity.selectColorForPencil = Color.parseColor("#2478D0")
        ImageViewCompat.setImageTintList(activity.binding.ivPen, ColorStateList.valueOf(activity.selectColorForPen))
        ImageViewCompat.setImageTintList(activity.binding.ivFountain, ColorStateList.valueOf(activity.selectColorForFountain))
        ImageViewCompat.setImageTintList(activity.binding.ivPencil, ColorStateList.valueOf(activity.selectColorForPencil))
        // Re-applies whichever color selectedColor now reports for the current tool, after the
        // reset.
        activity.setSelectedColor(activity.selectedColor())
        activity.onUndoRedoDisable()
        activity.handlePrevSelectedBrushOption()
        dialog.dismiss()
    }

    override fun onDialogDismiss() {
        activity.binding.myDrawView.setAllDisable(false)
        activity.handlePrevSelectedBrushOption()
    }
}
