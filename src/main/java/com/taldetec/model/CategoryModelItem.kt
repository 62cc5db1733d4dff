/*
 * Gson-read category holding a categoryID, categoryName and isPro flag; every field is nullable
 * with a default.
 */
package com.taldetec.model

import com.google.gson.annotations.SerializedName

data class CategoryModelItem(
    @SerializedName("categoryID")
    val categoryID: Int? = 0,
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @SerializedName("isPro")
    val isPro: Boolean? = false
)
