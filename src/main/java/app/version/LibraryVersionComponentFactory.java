package app.version;

import android.content.Context;

import j8.z;

public final class LibraryVersionComponentFactory implements j8.e_2 {
    public final String libraryName;
    public final LibraryVersionComponents.NameResolver<Context> nameResolver;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.NameResolver<Context> nameResolver) {
        this.libraryName = libraryName;
        this.nameResolver = nameResolver;
    }

    @Override
    public final Object b(j8.c_2 container) {
        String libraryName = this.libraryName;
        // Resolved each time the factory runs, using the Context from the container. The resolver
        // must return non-null, or LibraryVersionValue throws.
        String version = this.nameResolver.resolve((Context) ((z) container).b(Context.class));
        return new LibraryVersionValue(libraryName, version);
    }


}
