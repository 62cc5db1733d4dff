/*
 * Lists text shadow presets as rows, applying each preset's radius, offset and colour to a sample
 * TextView so the row previews the effect. Click handling and binding share one selected index. A
 * tap reports its position to the listener, records it, and refreshes all rows so only the
 * selected row gets the bordered background. setSelectedItem changes the index without refreshing.
 */
package com.vk.module.textmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.module.sticker.AddTextProperties;
import com.vk.module.sticker.R;

import java.util.List;

public class ShadowAdapter extends RecyclerView.Adapter<ShadowAdapter.ViewHolder> {

    private List<AddTextProperties.TextShadow> lstTextShadows;
    private LayoutInflater mInflater;
    private Context context;
    public ShadowAdapter.ShadowItemClickListener mClickListener;
    /**
     * Position of the bordered row; it starts at 0, the first preset.
     */
    public int selectedItem = 0;

    // data is passed into the constructor
    public ShadowAdapter(Context context, List<AddTextProperties.TextShadow> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.lstTextShadows = data;
    }

    public interface ShadowItemClickListener {
        void onShadowItemClick(View view, int position);
    }

    // inflates the row layout from xml when needed
    @Override
    public ShadowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.shadow_adapter, parent, false);
        return new ShadowAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textShadow;
        LinearLayout wrapperFontItems;

        public ViewHolder(View view) {
            super(view);
            textShadow = view.findViewById(R.id.font_item);
            wrapperFontItems = view.findViewById(R.id.wrapper_font_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unlike FontAdapter, the listener runs before selectedItem is updated, so during the
            // callback selectedItem still holds the previous selection.
            if (mClickListener != null) mClickListener.onShadowItemClick(view, getAbsoluteAdapterPosition());
            selectedItem = getAbsoluteAdapterPosition();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not recycled between positions.
        return position;
    }

    // binds the data to the text view in each row
    @Override
    public void onBindViewHolder(ShadowAdapter.ViewHolder holder, int position) {
        AddTextProperties.TextShadow _textShadow = lstTextShadows.get(position);
        holder.textShadow.setShadowLayer(_textShadow.getRadius(), _textShadow.getDx(), _textShadow.getDy(),
                _textShadow.getColorShadow());
        // Passing 0 to setBackgroundResource removes the background, so an unselected row loses
        // any border left from an earlier bind.
        holder.wrapperFontItems.setBackgroundResource(selectedItem != position ? 0 : R.drawable.border_view);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return lstTextShadows.size();
    }


    // allows clicks events to be caught
    public void setClickListener(ShadowAdapter.ShadowItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    public void setSelectedItem(int selectedItem){ this.selectedItem = selectedItem;}
}
