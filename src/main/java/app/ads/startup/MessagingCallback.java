package app.ads.startup;

import com.google.firebase.messaging.FirebaseMessaging;

import events.AppEvent;
import events.EventCallback;

public final class MessagingCallback implements EventCallback {

    public final FirebaseMessaging.a_2 messagingState;

    public MessagingCallback(FirebaseMessaging.a_2 state) {
        this.messagingState = state;
    }

    @Override
    public final void handle(AppEvent event) {
        FirebaseMessaging.a_2 state = this.messagingState;
        // Messaging is acted on only when this state check passes. Otherwise the event is dropped.
        if (state.b()) {
            FirebaseMessaging messaging = state.this$0;
            messaging.g();
        }
    }
}
