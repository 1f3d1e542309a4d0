// Stands in for com.google.firebase.components.OptionalProvider (firebase-components, not served): empty until
// set() hands it the real provider, then runs the listeners that were waiting.
package components;

import deferred.DeferredProvider;
import deferred.DeferredValue;

import java.util.ArrayList;
import java.util.List;

public final class DeferredProviderImpl<T> implements DeferredProvider<T>, DeferredValue {
    private final List<Listener> waiting = new ArrayList<>();
    private volatile DeferredValue delegate;

    @Override
    public Object get() {
        DeferredValue current = delegate;
        return current == null ? null : current.get();
    }

    @Override
    public void whenAvailable(Listener listener) {
        DeferredValue current;
        synchronized (this) {
            current = delegate;
            if (current == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.onProviderAvailable(current);
    }

    /** Hands over the provider; may be called once. */
    public void set(DeferredValue provider) {
        List<Listener> toRun;
        synchronized (this) {
            if (delegate != null) {
                throw new IllegalStateException("provideDeferred() may be called only once.");
            }
            delegate = provider;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Listener listener : toRun) {
            listener.onProviderAvailable(provider);
        }
    }
}
