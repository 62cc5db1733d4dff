/*
 * Groups sticker paths under one category name.
 */
package com.taldetec.model

data class StickerModel(
    val categoryName: String,
    val stickerPathList: Array<String>? = emptyArray()
)
