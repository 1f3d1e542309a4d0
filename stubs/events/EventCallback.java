// Stands in for com.google.firebase.events.EventHandler (firebase-components, not served).
package events;

public interface EventCallback {
    void handle(AppEvent event);
}
