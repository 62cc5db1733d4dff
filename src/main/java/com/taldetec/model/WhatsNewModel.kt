/*
 * Holds the header, subtitle and item list that Gson maps from their same-named JSON keys.
 */
package com.taldetec.model

import com.google.gson.annotations.SerializedName

data class WhatsNewModel(
    @SerializedName("header")
    var header: String? = "",
    @SerializedName("headerSubTitle")
    var headerSubTitle: String? = "",
    @SerializedName("items")
    var items: List<Item>? = listOf()
)
