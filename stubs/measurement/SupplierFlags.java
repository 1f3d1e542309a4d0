// Stands in for a play-services-measurement internal flag-name holder.
package measurement;

public final class SupplierFlags {
    /** Name of the flag that limits the offline signals. */
    public static final String flag = "measurement.offline_signal_count";

    private SupplierFlags() {
    }
}
