package com.taldetec.activity.photopad

import android.os.Handler
import android.os.Looper
import com.taldetec.model.FilterModel
import com.taldetec.setupFilterList

/**
 * Each filter model gets its own main-thread post with the same 100 ms delay, so they run in list
 * order and each carries payload code 0.
 */
internal fun PhotoPadActivity.loadFilters() {
    for (model in setupFilterList(activity)) {
        Handler(Looper.getMainLooper()).postDelayed(PhotoPadPayloadRunnable(this, model, 0), 100)
    }
}

internal fun PhotoPadActivity.addFilterToList(model: FilterModel) {
    filterList.add(model)
    // The new item is always the last one, so after adding the fifth model its position is 4.
    filterAdapter.notifyItemInserted(filterList.size - 1)
}
