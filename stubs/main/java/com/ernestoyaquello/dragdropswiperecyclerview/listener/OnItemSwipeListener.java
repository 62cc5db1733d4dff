// Stand-in for the swipe listener of ernestoyaquello's DragDropSwipeRecyclerView, which Maven
// Central does not serve.
package com.ernestoyaquello.dragdropswiperecyclerview.listener;

public interface OnItemSwipeListener<T> {
    /**
     * @return true when the listener took care of the item itself; false lets the adapter remove it
     */
    boolean onItemSwiped(int position, SwipeDirection direction, T item);

    enum SwipeDirection {
        RIGHT_TO_LEFT,
        LEFT_TO_RIGHT,
        DOWN_TO_UP,
        UP_TO_DOWN
    }
}
