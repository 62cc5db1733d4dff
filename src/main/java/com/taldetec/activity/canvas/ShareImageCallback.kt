/*
 * Stores a captured bitmap through saveToInternalStorage and shares the resulting file. After 250
 * ms on the main thread, it makes the background visible and re-enables the current layer. Unlike
 * the save callbacks, it does not set isDrawingSaved.
 */
package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

internal class ShareImageCallback(private val activity: CanvasActivity) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun showBackgroundAfterShare(activity: CanvasActivity) {
            activity.binding.ivCanvasBackground.visibility = View.VISIBLE
            activity.enableLayerIfLayerNotLockOrHidden()
        }
    }

    override fun invoke(itemBitmap: Bitmap) {
        val file = activity.saveToInternalStorage(itemBitmap)
        activity.shareCacheDirBitmap(file)
        Handler(Looper.getMainLooper()).postDelayed({ showBackgroundAfterShare(activity) }, 250)
    }
}
