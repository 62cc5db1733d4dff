/*
 * Returns the string that StringFormattingUndoListener.appendContextString yields for the context,
 * resource id, suffix and a fresh StringBuilder.
 */
package com.taldetec;

import android.content.Context;

import up.asdf.qwer.StringFormattingUndoListener;

public final class ContextStringHelper {
    public static String getStringWithSuffix(Context context, int resId, String suffix) {
        return StringFormattingUndoListener.appendContextString(context, resId, new StringBuilder(), suffix);
    }
}
