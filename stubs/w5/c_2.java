// Stands in for com.google.android.gms.common.internal.ClientSettings (play-services-base, not served).
package w5;

public final class c_2 {
    public final String realClientPackageName;

    public c_2(String realClientPackageName) {
        this.realClientPackageName = realClientPackageName;
    }
}
