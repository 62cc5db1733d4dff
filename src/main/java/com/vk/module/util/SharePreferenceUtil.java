/*
 * Saves and reads the measured keyboard height in the private "AppName" preferences file;
 * getHeightOfKeyboard returns 0 until a value has been saved.
 */
package com.vk.module.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    public static void setHeightOfKeyboard(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AppName", Context.MODE_PRIVATE).edit();
        editor.putInt("height_of_keyboard", value);
        // apply writes to disk in the background, but reads see the new value right away.
        editor.apply();
    }

    public static int getHeightOfKeyboard(Context context) {
        SharedPreferences editor = context.getSharedPreferences("AppName", Context.MODE_PRIVATE);
        return editor.getInt("height_of_keyboard", 0);
    }
}
