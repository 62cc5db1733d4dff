package com.taldetec.model

/*
The FrameModel data class is used for modeling frame data in an application. A frame can have a name, a preview image (Int), and a drawable resource (Int). This class can be useful for managing and displaying different frame options within the app
*/
data class FrameModel(
    val frameName: String,
    val framePreview: Int,
    val frame: Int = 0
)
