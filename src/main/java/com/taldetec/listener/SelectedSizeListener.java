/*
 * Serializable callback that receives a chosen size as a string.
 */
package com.taldetec.listener;

import java.io.Serializable;

public interface SelectedSizeListener extends Serializable {
    public void onSelectSize(String drawingSizeModelItem);

}
