// Stands in for com.google.firebase.events.EventHandler (firebase-components, not served).
package com.google.firebase.events;

public interface EventHandler {
    void handle(Event event);
}
