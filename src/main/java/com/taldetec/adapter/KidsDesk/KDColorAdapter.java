/*
 * Shows a row of colour swatches in a RecyclerView, one per colour string in the list, each
 * tinting the image from the kd_item_color layout. Choices are reported through ColorSelector:
 * selectColor looks up the string at an index and hands it to the selector. Each bound swatch gets
 * a click listener built with this adapter and its position. The adapter keeps no selection state
 * of its own.
 */
package com.taldetec.adapter.KidsDesk;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.taldetec.databinding.KdItemColorBinding;

import java.util.ArrayList;

import up.asdf.qwer.AdapterClickListener;

public final class KDColorAdapter extends RecyclerView.Adapter<KDColorAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<String> list;
    private final ColorSelector colorSelector;

    public KDColorAdapter(Activity activity, ArrayList<String> list, ColorSelector colorSelector) {
        this.activity = activity;
        this.list = list;
        this.colorSelector = colorSelector;
    }
    /**
     * An index outside the list throws IndexOutOfBoundsException from ArrayList.get. The view
     * argument is not read.
     */
    public static void selectColor(KDColorAdapter adapter, int i, View v) {
        adapter.colorSelector.onColorSelected(adapter.list.get(i));
    }


    /**
     * Receives the colour string exactly as stored in the list, not a parsed colour int.
     */
    public interface ColorSelector {
        void onColorSelected(String color);
    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(
                LayoutInflater.from(this.activity).inflate(R.layout.kd_item_color, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holderParam, final int position) {

        ViewHolder holder = holderParam;

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse, so every list entry must be a
        // valid colour string.
        holder.getBinding().ivColor.setColorFilter(Color.parseColor(this.list.get(position)));

        // A new listener replaces the one left on a recycled view, so a click carries the position
        // from this bind.
        holder.getBinding().ivColor.setOnClickListener(new AdapterClickListener(KDColorAdapter.this, position, 2));


    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final KdItemColorBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = KdItemColorBinding.bind(itemView);
        }

        public final KdItemColorBinding getBinding() {
            return this.binding;
        }
    }
}
