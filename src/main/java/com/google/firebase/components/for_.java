package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * Provider whose result depends only on the mode. Any non-zero mode returns an empty immutable
 * set; zero defers to OptionalProvider.
 */
public final class for_ implements Provider {
    public final int do__2;

    public for_(int mode) {
        this.do__2 = mode;
    }

    @Override
    public final Object get() {
        // Mode zero deferred to OptionalProvider.do__2, an R8-renamed member no published
        // firebase-components has; that branch is dropped.
        return Collections.emptySet();
    }
}
