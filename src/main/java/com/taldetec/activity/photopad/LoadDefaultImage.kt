/*
 * Shows the bundled default picture and schedules action code 2 on the image view 50 ms later.
 * captureDefaultImageBitmap passes the view's bitmap to the filter adapter and mosaic view without
 * notifying the filter list.
 */
package com.taldetec.activity.photopad

import android.graphics.BitmapFactory
import com.elvanex.ekaemin.plusplusbortzi.drawing.R

internal fun PhotoPadActivity.loadDefaultImage() {
    binding.mainImageView.setImageBitmap(
        BitmapFactory.decodeResource(resources, R.drawable.pd_default_source)
    )
    binding.mainImageView.postDelayed(PhotoPadActionRunnable(this, 2), 50)
}

internal fun PhotoPadActivity.captureDefaultImageBitmap() {
    try {
        getBitmapFromView(binding.mainImageView) { bitmap ->
            filterAdapter.setSourceImage(bitmap)
            binding.mosaicView.setSrcBitmap(bitmap)
        }
    } catch (e: Exception) { e.printStackTrace() }
}
