/*
 * Holds a mode and two objects, and on run passes the pair to a static method picked by the mode.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(Object subject, Object payload, int mode) {
        this.a = mode;
        this.b = subject;
        this.c = payload;
    }

    @Override
    public final void run() {
        // Any non-zero mode, negatives included, casts the pair to a Map.Entry and Event for
        // EventBus.a. Only zero casts them to a LazySet and Provider for ComponentRuntime.b.
        if (a != 0) {
            EventBus.a((Map.Entry) b, (Event) c);
        } else {
            ComponentRuntime.b((LazySet) b, (Provider) c);
        }
    }
}
