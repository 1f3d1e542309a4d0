// Stands in for com.google.firebase.inject.Deferred (firebase-components, not served): a dependency that may
// arrive later; listeners run once it is there.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler {
        void handle(Provider provider);
    }

    /** Runs the listener now if the dependency is there, else when it arrives. */
    void whenAvailable(DeferredHandler handler);
}
