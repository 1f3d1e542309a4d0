// Stands in for com.google.firebase.components.Component and its Builder (firebase-components, not served).
package j8;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class b_2<T> {
    public final Class<T> type;
    public final Set<n_2> dependencies;
    /** 0 = value component, 1 = contributes to a set. */
    public final int d;
    public final e_2 e;

    private b_2(Class<T> type, Set<n_2> dependencies, int d, e_2 factory) {
        this.type = type;
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.d = d;
        this.e = factory;
    }

    /** Component.builder(type) */
    public static <T> b_3<T> a(Class<T> type) {
        return new b_3<>(type);
    }

    public static final class b_3<T> {
        private final Class<T> type;
        private final Set<n_2> dependencies = new HashSet<>();
        /** Set to 1 for intoSet(). */
        public int d;
        /** The factory. */
        public e_2 e;

        b_3(Class<T> type) {
            this.type = type;
        }

        /** add(dependency); a component cannot depend on its own type. */
        public b_3<T> a(n_2 dependency) {
            if (dependency.anInterface == type) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        /** build() */
        public b_2<T> b() {
            if (e == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new b_2<>(type, new HashSet<>(dependencies), d, e);
        }
    }
}
