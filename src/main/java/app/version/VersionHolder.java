package app.version;

import android.util.JsonWriter;
import android.view.MotionEvent;

import f6.a62;
import f6.ab0;
import f6.aw0;
import f6.cx0;
import f6.ex0;
import f6.ix1;
import f6.j01;
import f6.o70;
import f6.qt0;
import f6.rr0;
import f6.rt0;
import f6.sa_2;
import f6.tq2;
import f6.tr1;
import f6.x61;
import f6.xt;
import f6.yp2;
import f6.za0;
import f6.zq1;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

// The kind selects how the payload is interpreted by the callbacks below
public class VersionHolder implements ix1, za0, qt0, xt, a62, cx0 {
    /**
     * Volatile so that the double-checked locking in UserAgentComponentFactory never hands out a
     * partly built holder.
     */
    public static volatile VersionHolder instance;
    public final int kind;
    public final Object payload;


    /**
     * Kind 0 with an empty HashSet payload. getVersions works only on this form. Callbacks that
     * cast the payload to another type throw ClassCastException here.
     */
    public VersionHolder() {
        this.kind = 0;
        this.payload = new HashSet<>();
    }

    /**
     * Elapsed time is now minus startTime in milliseconds, so startTime must be a
     * System.currentTimeMillis value.
     */
    @Override
    public void c(int code, long startTime) {
        ((b5.h_2) payload).y.d(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public void d() {
        ex0 target = ((j01) payload).u;
        if (target != null) {
            // The call runs while this thread holds target's monitor.
            synchronized (target) {
                target.k.L("_videoMediaView");
            }
            return;
        }
    }

    @Override
    public void e(Object o) {
        // Kind 3 expects an exception payload and forwards its message. Every other kind casts the
        // payload to tq2.
        switch (kind) {
            case 3:
                {
                    Exception exception = (aw0) this.payload;
                    ((rr0) o).W(tr1.d(12, exception.getMessage(), null));
                    return;
                }
            default:
                {
                    tq2 source = (tq2) this.payload;
                    o70 listener = (o70) o;
                    int i = yp2.Y;
                    listener.s0(source.n);
                    return;
                }
        }
    }

    @Override
    public void f(Object o) {
        zq1 result = (zq1) o;
        rt0 callback = ((x61) payload).c;
        // Throws NullPointerException when the callback is unset, before the wrapper is built.
        Objects.requireNonNull(callback);
        callback.T0(new sa_2(result, 1));
    }

    @Override
    public void h(int code, long startTime, String message) {
        ((b5.h_2) this.payload).y.f(code, System.currentTimeMillis() - startTime, null, null, null, message);
    }

    /**
     * The payload's type must match the callbacks used with this kind. A mismatch only fails, with
     * ClassCastException, when such a callback runs.
     */
    public VersionHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public JSONObject a() {
        return null;
    }

    @Override
    public JSONObject b() {
        return null;
    }

    @Override
    public void g(JsonWriter jsonWriter) throws IOException {
        String description = (String) this.payload;
        Object ignored = ab0.b;
        jsonWriter.name("params").beginObject();
        // A null description still writes an empty "params" object.
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    @Override
    public void i(Throwable e) {}

    @Override
    public void j(MotionEvent event) {}

    public Set getVersions() {
        // The view is read-only but live, so later changes to the set show through. The lock
        // covers only creating the view, not later reads.
        synchronized ((Set) payload) {
            return Collections.unmodifiableSet((Set) payload);
        }
    }

}
