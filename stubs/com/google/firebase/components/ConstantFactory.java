// Stands in for the constant factory of com.google.firebase.components.Component.intoSet(value, type)
// (firebase-components, not served): always hands out the value it was given.
package com.google.firebase.components;

public final class ConstantFactory implements ComponentFactory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
