package com.taldetec.model

/*
The LanguageModel data class represents a model for language selection, with properties including the language's name (title), language code, and a boolean indicating whether the language is selected.
*/
data class LanguageModel(
    val title : String,
    val langCode : String,
    var isSelected : Boolean =  false,

)
