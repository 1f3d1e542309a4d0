// Stands in for the Google Mobile Ads internal ad web view (com.google.android.gms.internal.ads): keeps the
// "gmsg" handlers registered by path and delivers messages to them. No page is ever loaded here.
package f6;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class nf0 {
    private final Map<String, List<rx>> handlers = new HashMap<>();

    /** Registers a handler for the message path. */
    public synchronized void Y(String path, rx handler) {
        List<rx> list = handlers.get(path);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(path, list);
        }
        list.add(handler);
    }

    /** Delivers a message without parameters to the handlers of its path. */
    public void L(String path) {
        List<rx> list;
        synchronized (this) {
            List<rx> registered = handlers.get(path);
            list = registered == null ? Collections.<rx>emptyList() : new ArrayList<>(registered);
        }
        for (rx handler : list) {
            handler.a(this, Collections.<String, String>emptyMap());
        }
    }
}
