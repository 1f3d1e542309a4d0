package crashlytics.bridge;

/** The files of one native crash session; the no-op session has none. */
public interface NativeSession {
}
