// Stand-in for the drag listener of ernestoyaquello's DragDropSwipeRecyclerView, which Maven
// Central does not serve.
package com.ernestoyaquello.dragdropswiperecyclerview.listener;

public interface OnItemDragListener<T> {
    void onItemDragged(int previousPosition, int newPosition, T item);

    void onItemDropped(int initialPosition, int finalPosition, T item);
}
