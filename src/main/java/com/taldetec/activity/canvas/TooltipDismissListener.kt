/*
 * Restores the bottom toolbar highlight when a tooltip closes, depending on which icon the tooltip
 * was anchored to.
 */
package com.taldetec.activity.canvas

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

internal class TooltipDismissListener(
    private val anchorView: View,
    private val activity: CanvasActivity
) : SimpleTooltip.OnDismissListener {

    override fun onDismiss(tooltip: SimpleTooltip) {
        if (anchorView == activity.binding.ivWidth) {
            // For the width tooltip, highlights the active tool: ruler first, then shape, then
            // eraser, and brush otherwise.
            var v: AppCompatImageView = activity.binding.ivBrush
            if (activity.isRulerDisplay) v = activity.binding.ivScale
            else if (activity.isShapeMode) v = activity.binding.ivShape
            else if (activity.isEraserMode) v = activity.binding.ivEraser
            activity.selectorBottomImageBtn(v)
        }

        // Closing the shape tooltip without entering shape mode moves the highlight back to the
        // brush.
        if (anchorView == activity.binding.ivShape && !activity.isShapeMode) {
            activity.selectorBottomImageBtn(activity.binding.ivBrush)
        }
    }
}
