package app.version;

/** A library name and its version, as reported in the user agent. */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
