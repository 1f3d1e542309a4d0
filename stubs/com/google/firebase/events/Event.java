// Stands in for com.google.firebase.events.Event (firebase-components, not served): an event of a type with its payload.
package com.google.firebase.events;

public final class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
