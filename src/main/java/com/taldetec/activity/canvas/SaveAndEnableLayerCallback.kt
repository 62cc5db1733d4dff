/*
 * Writes a captured bitmap to sketchDirectory, sets isDrawingSaved and passes the returned path to
 * saveImageToStream with true. After 250 ms on the main thread, it shows the canvas background and
 * re-enables the current layer.
 */
package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

internal class SaveAndEnableLayerCallback(private val activity: CanvasActivity) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun showBackgroundAndEnableLayer(activity: CanvasActivity) {
            activity.binding.ivCanvasBackground.visibility = View.VISIBLE
            activity.enableLayerIfLayerNotLockOrHidden()
        }
    }

    override fun invoke(itemBitmap: Bitmap) {
        val path = activity.saveImage(itemBitmap, activity.sketchDirectory)
        activity.isDrawingSaved = true
        activity.saveImageToStream(true, path)
        Handler(Looper.getMainLooper()).postDelayed({ showBackgroundAndEnableLayer(activity) }, 250)
    }
}
