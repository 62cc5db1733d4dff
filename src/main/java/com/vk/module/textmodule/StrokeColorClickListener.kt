/*
 * Applies a stroke color, picked from the list or from a dialog, to the preview text and stores it
 * with the current slider width as the text's stroke. Picking a stroke color also removes any
 * texture shader and puts back the stored solid text color on the preview. When the width slider
 * is at 0, both paths first raise it to 2, so the new stroke can be seen.
 */
package com.vk.module.textmodule

import android.graphics.Color
import com.vk.module.sticker.AddTextProperties

internal class StrokeColorClickListener(private val fragment: TextEditorDialogFragment) :
    TextColorAdapter.OnClickTextItem {
    override fun onClickText(item: TextUtils.TextItem, index: Int) {
        val strokeCol = Color.parseColor(item.color)
        fragment.binding.previewEffectText.setStrokeColor(strokeCol)

        // Puts the stored fill color back on the preview; this step is skipped when no properties
        // or no color are stored.
        fragment.addTextProperties?.textColor?.let {
            val textColInt = it
            fragment.binding.previewEffectText.setTextColor(textColInt)
        }

        fragment.binding.previewEffectText.paint.shader = null
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        fragment.addTextProperties?.textShaderIndex = -1

        // A width of 0 would hide the chosen stroke, so the slider and the preview are both raised
        // to 2 first.
        if (fragment.binding.textStrokeWidth.progress == 0) {
            fragment.binding.textStrokeWidth.progress = 2
            fragment.binding.previewEffectText.setStrokeWidth(2)
        }
        fragment.addTextProperties?.textStrokeIndex = index

        // The width is read after the raise above, so a slider that was at 0 stores width 2 here.
        val textStroke = AddTextProperties.TextStroke(
            strokeCol,
            fragment.binding.textStrokeWidth.progress
        )
        fragment.addTextProperties?.textStroke = textStroke

        fragment.textureAdapter.setSelectedPos(-1)
        // Selects the list entry for the stored fill color again; after a texture pick that index
        // is -1, so no entry is highlighted.
        fragment.addTextProperties?.textColorIndex?.let { fragment.colorAdapter.setSelectedPos(it) }
        fragment.tempShader = null
    }

    override fun onColorPickFromDialog(color: Int) {
        fragment.binding.previewEffectText.setStrokeColor(color)

        fragment.addTextProperties?.textColor?.let {
            val textColInt = it
            fragment.binding.previewEffectText.setTextColor(textColInt)
        }

        fragment.binding.previewEffectText.paint.shader = null
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        fragment.addTextProperties?.textShaderIndex = -1

        if (fragment.binding.textStrokeWidth.progress == 0) {
            fragment.binding.textStrokeWidth.progress = 2
            fragment.binding.previewEffectText.setStrokeWidth(2)
        }
        // A dialog color has no place in the list, so the index is -1 and the stroke list
        // highlight is cleared below.
        fragment.addTextProperties?.textStrokeIndex = -1

        val textStroke = AddTextProperties.TextStroke(
            color,
            fragment.binding.textStrokeWidth.progress
        )
        fragment.addTextProperties?.textStroke = textStroke

        fragment.strokeColorAdapter.setSelectedPos(-1)
        fragment.textureAdapter.setSelectedPos(-1)
        fragment.colorAdapter.setSelectedPos(-1)
        fragment.tempShader = null
    }
}
