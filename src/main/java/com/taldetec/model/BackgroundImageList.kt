/*
 * Titled background entry with two image Ints and a mutable selected flag.
 */
package com.taldetec.model

data class BackgroundImageList(
    val title: String,
    val imageThumb: Int,
    val image: Int,
    var selected: Boolean = false
)
