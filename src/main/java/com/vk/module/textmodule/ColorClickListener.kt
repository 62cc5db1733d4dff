/*
 * Applies a solid text color, picked from the color list or from a picker dialog, to the preview
 * text and to the fragment's stored text properties. Both callbacks follow the same order: drop
 * the paint shader, set the color on the preview and the picker icon, redraw, then store the color
 * and reset all texture state.
 */
package com.vk.module.textmodule

import android.graphics.Color

internal class ColorClickListener(private val fragment: TextEditorDialogFragment) :
    TextColorAdapter.OnClickTextItem {
    override fun onClickText(item: TextUtils.TextItem, index: Int) {
        // The shader goes first because a shader set on the paint would take the place of the
        // solid text color when the text is drawn.
        fragment.binding.previewEffectText.paint.shader = null
        val color = Color.parseColor(item.color)
        fragment.binding.previewEffectText.setTextColor(color)
        fragment.binding.ivColorPicker.setColorFilter(color)
        fragment.binding.previewEffectText.invalidate()
        fragment.addTextProperties?.textColorIndex = index
        fragment.addTextProperties?.textColor = color
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        // -1 means no texture is selected, and the texture list highlight is cleared to match.
        fragment.addTextProperties?.textShaderIndex = -1
        fragment.textureAdapter.setSelectedPos(-1)
        fragment.tempShader = null
    }

    override fun onColorPickFromDialog(color: Int) {
        fragment.binding.previewEffectText.paint.shader = null
        fragment.binding.previewEffectText.setTextColor(color)
        fragment.binding.ivColorPicker.setColorFilter(color)
        fragment.binding.previewEffectText.invalidate()
        // A dialog color has no place in the list, so the index is -1 and the list highlight is
        // cleared below as well.
        fragment.addTextProperties?.textColorIndex = -1
        fragment.addTextProperties?.textColor = color
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        fragment.addTextProperties?.textShaderIndex = -1
        fragment.textureAdapter.setSelectedPos(-1)
        fragment.colorAdapter.setSelectedPos(-1)
        fragment.tempShader = null
    }
}
