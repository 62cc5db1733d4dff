package com.taldetec.model

import android.graphics.Bitmap

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/*
The FilterModel data class in the code represents a model for storing information about photo filters. It includes properties like the filterName, gpuFilter for GPU-based filters, and filteredBitmap to store the resulting filtered image, allowing for easy manipulation and storage of filter-related data.
*/
data class FilterModel(
    val filterName: String,
    val gpuFilter: GPUImageFilter? = null,
    var filteredBitmap: Bitmap? = null
)
