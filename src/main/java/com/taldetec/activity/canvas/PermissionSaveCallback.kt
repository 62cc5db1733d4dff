/*
 * Saves a captured canvas bitmap to sketchDirectory, marks the drawing as saved and passes the
 * path to saveImageToStream with true. After 250 ms on the main thread, it makes the background
 * visible and re-enables the current layer.
 */
package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

internal class PermissionSaveCallback(private val activity: CanvasActivity) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun showBackgroundAfterPermission(activity: CanvasActivity) {
            activity.binding.ivCanvasBackground.visibility = View.VISIBLE
            activity.enableLayerIfLayerNotLockOrHidden()
        }
    }

    override fun invoke(itemBitmap: Bitmap) {
        val path = activity.saveImage(itemBitmap, activity.sketchDirectory)
        activity.isDrawingSaved = true
        activity.saveImageToStream(true, path)

        Handler(Looper.getMainLooper())
            .postDelayed({ showBackgroundAfterPermission(activity) }, 250)
    }
}
