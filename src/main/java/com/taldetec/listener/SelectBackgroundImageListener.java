/*
 * Single callback carrying the position and the BackgroundImageList entry that was chosen.
 */
package com.taldetec.listener;

import com.taldetec.model.BackgroundImageList;

public interface SelectBackgroundImageListener {
    public void onBackgroundImageSelect(int position, BackgroundImageList object);

}
