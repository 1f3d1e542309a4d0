// Stands in for com.google.firebase.events.Publisher (firebase-components, not served): delivers an event to the
// handlers subscribed to its type.
package settings;

import events.AppEvent;

public interface SettingsProvider {
    void publish(AppEvent event);
}
