/*
 * Holds a mode and two objects, and on run passes the pair to one of three static methods picked
 * by the mode, casting them to the types that method takes.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class do_ implements Runnable {
    public final int do__2;
    public final Object if__2;
    public final Object do__3;

    public do_(Object subject, Object payload, int mode) {
        this.do__2 = mode;
        this.if__2 = subject;
        this.do__3 = payload;
    }

    @Override
    public final void run() {
        // Mode 0 sends an OptionalProvider and Provider to ComponentRuntime.for__2, and mode 1
        // sends a LazySet and Provider to ComponentRuntime.if__2. Any other value, negatives
        // included, sends a Map.Entry and Event to EventBus.do__2.
        if (do__2 != 0) {
            if (do__2 != 1) {
                EventBus.do__2((Map.Entry) if__2, (Event) do__3);
            } else {
                ComponentRuntime.if__2((LazySet) if__2, (Provider) do__3);
            }
        } else {
            ComponentRuntime.for__2((OptionalProvider) if__2, (Provider) do__3);
        }
    }
}
