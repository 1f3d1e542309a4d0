/*
 * Creates components that add LibraryVersion entries to a shared set. The version is either known
 * up front or resolved from the Context when the component is created.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ConstantFactory;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {
    public interface NameResolver<T> {
        String resolve(T t);
    }

    public static Component<?> forLibrary(String libraryName, String version) {
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        Component.Builder<LibraryVersion> builder = Component.builder(LibraryVersion.class);
        // intoSet makes each such component one member of the LibraryVersion set, so many
        // libraries can register without clashing.
        builder.intoSet();
        builder.factory(new ConstantFactory(value));
        return builder.build();
    }

    public static Component<?> forContextLibrary(String libraryName, NameResolver<Context> nameResolver) {
        Component.Builder<LibraryVersion> builder = Component.builder(LibraryVersion.class);
        builder.intoSet();
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponentFactory(libraryName, nameResolver));
        return builder.build();
    }
}
