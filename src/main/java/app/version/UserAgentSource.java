package app.version;

/** Publishes the user-agent string of the registered libraries. */
public interface UserAgentSource {
    String getUserAgent();
}
