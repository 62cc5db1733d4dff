/*
 * Stateless adapter with two roles: handle forwards each provider to OptionalProvider.if__2, and
 * processRegistrar returns the registrar's own component list unchanged.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class if_ implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
    @Override
    public final void handle(Provider provider) {
        OptionalProvider.if__2(provider);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
