/*
 * Shows font file names as rows in a RecyclerView, each row drawn in its own font through
 * TextUtils.setFontByName. The adapter keeps one selected index. A tap stores the row's position,
 * tells the registered listener, then rebinds every row so only the selected one gets the
 * highlight colour. setSelectedItem changes the index without refreshing, so callers must trigger
 * a rebind themselves.
 */
package com.vk.module.textmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.module.sticker.R;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    private List<String> lstFonts;
    private LayoutInflater mInflater;
    private Context context;
    public FontAdapter.ItemClickListener mClickListener;
    /**
     * Index into lstFonts of the highlighted row; 0 means the first font starts selected.
     */
    public int selectedItem = 0;

    // data is passed into the constructor
    public FontAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.lstFonts = data;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // inflates the row layout from xml when needed
    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.font_adapter, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView font;
        LinearLayout wrapperFontItems;

        public ViewHolder(View view) {
            super(view);
            font = view.findViewById(R.id.font_item);
            wrapperFontItems = view.findViewById(R.id.wrapper_font_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The selection is updated before the listener runs, so the listener can read the new
            // index from selectedItem.
            selectedItem = getAbsoluteAdapterPosition();
            if (mClickListener != null)
                mClickListener.onItemClick(view, selectedItem);
            // A full refresh is needed because both the old and the new selected rows must change
            // colour.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is never reused
        // for a different position; onCreateViewHolder ignores the type and inflates the same
        // layout each time.
        return position;
    }

    // binds the data to the text view in each row
    @Override
    public void onBindViewHolder(FontAdapter.ViewHolder holder, int position) {
        TextUtils.setFontByName(context, holder.font, lstFonts.get(position));
        // getColor turns the colour resource id into an ARGB int, which is what setTextColor
        // expects.
        int colorId = ContextCompat.getColor(context, selectedItem != position ? R.color.colorUnselected : R.color.colorBlue);
        holder.font.setTextColor(colorId);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return lstFonts.size();
    }


    // allows clicks events to be caught
    public void setClickListener(FontAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    public void setSelectedItem(int selectedItem){ this.selectedItem = selectedItem;}
}
