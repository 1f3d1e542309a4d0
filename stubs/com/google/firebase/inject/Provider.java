// Stands in for com.google.firebase.inject.Provider (firebase-components, not served).
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
