// Stands in for com.google.firebase.components.ComponentFactory (firebase-components, not served).
package j8;

public interface e_2 {
    /** create: builds the component's instance from the container. */
    Object b(c_2 container);
}
