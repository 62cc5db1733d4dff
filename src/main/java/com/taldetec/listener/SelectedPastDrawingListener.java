/*
 * Callback receiving a chosen PastDrawingModel; extending Serializable lets implementations go
 * wherever a Serializable is needed.
 */
package com.taldetec.listener;

import com.taldetec.model.PastDrawingModel;

import java.io.Serializable;

public interface SelectedPastDrawingListener extends Serializable {
    public void onSelectPastDrawing(PastDrawingModel drawingSizeModelItem);

}
