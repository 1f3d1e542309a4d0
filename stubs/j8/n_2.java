// Stands in for com.google.firebase.components.Dependency (firebase-components, not served).
package j8;

public final class n_2 {
    public final Class<?> anInterface;
    /** 0 optional, 1 required, 2 set. */
    public final int type;
    /** 0 direct, 1 provider, 2 deferred. */
    public final int injection;

    public n_2(Class<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof n_2)) {
            return false;
        }
        n_2 other = (n_2) o;
        return anInterface == other.anInterface && type == other.type && injection == other.injection;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() * 1000003 ^ type) * 1000003 ^ injection;
    }
}
