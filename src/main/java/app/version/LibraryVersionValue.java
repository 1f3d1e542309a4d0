/*
 * An immutable pair of a library name and its version. It has value equality against any
 * LibraryVersion, a hash built from both fields and a readable toString.
 */
package app.version;

import java.util.Objects;

import androidx.annotation.NonNull;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // Both fields are checked here, so the getters, equals and hashCode never see null. A null
        // argument throws NullPointerException with the given message.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override 
    @NonNull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @NonNull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The name's hash is XORed with 1000003 and multiplied by it, then XORed with the
        // version's hash. Equal pairs always give equal hashes, as equals requires.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return builder.append(this.version).append("}").toString();
    }
}
