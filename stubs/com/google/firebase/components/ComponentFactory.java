// Stands in for com.google.firebase.components.ComponentFactory (firebase-components, not served).
package com.google.firebase.components;

public interface ComponentFactory {
    /** Builds the component's instance from the container. */
    Object create(ComponentContainer container);
}
