/*
 * Callbacks for a touch flag, forwarded touch events, and onDisableAll with the selected
 * DrawerView.
 */
package com.taldetec.listener;

import android.view.MotionEvent;
import android.view.View;

import com.taldetec.cutom_view.DrawerView;

public interface TouchListener {
    public void isTouch(boolean isTouch);

    public void onTouch(View view, MotionEvent event);

    public void onDisableAll(DrawerView selectedDrawerView);


}
