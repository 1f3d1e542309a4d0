// Stands in for com.google.firebase.components.RestrictedComponentContainer / ComponentRuntime
// (firebase-components, not served): holds plain instances by type and builds set-type components on request.
package j8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class z implements c_2 {
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final List<b_2<?>> components = new ArrayList<>();

    /** Registers an instance (for example the Context) under its type. */
    public <T> z put(Class<T> type, T instance) {
        instances.put(type, instance);
        return this;
    }

    /** Registers a component; set-type components are built each time setOf asks for their type. */
    public z add(b_2<?> component) {
        components.add(component);
        return this;
    }

    @Override
    public Object b(Class<?> type) {
        return instances.get(type);
    }

    @Override
    public Set<Object> e(Class<?> type) {
        Set<Object> values = new HashSet<>();
        for (b_2<?> component : components) {
            if (component.type == type && component.d == 1) {
                values.add(component.e.b(this));
            }
        }
        return values;
    }
}
