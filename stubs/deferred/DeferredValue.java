// Stands in for com.google.firebase.inject.Provider (firebase-components, not served).
package deferred;

public interface DeferredValue {
    Object get();
}
