/*
 * Runs a set of small library components under Robolectric, each through its public entry, and
 * judges each only by what it returns or records. A few tests hold state of their own: stored
 * preferences, an in-memory SQLite table, or a queue of tasks. The rest check a pure result such
 * as a split string or a generated sequence. The only state the tests share is the application
 * context. The list helper turns any Iterable into a List so results compare by contents and
 * order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import app.offline.OfflineSignalHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import crashlytics.bridge.DeferredNativeCrashlytics;
import crashlytics.bridge.NativeCrashlytics;
import crashlytics.bridge.NativeSession;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library pieces shipped as project code, each through its public entry. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The Robolectric application, used wherever a component reads preferences, the cache
     * directory or the target SDK.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Copies the items in iteration order into a new ArrayList, so assertEquals against
     * Arrays.asList compares contents and order; an empty Iterable gives an empty list.
     */
    private static List<Object> list(Iterable<?> items) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) out.add(o);
        return out;
    }

    @Test
    public void generatorSequenceYieldsSeedThenSteps() {
        // The seed 1 comes first, then each step applies the function until it returns null: 1
        // gives 2, 2 gives 3, 3 gives null and ends the sequence, so the items are 1, 2, 3.
        assertEquals(Arrays.asList(1, 2, 3),
                list(kotlin.sequences.SequencesKt.asIterable(
                        new app.sequence.GeneratorSequence<Integer>(() -> 1, x -> x < 3 ? x + 1 : null))));
    }

    @Test
    public void dataCollectionReadsTheStoredFlag() {
        // With nothing stored, the flag reads as enabled.
        assertTrue(new firebase.config.DataCollectionConfig(ctx, "app", null).dataCollectionEnabled);
        // The preferences file name is the fixed prefix plus the app name "app", in
        // device-protected storage; commit() writes at once, so the next config built sees false.
        ContextCompat.createDeviceProtectedStorageContext(ctx).getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new firebase.config.DataCollectionConfig(ctx, "app", null).dataCollectionEnabled);
    }

    @Test
    public void deferredCrashlyticsForwardsOnceTheComponentArrives() {
        OptionalProvider<NativeCrashlytics> provider = new OptionalProvider<>();
        // The wrapper starts with an empty provider, so at first it can only answer with its no-op
        // defaults.
        DeferredNativeCrashlytics deferred = new DeferredNativeCrashlytics(provider);
        List<String> opened = new ArrayList<>();
        NativeCrashlytics real = new NativeCrashlytics() {
            public NativeSession getSession(String s) { return new NativeSession() { }; }
            public boolean hasNativeComponent() { return true; }
            public boolean hasSession(String s) { return opened.contains(s); }
            public void openNativeSession(String id, String gen, long at, com.google.firebase.crashlytics.internal.model.StaticSessionData c) { opened.add(id); }
        };
        assertSame(DeferredNativeCrashlytics.NO_OP, deferred.getSession("s1"));
        assertFalse(deferred.hasNativeComponent());
        // No component is present yet, so this open is not passed on; the check below shows it was
        // kept, because it reaches the real component later.
        deferred.openNativeSession("s1", "gen", 1L, new com.google.firebase.crashlytics.internal.model.StaticSessionData("id", "1", "1.0"));
        assertTrue(opened.isEmpty());

        // Setting the provider replays the pending open with id "s1", and from then on every call
        // goes to the real component.
        provider.set(() -> real);
        assertEquals(Arrays.asList("s1"), opened);
        assertTrue(deferred.hasNativeComponent());
        assertTrue(deferred.hasSession("s1"));
        assertFalse(deferred.getSession("s1") == DeferredNativeCrashlytics.NO_OP);
    }

    @Test
    public void versionComponentsGiveTheUserAgent() {
        // The container holds the Context and two version components: one with a fixed version and
        // one that works out its version from the context, here the target SDK.
        com.google.firebase.components.ComponentRuntime container = new com.google.firebase.components.ComponentRuntime().put(Context.class, ctx)
                .add(app.version.LibraryVersionComponents.forLibrary("fire-core", "20.0.0"))
                .add(app.version.LibraryVersionComponents.forContextLibrary("android-target-sdk",
                        c -> String.valueOf(c.getApplicationInfo().targetSdkVersion)));
        // The factory builds a source from the container, and its user agent holds each library as
        // name/version.
        String ua = ((app.version.UserAgentSource) app.version.UserAgentComponentFactory.INSTANCE.create(container)).getUserAgent();
        assertTrue(ua, ua.contains("fire-core/20.0.0"));
        assertTrue(ua, ua.contains("android-target-sdk/" + ctx.getApplicationInfo().targetSdkVersion));
    }

    @Test
    public void appSetIdFallsBackToTheLocalId() throws Exception {
        // no Play services here: the client fails and the local id answers, the same one next time
        Task<com.google.android.gms.appset.AppSetIdInfo> first = new app.appset.AppSetIdProvider(ctx).getAppSetIdInfo();
        // Runs the posted task callbacks on the main looper before the task is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rethrows the task's own exception, so a failure shows its cause rather than an error
        // from getResult.
        if (!first.isSuccessful()) throw first.getException();
        assertNotNull(first.getResult().getId());
        assertEquals(1, first.getResult().getScope());
        Task<com.google.android.gms.appset.AppSetIdInfo> second = new app.appset.AppSetIdProvider(ctx).getAppSetIdInfo();
        shadowOf(Looper.getMainLooper()).idle();
        // A new provider instance returns the same id, so the id is stored outside the instance.
        assertEquals(first.getResult().getId(), second.getResult().getId());
    }

    @Test
    public void cacheAwareTaskSplitsAndGivesTheVolleyDir() {
        // The split keeps empty pieces and spaces: "a, b,,c" gives "a", " b", "" and "c".
        assertEquals(Arrays.asList("a", " b", "", "c"),
                list(app.autostart.CacheAwareTask.wrap(com.google.android.gms.internal.ads.CharMatcher.is(',')).asIterable("a, b,,c")));
        app.autostart.CacheAwareTask cache = new app.autostart.CacheAwareTask(ctx);
        assertEquals(new File(ctx.getCacheDir(), "volley"), cache.getVolleyCacheDir());
        // Both calls return the same File object, so the directory is worked out once and kept.
        assertSame(cache.getVolleyCacheDir(), cache.getVolleyCacheDir());
    }

    @Test
    public void messagingStartsASyncOnlyWhenAutoInitIsOn() {
        FirebaseMessaging messaging = new FirebaseMessaging(ctx);
        // The callback is built on the messaging instance's auto-init state, which decides whether
        // an event starts a sync.
        app.ads.startup.MessagingCallback callback = new app.ads.startup.MessagingCallback(messaging.autoInit);
        callback.handle(new com.google.firebase.events.Event(Boolean.class, true));
        // With auto-init on by default, the event started one sync, which shows up as one failed
        // sync.
        assertEquals(1, messaging.getFailedSyncs());
        ctx.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit();
        callback.handle(new com.google.firebase.events.Event(Boolean.class, false));
        // With auto_init stored as false, the event starts no sync, so the count stays at 1.
        assertEquals(1, messaging.getFailedSyncs());
    }

    @Test
    public void offlineStatisticsCountRequests() {
        // A database with no file path is in memory and is gone when closed; the three counters
        // are seeded at 0.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY KEY, value INTEGER)");
        for (String n : new String[] {"failed_requests", "total_requests", "completed_requests"}) {
            OfflineSignalHelper.insertStatistic(db, n, 0);
        }
        OfflineSignalHelper.incrementRequestStatistics(db, false, false); // started
        OfflineSignalHelper.incrementRequestStatistics(db, false, true);  // completed, failed
        OfflineSignalHelper.incrementRequestStatistics(db, true, true);   // completed, ok
        // Worked through: total counts only the call whose second flag is false, failed counts
        // only the call with false then true, and completed counts both calls whose second flag is
        // true.
        assertEquals(1, OfflineSignalHelper.getStatisticValue(db, 1)); // total
        assertEquals(1, OfflineSignalHelper.getStatisticValue(db, 0)); // failed
        assertEquals(2, OfflineSignalHelper.getStatisticValue(db, 3)); // completed
        // Sets the named counter back to the given value.
        OfflineSignalHelper.resetStatistic(db, "completed_requests", 0);
        assertEquals(0, OfflineSignalHelper.getStatisticValue(db, 3));
        db.close();
    }

    @Test
    public void eventLoopKeepsOrderPastItsCapacity() {
        List<Integer> ran = new ArrayList<>();
        // Runs each dispatched task inline, on the calling thread.
        app.offline.EventLoop loop = new app.offline.EventLoop() {
            @Override public void dispatch(kotlin.coroutines.CoroutineContext c, Runnable r) { r.run(); }
        };
        for (int i = 0; i < 5; i++) { int k = i; loop.enqueue(() -> ran.add(k)); }
        for (int i = 0; i < 3; i++) assertTrue(loop.runNextTask()); // head moves, so the ring wraps
        // These 35 are added while the head sits at 3, so the queue must grow from its wrapped
        // state without reordering.
        for (int i = 5; i < 40; i++) { int k = i; loop.enqueue(() -> ran.add(k)); }
        // runNextTask returns false once the queue is empty, which ends the drain.
        while (loop.runNextTask()) { }
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) expected.add(i);
        assertEquals(expected, ran);
    }
}
