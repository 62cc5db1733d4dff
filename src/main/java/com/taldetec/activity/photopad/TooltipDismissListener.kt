package com.taldetec.activity.photopad

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Does nothing when a tooltip closes, so it can be passed where a dismiss listener is required.
 */
class TooltipDismissListener : SimpleTooltip.OnDismissListener {
    override fun onDismiss(tooltip: SimpleTooltip) {}
}
