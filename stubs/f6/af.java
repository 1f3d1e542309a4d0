// Stands in for a Google Mobile Ads internal R8-merged Runnable (com.google.android.gms.internal.ads);
// kind 1 runs when a shared load is over and drops the source it held.
package f6;

public final class af implements Runnable {
    public final c81 entry;
    public final int kind;

    public af(c81 entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (entry) {
            entry.y = null;
        }
    }
}
