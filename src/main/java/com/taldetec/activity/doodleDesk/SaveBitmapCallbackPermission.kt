/*
 * Saves a captured bitmap into the doodle desk directory and records the returned file name in the
 * database. After 200 ms it posts a runnable on the main thread with that name and 0. The
 * companion helper shows a cancelable single-button success dialog, and dismissing that dialog
 * shares the saved file.
 */
package com.taldetec.activity.doodleDesk

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.elvanex.ekaemin.plusplusbortzi.drawing.R

internal class SaveBitmapCallbackPermission(
    private val activity: DoodleDeskActivity
) : (Bitmap) -> Unit {

    companion object {
        @JvmStatic
        fun callLambda(activity: DoodleDeskActivity, fileName: String) {
            val clickListener = ShareAfterSaveDialogListener(activity, fileName)
            activity.commonDialog(
                activity.getString(R.string.txt_artwork_save_successfully),
                "", "", "", clickListener,
                isClickCloseButton = true,
                isSingleButton = true,
                topImage = true,
                cancelable = true,
                mTopDrawable = R.drawable.kd_mark_success
            )
        }
    }

    override fun invoke(bitmap: Bitmap) {
        // The name returned by saveImage goes to the database, the runnable and, through them, the
        // share step.
        val fileName = activity.saveImage(bitmap, activity.getDoodleDeskDirectory())
        activity.saveToDB(fileName)
        val time = 200L
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DoodleDeskRunnable(activity, fileName, 0), time)
    }
}
