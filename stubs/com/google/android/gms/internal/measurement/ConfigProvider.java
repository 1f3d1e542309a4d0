// Stands in for a Google Play services internal phenotype flag holder (a memoized supplier of one flag). There is
// no flag server here, so the flag answers with the value set on it, else its default.
package com.google.android.gms.internal.measurement;

public final class ConfigProvider {
    public static final ConfigProvider instance = new ConfigProvider();

    private volatile Flag flag;

    private ConfigProvider() {
    }

    /** The flag, made on first use. */
    public Flag get() {
        Flag current = flag;
        if (current == null) {
            synchronized (this) {
                current = flag;
                if (current == null) {
                    current = new Flag(SupplierFlags.OFFLINE_SIGNAL_COUNT, 10L);
                    flag = current;
                }
            }
        }
        return current;
    }

    public static final class Flag {
        public final String name;
        public final Long defaultValue;
        private volatile Long value;

        Flag(String name, Long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Long currentValue() {
            Long current = value;
            return current != null ? current : defaultValue;
        }

        public void set(Long newValue) {
            value = newValue;
        }
    }
}
