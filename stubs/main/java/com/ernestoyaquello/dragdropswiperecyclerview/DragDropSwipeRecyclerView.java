// Stand-in for ernestoyaquello's DragDropSwipeRecyclerView, which Maven Central does not serve: a
// RecyclerView whose rows (the layout named by app:item_layout) can be dragged to reorder and
// swiped to remove, through an ItemTouchHelper. As in the library, a drag starts when the view the
// adapter names is touched, or long-pressed when app:long_press_to_start_dragging is true. The
// library's attributes are read by name, as the stand-in declares no resources.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener;

/**
 * Works out its ListOrientation from the current layout manager each time ItemTouchHelper asks
 * TouchCallback for movement flags. The library instead has the app set it through the orientation
 * property. TouchCallback masks out the directions switched off by the disable methods, moves rows
 * in the adapter's own copy, and reports moves, drops and swipes to the listeners. A swipe that no
 * listener marks as handled removes the row.
 */
public class DragDropSwipeRecyclerView extends RecyclerView {

    /** Drag and swipe directions of a list, by the shape of its layout manager. */
    public enum ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
        HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN),
        GRID_LIST_WITH_HORIZONTAL_SWIPING(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        final int dragFlags;
        final int swipeFlags;

        ListOrientation(int dragFlags, int swipeFlags) {
            this.dragFlags = dragFlags;
            this.swipeFlags = swipeFlags;
        }

        public enum DirectionFlag {
            UP(ItemTouchHelper.UP),
            DOWN(ItemTouchHelper.DOWN),
            LEFT(ItemTouchHelper.LEFT),
            RIGHT(ItemTouchHelper.RIGHT);

            final int value;

            DirectionFlag(int value) {
                this.value = value;
            }
        }
    }

    final int itemLayoutId;
    final boolean longPressToStartDragging;
    OnItemDragListener<?> dragListener;
    OnItemSwipeListener<?> swipeListener;
    private int disabledDragFlags;
    private int disabledSwipeFlags;
    final ItemTouchHelper itemTouchHelper;

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = 0;
        boolean longPress = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("item_layout".equals(name)) {
                    layoutId = attrs.getAttributeResourceValue(i, 0);
                } else if ("long_press_to_start_dragging".equals(name)) {
                    longPress = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        itemLayoutId = layoutId;
        longPressToStartDragging = longPress;
        itemTouchHelper = new ItemTouchHelper(new TouchCallback());
        itemTouchHelper.attachToRecyclerView(this);
    }

    public void setDragListener(OnItemDragListener<?> dragListener) {
        this.dragListener = dragListener;
    }

    public void setSwipeListener(OnItemSwipeListener<?> swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void disableDragDirection(ListOrientation.DirectionFlag direction) {
        disabledDragFlags |= direction.value;
    }

    public void disableSwipeDirection(ListOrientation.DirectionFlag direction) {
        disabledSwipeFlags |= direction.value;
    }

    private ListOrientation orientation() {
        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is tested first. No layout manager,
        // or any other kind, counts as a vertical list.
        if (manager instanceof GridLayoutManager) {
            return ListOrientation.GRID_LIST_WITH_HORIZONTAL_SWIPING;
        }
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return ListOrientation.HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING;
        }
        return ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING;
    }

    private DragDropSwipeAdapter<?, ?> dragDropSwipeAdapter() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof DragDropSwipeAdapter ? (DragDropSwipeAdapter<?, ?>) adapter : null;
    }

    private final class TouchCallback extends ItemTouchHelper.Callback {
        private int dragStartPosition = NO_POSITION;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            ListOrientation orientation = orientation();
            return makeMovementFlags(orientation.dragFlags & ~disabledDragFlags,
                    orientation.swipeFlags & ~disabledSwipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // dragging starts from the view the adapter names (getViewToTouchToStartDraggingItem)
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source,
                              @NonNull ViewHolder target) {
            DragDropSwipeAdapter<?, ?> adapter = dragDropSwipeAdapter();
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (adapter == null || from == NO_POSITION || to == NO_POSITION) {
                return false;
            }
            adapter.moveItem(from, to);
            if (dragListener != null) {
                ((OnItemDragListener<Object>) dragListener).onItemDragged(from, to, adapter.itemAt(to));
            }
            return true;
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragStartPosition = viewHolder.getAdapterPosition();
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            int start = dragStartPosition;
            dragStartPosition = NO_POSITION;
            DragDropSwipeAdapter<?, ?> adapter = dragDropSwipeAdapter();
            int end = viewHolder.getAdapterPosition();
            if (start != NO_POSITION && end != NO_POSITION && adapter != null && dragListener != null) {
                ((OnItemDragListener<Object>) dragListener).onItemDropped(start, end, adapter.itemAt(end));
            }
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            DragDropSwipeAdapter<?, ?> adapter = dragDropSwipeAdapter();
            int position = viewHolder.getAdapterPosition();
            if (adapter == null || position == NO_POSITION) {
                return;
            }
            boolean handled = false;
            if (swipeListener != null) {
                handled = ((OnItemSwipeListener<Object>) swipeListener)
                        .onItemSwiped(position, swipeDirection(direction), adapter.itemAt(position));
            }
            if (!handled) {
                adapter.removeItem(position);
            } else if (position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
        }

        private OnItemSwipeListener.SwipeDirection swipeDirection(int direction) {
            switch (direction) {
                case ItemTouchHelper.LEFT:
                case ItemTouchHelper.START:
                    return OnItemSwipeListener.SwipeDirection.RIGHT_TO_LEFT;
                case ItemTouchHelper.RIGHT:
                case ItemTouchHelper.END:
                    return OnItemSwipeListener.SwipeDirection.LEFT_TO_RIGHT;
                case ItemTouchHelper.UP:
                    return OnItemSwipeListener.SwipeDirection.DOWN_TO_UP;
                default:
                    return OnItemSwipeListener.SwipeDirection.UP_TO_DOWN;
            }
        }
    }
}
