/*
 * Lists frame previews in a RecyclerView, highlights one chosen row and reports the chosen frame
 * to a FrameListener. Each bound row gets a ColorFrameClickListener built from this adapter, its
 * model and position, and onFrameClicked is the static entry that leads to selectItem. selectItem
 * stores the new position and asks for the new and old rows to be rebound. onBindViewHolder then
 * draws the selected state and records the rebound selected row in prevSelectedPos, so the two
 * position fields are brought into step only through binding.
 */
package com.taldetec.adapter.photopad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetec.databinding.ItemFilterPreviewBinding;
import com.taldetec.model.FrameModel;
import com.vk.module.util.ExtensionKt;

import java.util.ArrayList;

import up.asdf.qwer.ColorFrameClickListener;

public final class FrameAdapter
        extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    private final Activity activity;
    private final FrameListener listener;
    private final ArrayList<FrameModel> filterList;
    /**
     * Position last bound as selected; it starts at -1 so no row counts as selected until a
     * selected row has been bound.
     */
    private int prevSelectedPos;
    /**
     * Defaults to 0, so the first row is drawn as selected before any click.
     */
    private int selectedPos;

    public FrameAdapter(Activity activity, ArrayList<FrameModel> filterList, FrameListener listener) {
        this.activity = activity;
        this.filterList = filterList;
        this.listener = listener;
        prevSelectedPos = -1;
    }

    // Entry point used by the click listener of a frame preview.
    public static void onFrameClicked(FrameAdapter adapter, FrameModel model, int position, View view) {
        onBindViewHolder$lambda$0(adapter, model, position, view);
    }

    private static final void onBindViewHolder$lambda$0(FrameAdapter adapter, FrameModel model, int position, View view) {
        adapter.selectItem(model, position);
    }

    public final class ViewHolder
            extends RecyclerView.ViewHolder {

        private final ItemFilterPreviewBinding binding;

        public ViewHolder(ItemFilterPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemFilterPreviewBinding getBinding() {
            return this.binding;
        }
    }

    public interface FrameListener {

        void onSelectFrame(int frame);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        return new ViewHolder(ItemFilterPreviewBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FrameModel model = this.filterList.get(position);
        holder.getBinding().filteredImageView.setImageDrawable(ContextCompat.getDrawable(activity, model.getFramePreview()));
        holder.getBinding().filteredImageView.setOnClickListener(new ColorFrameClickListener(this, model, position));
        holder.getBinding().txtFilterName.setText(model.getFrameName());
        // Matching rows get the selected selector and label style, and all other rows are reset,
        // because a recycled holder can still show an earlier row's state.
        if (selectedPos == position) {
            prevSelectedPos = position;
            holder.getBinding().selectorView.setSelected(true);
            ExtensionKt.selected(holder.getBinding().txtFilterName);
        } else {
            holder.getBinding().selectorView.setSelected(false);
            ExtensionKt.unSelected(holder.getBinding().txtFilterName);
        }
        holder.getBinding().selectorView.invalidate();
    }

    @Override
    public int getItemCount() {
        return this.filterList.size();
    }

    public final void selectItem(FrameModel frameModel, int position) {
        // A click on the row already recorded as selected does nothing, so the listener is not
        // told twice about the same frame; the check uses prevSelectedPos, which changes only when
        // a selected row is rebound.
        if (prevSelectedPos != position) {
            selectedPos = position;
            notifyItemChanged(position);
            // Rebinding the previous row clears its highlight, since onBindViewHolder will find it
            // no longer equals selectedPos.
            notifyItemChanged(prevSelectedPos);
            // The listener gets the model's frame value, not the list position.
            listener.onSelectFrame(frameModel.getFrame());
        }
    }
}
