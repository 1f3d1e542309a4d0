// Stands in for com.google.firebase.components.Component and its Builder (firebase-components, not served).
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    /** A component giving one value of its interface. */
    public static final int VALUE = 0;
    /** A component contributing to the set of its interface. */
    public static final int SET = 1;

    public final Class<T> providedInterface;
    public final Set<Dependency> dependencies;
    public final int type;
    public final ComponentFactory factory;

    private Component(Class<T> providedInterface, Set<Dependency> dependencies, int type, ComponentFactory factory) {
        this.providedInterface = providedInterface;
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> providedInterface) {
        return new Builder<>(providedInterface);
    }

    public boolean isValue() {
        return type == VALUE;
    }

    public static final class Builder<T> {
        private final Class<T> providedInterface;
        private final Set<Dependency> dependencies = new HashSet<>();
        private int type = VALUE;
        private ComponentFactory factory;

        Builder(Class<T> providedInterface) {
            this.providedInterface = providedInterface;
        }

        /** Adds a dependency; a component cannot depend on its own interface. */
        public Builder<T> add(Dependency dependency) {
            if (dependency.anInterface == providedInterface) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        /** Makes the component contribute to the set of its interface. */
        public Builder<T> intoSet() {
            this.type = SET;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(providedInterface, new HashSet<>(dependencies), type, factory);
        }
    }
}
