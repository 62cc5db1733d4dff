/*
 * Shows the image at a path string, parsed as a URI, and schedules action code 1 50 ms later.
 * captureSourceImageBitmap then hands the view's bitmap to the filter adapter and mosaic view,
 * printing any failure.
 */
package com.taldetec.activity.photopad

import android.net.Uri

internal fun PhotoPadActivity.loadSourceImage(imagePath: String) {
    binding.mainImageView.setImageURI(Uri.parse(imagePath))
    binding.mainImageView.postDelayed(PhotoPadActionRunnable(this, 1), 50)
}

internal fun PhotoPadActivity.captureSourceImageBitmap() {
    try {
        getBitmapFromView(binding.mainImageView) { bitmap ->
            filterAdapter.setSourceImage(bitmap)
            binding.mosaicView.setSrcBitmap(bitmap)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
