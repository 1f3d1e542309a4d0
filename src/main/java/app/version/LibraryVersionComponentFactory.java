/*
 * Builds a library version entry when the component is created. It fetches the Context from the
 * container, lets the resolver turn it into a version string, and pairs that string with the fixed
 * library name in a LibraryVersionValue.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.NameResolver<Context> nameResolver;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.NameResolver<Context> nameResolver) {
        this.libraryName = libraryName;
        this.nameResolver = nameResolver;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String version = this.nameResolver.resolve((Context) container.get(Context.class));
        return new LibraryVersionValue(libraryName, version);
    }


}
