package com.taldetec.model

import com.taldetec.adapter.KidsDesk.BrushType

/*
The KDBrushModel data class encapsulates information about a brush, including its image, type, selection image, glow effect, and additional attributes such as the drawable to draw, touch threshold, and rotation support.
*/
data class KDBrushModel(
    val brushImage: Int,
    val brushDisplaySelectionImage: Int,
    var isGlowBrushSelected:Boolean,
    val brushType : BrushType = BrushType.OTHER,

    val drawableToDraw: Int  =  0,
    var touchThreshold : Float = 0f,
    var isSupportPaintRotationRuntime : Boolean =  false
)
