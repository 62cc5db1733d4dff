/*
 * When the user confirms, turns off fill on the rectangle mosaic, then shows the close icon with
 * 6sdp padding on the apply-filter button.
 */
package com.taldetec.activity.photopad

import androidx.core.content.ContextCompat

import com.elvanex.ekaemin.plusplusbortzi.drawing.R

class MosaicCloseYesClickListener(private val activity: PhotoPadActivity) : PhotoPadActivity.YesClickListener {
    override fun onYesClick() {
        activity.binding.mosaicView.addRectMosaic(false)
        // Each side gets the same padding, read as a float dimension and cut to whole pixels.
        // MosaicFillYesClickListener uses 5sdp here and passes true.
        activity.binding.ivApplyFilter.setPadding(
            (activity.resources.getDimension(R.dimen._6sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._6sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._6sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._6sdp)).toInt()
        )
        activity.binding.ivApplyFilter.setImageDrawable(
            ContextCompat.getDrawable(
                activity.getActivity(),
                R.drawable.ic_close
            )
        )
    }

}
