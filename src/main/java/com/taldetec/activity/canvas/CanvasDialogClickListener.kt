/*
 * Handles the buttons of the canvas's common dialog. Once checkPermissions("save") passes, the
 * green button puts the canvas into a capture state. Two main-thread delays follow: after 850 ms
 * the progress view is hidden, and after another 300 ms a bitmap of relativeLayout goes to
 * RestoreBackgroundCallback, which saves it and shows the background again. Any other button calls
 * resetEverything. On dismiss, onDialogDismiss restores the icon tints and the highlighted tool.
 */
package com.taldetec.activity.canvas

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.CommonDialogBinding

internal class CanvasDialogClickListener(private val activity: CanvasActivity) : BaseActivity.CommonDialogClickInterface {

    companion object {
        @JvmStatic
        fun hideProgressThenDelay(activity: CanvasActivity) {
            activity.binding.relProgress.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed({ captureRelativeLayout(activity) }, 300.toLong())
        }

        @JvmStatic
        fun captureRelativeLayout(activity: CanvasActivity) {
            // The captured bitmap goes to RestoreBackgroundCallback, which saves it to
            // sketchDirectory and later makes the background visible.
            activity.getBitmapFromView(activity.binding.relativeLayout) { bitmap ->
                RestoreBackgroundCallback(activity).invoke(bitmap)
            }
        }
    }

    override fun onClickDialogBtn(view: View, dialog: AlertDialog, binding: CommonDialogBinding) {
        if (view == binding.btnGreen) {
            if (activity.checkPermissions("save")) {
                activity.binding.ivSelectedBrushImage.visibility = View.GONE
                activity.myDrawView.setAllDisable(true)
                activity.binding.ivCanvasBackground.visibility = View.INVISIBLE
                activity.binding.relProgress.visibility = View.VISIBLE
                // Resets the zoom to its minimum, without animation, before the delayed capture
                // runs.
                activity.binding.zoomLayout.realZoomTo(activity.binding.zoomLayout.getMinZoom(), false)
                activity.stickerView.setLocked(true)
                // The stickers are locked, rendered into one bitmap and handed to the draw view
                // before the capture.
                activity.stickerBitmap = activity.stickerView.createBitmap()
                activity.myDrawView.setStickerBitmap(activity.stickerBitmap, null)
                activity.endAnimationToggle(activity.binding.layerSheet, false)
                Handler(Looper.getMainLooper()).postDelayed({
                    hideProgressThenDelay(activity)
                }, 850L)
            }
        } else activity.resetEverything()
        // Dismisses in every case, including when the permission check fails and nothing is saved.
        dialog.dismiss()
    }

    override fun onDialogDismiss() {
        activity.setTintColor(activity.binding.ivRest, R.color.default_icon_color)
        activity.setTintColor(activity.binding.ivAdd, R.color.default_icon_color)

        // Picks the tool to highlight: ruler wins over shape, shape wins over eraser, and brush is
        // the default.
        var v: AppCompatImageView = activity.binding.ivBrush
        if (activity.isRulerDisplay) v = activity.binding.ivScale
        else if (activity.isShapeMode) v = activity.binding.ivShape
        else if (activity.isEraserMode) v = activity.binding.ivEraser
        activity.selectorBottomImageBtn(v)

        activity.enableLayerIfLayerNotLockOrHidden()
    }
}
