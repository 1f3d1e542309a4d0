// Stands in for the Google Mobile Ads internal ad web view (com.google.android.gms.internal.ads): keeps the
// "gmsg" handlers registered by path and delivers messages to them. No page is ever loaded here.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdWebView {
    private final Map<String, List<GmsgHandler>> handlers = new HashMap<>();

    /** Registers a handler for the message path. */
    public synchronized void addHandler(String path, GmsgHandler handler) {
        List<GmsgHandler> list = handlers.get(path);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(path, list);
        }
        list.add(handler);
    }

    /** Delivers a message without parameters to the handlers of its path. */
    public void dispatch(String path) {
        List<GmsgHandler> list;
        synchronized (this) {
            List<GmsgHandler> registered = handlers.get(path);
            list = registered == null ? Collections.<GmsgHandler>emptyList() : new ArrayList<>(registered);
        }
        for (GmsgHandler handler : list) {
            handler.handle(this, Collections.<String, String>emptyMap());
        }
    }
}
