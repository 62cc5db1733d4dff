/*
 * Saves a captured bitmap into the doodle desk directory and records the returned file name in the
 * database. After 200 ms it posts a runnable on the main thread with that name and 1. The
 * companion helper shows a success dialog with a tick image, and dismissing that dialog re-enables
 * drawing and shares the file.
 */
package com.taldetec.activity.doodleDesk

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.elvanex.ekaemin.plusplusbortzi.drawing.R

internal class SaveBitmapCallbackPrepare(
    private val activity: DoodleDeskActivity
) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun callLambda(activity: DoodleDeskActivity, fileName: String) {
            val clickListener = ShareAfterDrawDialogListener(activity, fileName)
            activity.commonDialog(
                activity.getString(R.string.txt_artwork_save_successfully),
                "", "", "",
                clickListener,
                isClickCloseButton = true,
                isSingleButton = true,
                topImage = true,
                cancelable = true,
                mTopDrawable = R.drawable.ic_success_tick
            )
        }
    }

    override fun invoke(bitmap: Bitmap) {
        val fileName = activity.saveImage(bitmap, activity.getDoodleDeskDirectory())
        activity.saveToDB(fileName)
        val time = 200L
        // The handler is bound to the main looper, so the runnable always runs on the UI thread
        // after the delay.
        Handler(Looper.getMainLooper()).postDelayed(DoodleDeskRunnable(activity, fileName, 1), time)
    }
}
