/*
 * When the user confirms, turns on fill for the rectangle mosaic, then shows the fill-effect icon
 * with 5sdp padding on the apply-filter button.
 */
package com.taldetec.activity.photopad

import androidx.core.content.ContextCompat

import com.elvanex.ekaemin.plusplusbortzi.drawing.R

class MosaicFillYesClickListener(private val activity: PhotoPadActivity) : PhotoPadActivity.YesClickListener {
    override fun onYesClick() {
        activity.binding.mosaicView.addRectMosaic(true)
        // Each side gets the same padding, read as a float dimension and cut to whole pixels.
        // MosaicCloseYesClickListener uses 6sdp here and passes false.
        activity.binding.ivApplyFilter.setPadding(
            (activity.resources.getDimension(R.dimen._5sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._5sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._5sdp)).toInt(),
            (activity.resources.getDimension(R.dimen._5sdp)).toInt()
        )
        activity.binding.ivApplyFilter.setImageDrawable(
            ContextCompat.getDrawable(
                activity.getActivity(),
                R.drawable.pd_ic_effect_fill
            )
        )
    }

}
