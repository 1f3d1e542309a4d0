package app.appset;

/** Constants of the AppSet client. */
public final class AppSetConstants {
    /** Lowest Google Play services version that offers the AppSet service. */
    public static final int a = 212800000;

    private AppSetConstants() {
    }
}
