package app.appset;

/** Constants of the AppSet client. */
public final class AppSetConstants {
    /** Lowest Google Play services version that offers the AppSet service. */
    public static final int MIN_PLAY_SERVICES_VERSION = 212800000;

    private AppSetConstants() {
    }
}
