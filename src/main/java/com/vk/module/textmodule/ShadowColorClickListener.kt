/*
 * Sets the text shadow color from a list pick or a dialog pick, draws it as a shadow layer on the
 * preview text and stores it in the fragment's text properties. If a shadow object is already
 * stored, it is reused and only its color changes. Otherwise a new one is built with radius 5 and
 * offsets read from the two shadow sliders. Both paths also remove any texture shader.
 */
package com.vk.module.textmodule

import android.graphics.Color
import com.vk.module.sticker.AddTextProperties

internal class ShadowColorClickListener(private val fragment: TextEditorDialogFragment) :
    TextColorAdapter.OnClickTextItem {
    override fun onClickText(item: TextUtils.TextItem, index: Int) {
        val color = Color.parseColor(item.color)
        // Slider progress is shifted by 10, so progress 10 gives offset 0, 13 gives 3 and 0 gives
        // -10.
        val dX = fragment.binding.textShadowX.progress - 10
        val dY = fragment.binding.textShadowY.progress - 10
        var textShadow = AddTextProperties.TextShadow(5, dX, dY, color)
        if (fragment.addTextProperties?.textShadow != null) {
            // The stored shadow is changed in place and keeps its radius and offsets, so the
            // slider values above only count when no shadow exists yet.
            textShadow = fragment.addTextProperties?.textShadow as AddTextProperties.TextShadow
            textShadow.colorShadow = color
        }

        fragment.binding.previewEffectText.paint.shader = null
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        fragment.addTextProperties?.textShaderIndex = -1
        // The shadow layer reads its values from the shadow object, so a reused shadow draws with
        // its earlier radius and offsets.
        fragment.binding.previewEffectText.setShadowColorObj(textShadow)
        fragment.binding.previewEffectText.setShadowLayer(
            textShadow.radius.toFloat(),
            textShadow.dx.toFloat(),
            textShadow.dy.toFloat(),
            textShadow.colorShadow
        )
        fragment.binding.previewEffectText.invalidate()
        fragment.addTextProperties?.textShadow = textShadow
        fragment.addTextProperties?.textShadowIndex = index
    }

    override fun onColorPickFromDialog(color: Int) {
        val dX = fragment.binding.textShadowX.progress - 10
        val dY = fragment.binding.textShadowY.progress - 10
        var textShadow = AddTextProperties.TextShadow(5, dX, dY, color)
        if (fragment.addTextProperties?.textShadow != null) {
            textShadow = fragment.addTextProperties?.textShadow as AddTextProperties.TextShadow
            textShadow.colorShadow = color
        }

        fragment.binding.previewEffectText.paint.shader = null
        fragment.addTextProperties?.textShader = null
        fragment.addTextProperties?.texture = null
        fragment.addTextProperties?.textShaderIndex = -1
        fragment.binding.previewEffectText.setShadowColorObj(textShadow)
        fragment.binding.previewEffectText.setShadowLayer(
            textShadow.radius.toFloat(),
            textShadow.dx.toFloat(),
            textShadow.dy.toFloat(),
            textShadow.colorShadow
        )
        fragment.binding.previewEffectText.invalidate()
        fragment.addTextProperties?.textShadow = textShadow
        // A dialog color has no place in the list, so the index is -1 and the shadow list
        // highlight is cleared.
        fragment.addTextProperties?.textShadowIndex = -1
        fragment.shadowColorAdapter.setSelectedPos(-1)
    }
}
