/*
 * Brush entry whose isSelected alone is mutable; touchThreshold defaults to 0, alpha to 1,
 * isShowNewTag to false.
 */
package com.taldetec.model

data class BrushModel(
    val viewType: Int,
    val title: String,
    val imageThumb: Int,
    val image: Int,
    var isSelected: Boolean,
    val isGlowBrushSelected: Boolean,
    val isSecondGlowBrushSelected: Boolean,
    val touchThreshold: Float = 0f,
    val alpha: Float = 1f,
    val isShowNewTag: Boolean = false
)
