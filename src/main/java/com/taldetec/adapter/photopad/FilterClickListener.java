/*
 * Forwards a click on a filter preview to one of two static handlers in
 * ImageFilterAdapter$onBindViewHolder$1, passing along the adapter, the bound model, its position
 * and the clicked view.
 */
package com.taldetec.adapter.photopad;

import android.view.View;

import com.taldetec.model.FilterModel;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageFilterAdapter adapter;
    public final FilterModel model;
    public final int position;

    public FilterClickListener(ImageFilterAdapter adapter, FilterModel model, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 picks the filtered-image handler; any other mode value, not only 1, falls through
        // to the source-image handler.
        switch (this.mode) {
            case 0:
                ImageFilterAdapter$onBindViewHolder$1.onFilteredImageClick(
                        adapter,
                        model,
                        position,
                        v
                );
                return;
            default:
                ImageFilterAdapter$onBindViewHolder$1.onSourceImageClick(
                        adapter,
                        model,
                        position,
                        v
                );
        }
    }
}
