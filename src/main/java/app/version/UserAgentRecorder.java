/*
 * Produces a user agent string of space-separated name/version tokens. The tokens from the
 * registered library set are joined once in the constructor, and the holder's set is appended on
 * each call when it is not empty.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public class UserAgentRecorder implements UserAgentSource {
    public final String defaultUserAgent;
    public final VersionHolder holder;

    public UserAgentRecorder(Set<LibraryVersion> set, VersionHolder versionHolder) {
        this.defaultUserAgent = joinVersions(set);
        this.holder = versionHolder;
    }

    /**
     * For entries a at 1.0 and b at 2.0 the result is "a/1.0 b/2.0". An empty set gives an empty
     * string, and the order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        if (this.holder.getVersions().isEmpty()) {
            return this.defaultUserAgent;
        }
        return this.defaultUserAgent + " " + joinVersions(this.holder.getVersions());
    }
}
