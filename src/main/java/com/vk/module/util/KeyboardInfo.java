package com.vk.module.util;

/**
 * Holds the last known height and state of the keyboard.
 */
public final class KeyboardInfo {
    public static final KeyboardInfo INSTANCE = new KeyboardInfo();



    /**
     * -1 is the value before any setter has run.
     */
    private static int keyboardHeight = -1;


    private static int keyboardState = -1;




    private KeyboardInfo() {
    }

    public final void setKeyboardHeight(int value) {
        keyboardHeight = value;
    }

    public final void setKeyboardState(int value) {
        keyboardState = value;
    }


}
