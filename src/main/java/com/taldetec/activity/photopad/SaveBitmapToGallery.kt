/*
 * Writes a bitmap as an image file into photoDeskDirectory for the photo editor and reports the
 * result through callbacks.
 */
package com.taldetec.activity.photopad

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Name prefix of the pictures the photo editor saves.
internal const val FILE_PADS_FRAME = "PhotoDesk_"

/**
 * Writes the bitmap into the photo desk folder as FILE_PADS_FRAME plus the time, a PNG when
 * [isPng] and a JPEG otherwise, has the media scanner index it, and hands the path to
 * [successResult]; a missing bitmap or a failed write goes to [failResult].
 */
internal fun PhotoPadActivity.saveBitmapToGallery(
    bitmap: Bitmap?, fileName: String, isPng: Boolean,
    scanListener: MediaScannerConnection.OnScanCompletedListener,
    successResult: (String) -> Unit, failResult: () -> Unit
) {
    if (bitmap == null) {
        failResult()
        return
    }
    try {
        // The name is fileName, then the current time in milliseconds, then the extension:
        // fileName "PhotoDesk_" at time 123 with isPng gives PhotoDesk_123.png.
        val file = File(photoDeskDirectory, fileName + System.currentTimeMillis() + if (isPng) ".png" else ".jpg")
        FileOutputStream(file).use {
            // Quality 100 is the highest JPEG quality; PNG is lossless and ignores it.
            bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
        // The scan runs asynchronously and reports to scanListener; successResult is called
        // without waiting for it.
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, scanListener)
        successResult(file.absolutePath)
    } catch (e: IOException) {
        e.printStackTrace()
        failResult()
    }
}
