/*
 * A single abstract method, so a lambda can implement it; no result goes back.
 */
package com.taldetec.listener;

import com.taldetec.model.FrameModel;

/**
 * Reports the frame picked from the frame strip and its position.
 */
public interface FrameListener {
    public void onFrameSelect(FrameModel frameModel, int position);

}
