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
        // Any non-zero mode yields an empty immutable set. Zero deferred to OptionalProvider.a, an
        // R8-renamed member no published firebase-components has; that branch is dropped.
        return Collections.emptySet();
    }
}
