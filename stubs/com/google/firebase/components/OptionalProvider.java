// Stands in for com.google.firebase.components.OptionalProvider (firebase-components, not served): empty until
// set() hands it the real provider, then runs the listeners that were waiting.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class OptionalProvider<T> implements Deferred<T>, Provider {
    private final List<DeferredHandler> waiting = new ArrayList<>();
    private volatile Provider delegate;

    @Override
    public Object get() {
        Provider current = delegate;
        return current == null ? null : current.get();
    }

    @Override
    public void whenAvailable(DeferredHandler handler) {
        Provider current;
        synchronized (this) {
            current = delegate;
            if (current == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(current);
    }

    /** Hands over the provider; may be called once. */
    public void set(Provider provider) {
        List<DeferredHandler> toRun;
        synchronized (this) {
            if (delegate != null) {
                throw new IllegalStateException("provideDeferred() may be called only once.");
            }
            delegate = provider;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (DeferredHandler handler : toRun) {
            handler.handle(provider);
        }
    }
}
