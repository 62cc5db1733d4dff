package com.taldetec.model

/*
The KDPatternBrushModel data class represents a model for a paint brush pattern. It contains information about the brush's image, its selection status, and whether it's glittered. This model can be used in a paint application or any app dealing with brush patterns.
*/
data class KDPatternBrushModel(
    val brushImage : Int,
    var isSelected : Boolean = false,
    var isGlitter : Boolean = false
)
