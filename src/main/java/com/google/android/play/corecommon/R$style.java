/*
 * Holds the generated style resource ID for a transparent theme; not instantiable.
 */
package com.google.android.play.corecommon;

public final class R$style {
    public static final int Theme_PlayCore_Transparent = 2132017821;

    private R$style() {
    }
}
