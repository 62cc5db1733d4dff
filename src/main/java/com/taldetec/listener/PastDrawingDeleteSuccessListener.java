/*
 * Single callback that passes on a list size after the list has changed.
 */
package com.taldetec.listener;

public interface PastDrawingDeleteSuccessListener {
    public void onArrayListItemChanged(int size);

}
