/*
 * Callbacks only, with no return values; the two colour methods pass the colour as an int, and the
 * icon tap carries no data.
 */
package com.taldetec.listener;

/**
 * Reports a colour chosen from a swatch or with the eye dropper, and a tap on the dropper icon.
 */
public interface ColorListener {
    public void onColorSelect(int color);

    public void onEyeDropperColorSelect(int color);

    public void onEyeDropperIconClick();

}
