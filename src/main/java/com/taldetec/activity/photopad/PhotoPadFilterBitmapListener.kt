/*
 * Makes a filtered bitmap chosen in the filter list the mosaic view's new source; a null bitmap
 * from the adapter leaves the mosaic unchanged.
 */
package com.taldetec.activity.photopad

import android.graphics.Bitmap
import com.taldetec.adapter.photopad.ImageFilterAdapter

class PhotoPadFilterBitmapListener(
    private val photoPadActivity: PhotoPadActivity
) : ImageFilterAdapter.FilterBitmapListener {
    override fun onSelectFilter(bitmap: Bitmap?) { bitmap?.let { photoPadActivity.binding.mosaicView.setSrcBitmap(it) } }
}
