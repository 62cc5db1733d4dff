/*
 * Supplies the text color list from TextUtils.getColorItems on each call.
 */
package com.vk.module.textmodule

internal object ColorItems : () -> ArrayList<TextUtils.TextItem> {

    override fun invoke(): ArrayList<TextUtils.TextItem> {
        return TextUtils.getColorItems()
    }
}
