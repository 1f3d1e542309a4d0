package app.version;

import android.content.Context;

import j8.n_2;

public class LibraryVersionComponents {
    public interface NameResolver<T> {
        String resolve(T t);
    }

    /**
     * A null name or version throws right away, before anything is registered.
     */
    public static j8.b_2<?> forLibrary(String libraryName, String version) {
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        j8.b_2.b_3 builder = j8.b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new j8.a_2(value);
        return builder.b();
    }

    public static j8.b_2<?> forContextLibrary(String libraryName, NameResolver<Context> nameResolver) {
        j8.b_2.b_3 builder = j8.b_2.a(LibraryVersion.class);
        builder.d = 1;
        // Declares Context as a dependency so the container can hand one to
        // LibraryVersionComponentFactory.
        builder.a(new n_2(Context.class, 1, 0));
        builder.e = new LibraryVersionComponentFactory(libraryName, nameResolver);
        return builder.b();
    }
}
