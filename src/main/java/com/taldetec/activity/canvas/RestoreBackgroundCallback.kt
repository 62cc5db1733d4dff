/*
 * Ends the save dialog's capture chain. It saves the bitmap to sketchDirectory, marks the drawing
 * as saved and calls saveImageToStream with false. After 250 ms on the main thread, it shows the
 * background again.
 */
package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

internal class RestoreBackgroundCallback(private val activity: CanvasActivity) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun restoreBackgroundAndLayer(activity: CanvasActivity) {
            activity.binding.ivCanvasBackground.visibility = View.VISIBLE
            // Skipped only when the current layer is both locked and hidden.
            if (!activity.myDrawView.isLayerLocked || !activity.myDrawView.isLayerHidden) activity.enableLayerIfLayerNotLockOrHidden()
        }
    }

    override fun invoke(itemBitmap: Bitmap) {
        val path = activity.saveImage(itemBitmap, activity.sketchDirectory)
        activity.isDrawingSaved = true
        activity.saveImageToStream(false, path)
        Handler(Looper.getMainLooper()).postDelayed({ restoreBackgroundAndLayer(activity) }, 250)
    }
}
