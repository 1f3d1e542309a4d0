// Stands in for com.google.firebase.inject.Deferred (firebase-components, not served): a dependency that may
// arrive later; listeners run once it is there.
package deferred;

public interface DeferredProvider<T> {
    /** Deferred.DeferredHandler */
    interface Listener {
        void onProviderAvailable(DeferredValue value);
    }

    /** Runs the listener now if the dependency is there, else when it arrives. */
    void whenAvailable(Listener listener);
}
