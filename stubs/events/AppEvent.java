// Stands in for com.google.firebase.events.Event (firebase-components, not served): an event of a type with its payload.
package events;

public final class AppEvent {
    public final Class<?> type;
    public final Object payload;

    public AppEvent(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
