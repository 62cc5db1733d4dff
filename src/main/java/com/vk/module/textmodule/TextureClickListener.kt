/*
 * Uses a bitmap texture as the text fill. The chosen bitmap becomes a BitmapShader, mirrored on
 * both axes, that is set on the preview paint and stored in the text properties together with its
 * index. Choosing a texture also clears the solid color selection and the stroke. Dialog color
 * picks have no effect here.
 */
package com.vk.module.textmodule

import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Shader
import android.view.View

internal class TextureClickListener(private val fragment: TextEditorDialogFragment) :
    TextColorAdapter.OnClickTextItem {
    override fun onClickText(item: TextUtils.TextItem, index: Int) {
        // item.bitmap must not be null; a texture item without a bitmap throws at this line.
        val shader = BitmapShader(item.bitmap!!, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)

        fragment.binding.previewEffectText.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A transparent filter removes the tint left by an earlier solid color, so the picker icon
        // shows the texture bitmap as it is.
        fragment.binding.ivColorPicker.setColorFilter(Color.TRANSPARENT)
        fragment.binding.ivColorPicker.setImageBitmap(item.bitmap)
        fragment.addTextProperties?.textColorIndex = -1

        fragment.addTextProperties?.textStroke = null

        fragment.binding.previewEffectText.paint.shader = shader
        fragment.addTextProperties?.textShader = shader
        fragment.addTextProperties?.texture = item.bitmap
        fragment.addTextProperties?.textShaderIndex = index
        fragment.colorAdapter.setSelectedPos(-1)
        // The shader is also kept in tempShader; the color, shadow and stroke listeners set it
        // back to null.
        fragment.tempShader = shader
    }

    override fun onColorPickFromDialog(color: Int) {
        // no-op for texture selection
    }
}
