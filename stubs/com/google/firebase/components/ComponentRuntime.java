// Stands in for com.google.firebase.components.ComponentRuntime (firebase-components, not served): holds plain
// instances by type and builds set-type components on request.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRuntime implements ComponentContainer {
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final List<Component<?>> components = new ArrayList<>();

    /** Registers an instance (for example the Context) under its type. */
    public <T> ComponentRuntime put(Class<T> type, T instance) {
        instances.put(type, instance);
        return this;
    }

    /** Registers a component; set-type components are built each time setOf asks for their type. */
    public ComponentRuntime add(Component<?> component) {
        components.add(component);
        return this;
    }

    @Override
    public Object get(Class<?> type) {
        return instances.get(type);
    }

    @Override
    public Set<Object> setOf(Class<?> type) {
        Set<Object> values = new HashSet<>();
        for (Component<?> component : components) {
            if (component.providedInterface == type && !component.isValue()) {
                values.add(component.factory.create(this));
            }
        }
        return values;
    }
}
