package app.appset;

import v6.j_2;

/**
 * Holds the task source that the callback stub completes when the service replies.
 */
public final class AppSetIdCallbackAdapter extends AppSetIdContract {
    public final j_2 taskSource;

    public AppSetIdCallbackAdapter(j_2 taskSource) {
        this.taskSource = taskSource;
    }
}
