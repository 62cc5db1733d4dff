/*
 * Shows a newly picked image URI in the main image view and schedules a follow-up action, code 0,
 * 50 ms later on that view. captureMainImageBitmap reads the view into a bitmap and makes it the
 * source for both the filter list and the mosaic view.
 */
package com.taldetec.activity.photopad

import android.net.Uri

internal fun PhotoPadActivity.clearAllAndApplyNewImage(uri: Uri) {
    binding.mainImageView.setImageURI(uri)
    binding.mainImageView.postDelayed(PhotoPadActionRunnable(this, 0), 50)
}

internal fun PhotoPadActivity.captureMainImageBitmap() {
    // Any exception thrown while starting the capture is printed and otherwise ignored.
    try {
        getBitmapFromView(binding.mainImageView) { bitmap ->
            filterAdapter.setSourceImage(bitmap)
            // Every filter item is marked changed so its preview is redrawn from the new source.
            filterAdapter.notifyItemRangeChanged(0, filterList.size)
            binding.mosaicView.setSrcBitmap(bitmap)
        }
    } catch (e: Exception) { e.printStackTrace() }
}
