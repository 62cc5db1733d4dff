/*
 * Gson-read text for a new-feature dialog: titles, an intro image URL, descriptions, button labels
 * and a redirect value.
 */
package com.taldetec.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with a default; redirectingDesk falls back to KIDS, while all
 * the others default to empty.
 */
data class DialogNewFeatureTextModel(
    @SerializedName("dialog_title")
    val dialogTitle: String = "",
    @SerializedName("intro_image_url")
    val introImageUrl: String = "",
    @SerializedName("intro_title")
    val introTitle: String = "",
    @SerializedName("intro_desc")
    val introDesc: String = "",
    @SerializedName("intro_desc_points")
    val introDescPoints: String = "",
    @SerializedName("button_text")
    val buttonText: String = "",
    @SerializedName("button_close_text")
    val buttonCloseText: String = "",
    @SerializedName("redirecting_desk")
    val redirectingDesk: String = "KIDS"
)
