/*
 * Saves a rendered bitmap into photoDeskDirectory, records the returned path in the database, then
 * posts payload code 1 with that path to the main thread after 200 ms. showSaveSuccessDialog opens
 * a single-button, cancelable dialog whose listener shares the file once the dialog closes.
 */
package com.taldetec.activity.photopad

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.elvanex.ekaemin.plusplusbortzi.drawing.R

class SaveBitmapLambda(
    private val photoPadActivity: PhotoPadActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val path = photoPadActivity.saveImage(
            bitmap = bitmap, directory = photoPadActivity.photoDeskDirectory
        )
        photoPadActivity.saveToDB(path)
        // Posting through the main looper keeps the follow-up on the UI thread whatever thread
        // invoke ran on.
        Handler(Looper.getMainLooper()).postDelayed(PhotoPadPayloadRunnable(photoPadActivity, path, 1), 200)
    }
}

internal fun PhotoPadActivity.showSaveSuccessDialog(filePath: String) {
    // The empty strings keep the layout's button labels and leave out the message.
    commonDialog(
        getString(R.string.txt_artwork_save_successfully),
        message = "",
        negativeBtnText = "",
        positiveBtn = "",
        PhotoPadSaveDialogListener(this, filePath),
        isClickCloseButton = true, isSingleButton = true, topImage = true,
        cancelable = true, R.drawable.ic_success_tick
    )
}
