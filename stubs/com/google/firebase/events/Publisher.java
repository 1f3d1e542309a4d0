// Stands in for com.google.firebase.events.Publisher (firebase-components, not served): delivers an event to the
// handlers subscribed to its type.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event event);
}
