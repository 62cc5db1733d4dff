// Stand-in for the adapter of ernestoyaquello's DragDropSwipeRecyclerView, which Maven Central does
// not serve: keeps its own copy of the items, inflates the list's item layout, and starts a drag
// from the view each row names.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works only once attached to a DragDropSwipeRecyclerView, reading its item layout and drag
 * setting from it. In onBindViewHolder the view named by getViewToTouchToStartDraggingItem, or the
 * whole row when that is null, starts an ItemTouchHelper drag on a long press or on the first
 * touch-down. The touch listener returns false, so the row still gets its other touch handling.
 * The list's TouchCallback reorders this copy through moveItem and reads it through itemAt.
 */
public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder>
        extends RecyclerView.Adapter<U> {

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View layout) {
            super(layout);
        }
    }

    private final List<T> dataSet;
    private DragDropSwipeRecyclerView recyclerView;

    public DragDropSwipeAdapter(List<T> dataSet) {
        this.dataSet = new ArrayList<>(dataSet);
    }

    protected abstract U getViewHolder(View itemView);

    protected abstract void onBindViewHolder(T item, U viewHolder, int position);

    protected abstract View getViewToTouchToStartDraggingItem(T item, U viewHolder, int position);

    public void addItem(T item) {
        dataSet.add(item);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void insertItem(int position, T item) {
        dataSet.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    void moveItem(int previousPosition, int newPosition) {
        dataSet.add(newPosition, dataSet.remove(previousPosition));
        notifyItemMoved(previousPosition, newPosition);
    }

    T itemAt(int position) {
        return dataSet.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!(recyclerView instanceof DragDropSwipeRecyclerView)) {
            throw new IllegalStateException("DragDropSwipeAdapter only works in a DragDropSwipeRecyclerView");
        }
        this.recyclerView = (DragDropSwipeRecyclerView) recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public final U onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (recyclerView.itemLayoutId == 0) {
            throw new IllegalStateException("DragDropSwipeRecyclerView needs app:item_layout");
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(recyclerView.itemLayoutId, parent, false);
        return getViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onBindViewHolder(@NonNull final U holder, int position) {
        T item = dataSet.get(position);
        onBindViewHolder(item, holder, position);
        View handle = getViewToTouchToStartDraggingItem(item, holder, position);
        if (handle == null) {
            handle = holder.itemView;
        }
        final DragDropSwipeRecyclerView list = recyclerView;
        if (list.longPressToStartDragging) {
            handle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    list.itemTouchHelper.startDrag(holder);
                    return true;
                }
            });
        } else {
            handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        list.itemTouchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
