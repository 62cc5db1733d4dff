/*
 * Single callback for forwarding a view and its MotionEvent to another handler.
 */
package com.taldetec.listener;

import android.view.MotionEvent;
import android.view.View;

public interface PassTouchListener {
    public void onPassTouch(View view, MotionEvent event);

}
