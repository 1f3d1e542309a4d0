package app.ads.startup;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements EventHandler {

    public final FirebaseMessaging.AutoInit autoInit;

    public MessagingCallback(FirebaseMessaging.AutoInit autoInit) {
        this.autoInit = autoInit;
    }

    @Override
    public final void handle(Event event) {
        // Messaging is acted on only while auto-init is enabled. Otherwise the event is dropped.
        if (autoInit.isEnabled()) {
            autoInit.messaging.startSyncIfNecessary();
        }
    }
}
