package com.dalderex.gurru.recoverydata.data.db;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Shared set-up for the issue-4 tests: a fresh database per test and DAO calls off the main thread. */
public final class T4Db {
    private T4Db() {}

    /** Drops the process-wide instance (it may belong to an earlier test's app) and opens this test's. */
    public static WhatsAppRecoveryDb fresh(Context context) {
        close();
        return WhatsAppRecoveryDb.getInstance(context);
    }

    public static void close() {
        WhatsAppRecoveryDb db = WhatsAppRecoveryDb.instance;
        WhatsAppRecoveryDb.instance = null;
        if (db != null) db.close();
    }

    /** Runs c on a new thread (DAO calls refuse the main thread) and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T bg(Callable<T> c) throws Exception {
        AtomicReference<Object> r = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try { r.set(c.call()); } catch (Throwable e) { r.set(new ThrownBox(e)); }
        });
        t.start();
        t.join();
        if (r.get() instanceof ThrownBox) throw new AssertionError(((ThrownBox) r.get()).thrown);
        return (T) r.get();
    }

    public static void run(ThrowingRunnable r) throws Exception {
        bg(() -> { r.run(); return null; });
    }

    /** The first list a DAO flow emits, read off the main thread. */
    public static <T> List<T> first(Flow<List<T>> flow) throws Exception {
        return bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(flow, cont)));
    }

    public interface ThrowingRunnable { void run() throws Exception; }

    private static final class ThrownBox {
        final Throwable thrown;
        ThrownBox(Throwable thrown) { this.thrown = thrown; }
    }
}
