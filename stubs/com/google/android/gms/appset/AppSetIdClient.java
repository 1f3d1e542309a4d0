// Stands in for com.google.android.gms.appset.AppSetIdClient (play-services-appset, not served).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    /** The app set id of this app, delivered through the task. */
    Task<AppSetIdInfo> getAppSetIdInfo();
}
