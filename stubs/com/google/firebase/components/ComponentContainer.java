// Stands in for com.google.firebase.components.ComponentContainer (firebase-components, not served).
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** The instance registered for the type, or null. */
    Object get(Class<?> type);

    /** Every instance contributed to the set of the type. */
    Set<Object> setOf(Class<?> type);
}
