// Stands in for com.google.firebase.components.ComponentContainer (firebase-components, not served).
package j8;

public interface c_2 {
    /** get: the instance registered for the type, or null. */
    Object b(Class<?> type);

    /** setOf: every instance contributed to the set of the type. */
    java.util.Set<Object> e(Class<?> type);
}
