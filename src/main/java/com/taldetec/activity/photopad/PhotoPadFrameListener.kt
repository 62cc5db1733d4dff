/*
 * Sets the frame overlay from the chosen drawable resource ID.
 */
package com.taldetec.activity.photopad

import androidx.core.content.ContextCompat
import com.taldetec.adapter.photopad.FrameAdapter

class PhotoPadFrameListener(
    private val photoPadActivity: PhotoPadActivity
) : FrameAdapter.FrameListener {

    override fun onSelectFrame(frame: Int) {
        // A value of 0 is not a drawable ID here; it clears the overlay so no frame is shown.
        if (frame != 0) photoPadActivity.binding.mainFrameImageView.setImageDrawable(
            ContextCompat.getDrawable(photoPadActivity.activity, frame)
        ) else photoPadActivity.binding.mainFrameImageView.setImageDrawable(null)
    }
}
