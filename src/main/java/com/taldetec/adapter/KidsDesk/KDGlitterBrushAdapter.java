/*
 * Shows brush images in a RecyclerView and tracks the choice through each model's selected flag.
 * prevModel remembers the last chosen model; selectBrush moves the flag from it to the new model,
 * tells the listener along with the adapter's fixed BrushType, and redraws all rows.
 * onBindViewHolder then draws a green border around selected models and a white one around the
 * rest, and attaches a click listener built with the adapter and the model.
 */
package com.taldetec.adapter.KidsDesk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.taldetec.databinding.KdItemColorBinding;
import com.taldetec.model.KDPatternBrushModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import up.asdf.qwer.MultiClickRouter;

public final class KDGlitterBrushAdapter extends RecyclerView.Adapter<KDGlitterBrushAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<KDPatternBrushModel> list;
    private final GlitterBrushSelectionListener listener;
    private final BrushType brushType;
    /**
     * Starts as the first list item whether or not that item is flagged selected; only selectBrush
     * changes it afterwards.
     */
    private KDPatternBrushModel prevModel;

    public KDGlitterBrushAdapter(Activity activity, ArrayList<KDPatternBrushModel> list, GlitterBrushSelectionListener listener, BrushType brushType) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
        this.brushType = brushType;
        // An empty list throws IndexOutOfBoundsException here, so the adapter needs at least one
        // brush.
        this.prevModel = list.get(0);
    }
    public static void selectBrush(KDGlitterBrushAdapter adapter, KDPatternBrushModel modal, View v) {
        // Clearing before setting matters when the same model is chosen again: false then true
        // leaves it selected, while the reverse order would leave it unselected.
        adapter.prevModel.setSelected(false);
        modal.setSelected(true);
        adapter.listener.onGlitterBrushSelected(modal, adapter.brushType);
        adapter.prevModel = modal;
        // Rebinds every row, since the old and the new selection both change border colour. The
        // view argument is not read.
        adapter.notifyDataSetChanged();
    }


    public interface GlitterBrushSelectionListener {
        void onGlitterBrushSelected(KDPatternBrushModel patternBrush, BrushType brushType);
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
        KDPatternBrushModel modal = this.list.get(position);
        // Both branches set the border, because a recycled view keeps the colour from its previous
        // item.
        if (modal.isSelected()) {
            CircleImageView circleImageView = holder.getBinding().ivColor;
            Context applicationContext = this.activity.getApplicationContext();

            circleImageView.setBorderColor(ContextCompat.getColor(applicationContext, com.elvanex.ekaemin.plusplusbortzi.drawing.R.color.kd_green_light));

        } else {
            CircleImageView circleImageView2 = holder.getBinding().ivColor;
            Context applicationContext2 = this.activity.getApplicationContext();

            circleImageView2.setBorderColor(ContextCompat.getColor(applicationContext2, com.elvanex.ekaemin.plusplusbortzi.drawing.R.color.colorWhite));

        }
        CircleImageView circleImageView3 = holder.getBinding().ivColor;
        Activity activity = this.activity;
        // getBrushImage supplies a drawable resource id, resolved here against the activity.
        circleImageView3.setImageDrawable(ContextCompat.getDrawable(activity, modal.getBrushImage()));
        // The model itself, not the position, goes to the listener, so a click refers to the brush
        // this row was bound with.
        holder.getBinding().ivColor.setOnClickListener(new MultiClickRouter(KDGlitterBrushAdapter.this, modal, 5));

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
