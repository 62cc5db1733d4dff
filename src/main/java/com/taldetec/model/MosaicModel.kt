package com.taldetec.model

import android.graphics.Path

/*
The MosaicModel data class represents a simple model for creating mosaics. It encapsulates a Path object that defines the shape and layout of the mosaic and an integer width to specify the width of the mosaic. This class can be used in mosaic-related functionalities.
*/
data class MosaicModel(
    val path: Path,
    val width : Int,
)
