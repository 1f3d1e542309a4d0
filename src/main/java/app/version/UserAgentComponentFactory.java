/*
 * Creates the user agent source from every LibraryVersion registered in the container. It pairs
 * that source with one process-wide VersionHolder, which is created on first use and then reused.
 */
package app.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class UserAgentComponentFactory implements ComponentFactory {
    public static final UserAgentComponentFactory INSTANCE = new UserAgentComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.setOf(LibraryVersion.class);
        // Lazily creates the shared holder with double-checked locking
        VersionHolder holder = VersionHolder.instance;
        if (holder == null) {
            synchronized (VersionHolder.class) {
                holder = VersionHolder.instance;
                if (holder == null) {
                    holder = new VersionHolder();
                    VersionHolder.instance = holder;
                }
            }
        }
        // Every recorder made here gets the same holder instance, so all of them read one shared
        // version set.
        return new UserAgentRecorder(set, holder);
    }

}
