/*
 * Acts as the bitmap callback for leaving the canvas: it writes the captured drawing into
 * sketchCacheDirectory and passes the path to saveImageToStream. After 250 ms on the main thread,
 * finishBackAction shows the background again, re-enables the layer and finishes the activity with
 * result code 1000.
 */
package com.taldetec.activity.canvas

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View

internal class BackPressedSaveCallback(private val activity: CanvasActivity) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun finishBackAction(activity: CanvasActivity) {
            activity.binding.ivCanvasBackground.visibility = View.VISIBLE
            // Runs unless the current layer is both locked and hidden.
            if (!activity.myDrawView.isLayerLocked || !activity.myDrawView.isLayerHidden) activity.enableLayerIfLayerNotLockOrHidden()
            activity.setResult(1000)
            activity.finish()
        }
    }

    override fun invoke(itemBitmap: Bitmap) {
        // Reuses the earlier file name when there is one, taking the text after the last slash, so
        // "a/b/c.png" gives "c.png"; with no slash, the whole path is kept.
        val path = if (activity.pastDrawingPath.isEmpty() || activity.pastDrawingPath == "") activity.saveImage(
            itemBitmap,
            activity.sketchCacheDirectory
        )
        else activity.saveImage(
            itemBitmap,
            activity.sketchCacheDirectory,
            activity.pastDrawingPath.substring(activity.pastDrawingPath.lastIndexOf("/") + 1)
        )

        activity.saveImageToStream(true, path, true)
        Handler(Looper.getMainLooper()).postDelayed({ finishBackAction(activity) }, 250)
    }
}
