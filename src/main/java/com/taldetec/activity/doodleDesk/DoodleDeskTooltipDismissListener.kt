/*
 * Tooltip dismiss handler whose callback does nothing, so closing the tooltip triggers no
 * follow-up.
 */
package com.taldetec.activity.doodleDesk

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class DoodleDeskTooltipDismissListener() : SimpleTooltip.OnDismissListener {
    override fun onDismiss(tooltip: SimpleTooltip?) {
        // nothing to do
    }
}
