// Stands in for com.google.android.gms.appset.AppSetIdClient (play-services-appset, not served).
package p5;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    /** getAppSetIdInfo(): the app set id of this app, delivered through the task. */
    Task<b_2> a();
}
