// Stands in for com.google.firebase.components.Dependency (firebase-components, not served).
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;
    /** 0 optional, 1 required, 2 set. */
    public final int type;
    /** 0 direct, 1 provider, 2 deferred. */
    public final int injection;

    private Dependency(Class<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    /** A dependency that must be present, injected directly. */
    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, 1, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) o;
        return anInterface == other.anInterface && type == other.type && injection == other.injection;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() * 1000003 ^ type) * 1000003 ^ injection;
    }
}
