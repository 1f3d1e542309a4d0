package app.autostart;

import java.io.File;

/** Supplies the directory of the Volley disk cache. */
public interface CacheDirProvider {
    File getVolleyCacheDir();
}
