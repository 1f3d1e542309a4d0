package app.ads.startup;

import com.google.firebase.messaging.FirebaseMessaging;

import events.AppEvent;
import events.EventCallback;

public final class MessagingCallback implements EventCallback {

    public final FirebaseMessaging.AutoInit messagingState;

    public MessagingCallback(FirebaseMessaging.AutoInit state) {
        this.messagingState = state;
    }

    @Override
    public final void handle(AppEvent event) {
        FirebaseMessaging.AutoInit state = this.messagingState;
        // Messaging is acted on only when this state check passes. Otherwise the event is dropped.
        if (state.isEnabled()) {
            FirebaseMessaging messaging = state.messaging;
            messaging.startSyncIfNecessary();
        }
    }
}
