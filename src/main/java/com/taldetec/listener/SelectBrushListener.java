/*
 * Single callback carrying a brush choice with its adapter, positions, flags and alpha.
 */
package com.taldetec.listener;

import com.taldetec.adapter.BrushTypeAdapter;

public interface SelectBrushListener {
    /**
     * visibility is a boxed Float and may be null, so unboxing it unchecked would throw.
     */
    public void onBrushSelect(int brushType, int viewPosition, BrushTypeAdapter adapter, int position, boolean show, boolean viewType, Float visibility, float alpha);

}
