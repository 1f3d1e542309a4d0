// Stands in for a play-services-measurement internal flag-value supplier.
package measurement;

public interface ValueSupplier {
    Object getSignalCount();
}
