package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * Provider whose result depends only on the mode given at construction.
 */
public final class c implements Provider {
    public final int a;

    public c(int mode) {
        this.a = mode;
    }

    @Override
    public final Object get() {
        // Any non-zero mode yields an empty immutable set. Zero defers to OptionalProvider.
        if (a != 0) {
            return Collections.emptySet();
        }
        return OptionalProvider.a();
    }
}
