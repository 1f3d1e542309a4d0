// Stands in for the constant factory of com.google.firebase.components.Component.intoSet(value, type)
// (firebase-components, not served): always hands out the value it was given.
package j8;

public final class a_2 implements e_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object b(c_2 container) {
        return value;
    }
}
