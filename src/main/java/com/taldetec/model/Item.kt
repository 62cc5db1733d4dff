package com.taldetec.model

import com.google.gson.annotations.SerializedName

/*
The Item data class represents a piece of information, including a headerImage, subTitle, and title. The class also uses the @SerializedName annotations to map the properties to their keys when working with JSON data.
*/
data class Item(
    @SerializedName("headerImage")
    val headerImage: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
