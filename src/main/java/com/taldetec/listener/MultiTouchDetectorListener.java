/*
 * Single callback that reports a boolean touch state to its implementer.
 */
package com.taldetec.listener;

public interface MultiTouchDetectorListener {
    public void isTouch(boolean isTouch);

}
