/*
 * Implements several ad-library callback interfaces over a kind and an untyped payload, and each
 * callback casts the payload to the type it needs. The no-argument form holds the version set that
 * UserAgentComponentFactory keeps in the static instance and getVersions reads. Timing callbacks
 * record elapsed milliseconds, accept routes to a failure or an event listener, and write emits an
 * optional error description as JSON.
 */
package app.version;

import android.util.JsonWriter;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.AdTiming;
import com.google.android.gms.internal.ads.AdErrorInfo;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdEventSource;
import com.google.android.gms.internal.ads.AdFailedListener;
import com.google.android.gms.internal.ads.AdLoadException;
import com.google.android.gms.internal.ads.AdRequestHolder;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.AdViewSignals;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.InternalNativeAd;
import com.google.android.gms.internal.ads.JsonWriterCallback;
import com.google.android.gms.internal.ads.ListenerConsumer;
import com.google.android.gms.internal.ads.ResponseCallback;
import com.google.android.gms.internal.ads.ResponseWrapper;
import com.google.android.gms.internal.ads.TimingListener;
import com.google.android.gms.internal.ads.VideoController;
import com.google.android.gms.internal.ads.VideoEventListener;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

// The kind selects how the payload is interpreted by the callbacks below
public class VersionHolder implements TimingListener, JsonWriterCallback, VideoEventListener, AdViewSignals, FutureCallback, ListenerConsumer {
    /**
     * Set under the class lock in UserAgentComponentFactory. Being volatile lets the unlocked
     * first read there see a fully built holder.
     */
    public static volatile VersionHolder instance;
    /** The kind holding the set of library versions. */
    public static final int VERSIONS = 0;
    /** The kind holding an ad load exception. */
    public static final int LOAD_ERROR = 3;

    public final int kind;
    /**
     * Its runtime type must match the callback in use: AdTiming, InternalNativeAd,
     * AdLoadException, AdEventSource, AdRequestHolder, String or Set.
     */
    public final Object payload;


    /**
     * Kind VERSIONS with an empty HashSet payload. getVersions works only on this form. Callbacks that
     * cast the payload to another type throw ClassCastException here.
     */
    public VersionHolder() {
        this.kind = VERSIONS;
        this.payload = new HashSet<>();
    }

    /**
     * Elapsed time is now minus startTime in milliseconds. For example, a step started at 1000 and
     * done at 1250 records 250 under the code.
     */
    @Override
    public void onStepDone(int code, long startTime) {
        ((AdTiming) payload).pings.record(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public void onVideoViewShown() {
        // When the native ad has no video controller, nothing is dispatched. Otherwise the
        // dispatch runs while holding the controller's lock.
        VideoController target = ((InternalNativeAd) payload).videoController;
        if (target != null) {
            synchronized (target) {
                target.adWebView.dispatch("_videoMediaView");
            }
            return;
        }
    }

    @Override
    public void accept(Object o) {
        // LOAD_ERROR expects an exception payload and forwards its message. Every other kind casts the
        // payload to AdEventSource.
        switch (kind) {
            case LOAD_ERROR:
                {
                    // Here the listener o must be an AdFailedListener. Only the exception's
                    // message is passed on, as an internal error.
                    Exception exception = (AdLoadException) this.payload;
                    ((AdFailedListener) o).onAdFailed(AdErrorInfo.create(AdErrorInfo.INTERNAL_ERROR, exception.getMessage(), null));
                    return;
                }
            default:
                {
                    AdEventSource source = (AdEventSource) this.payload;
                    AdEventListener listener = (AdEventListener) o;
                    listener.onAdEvent(source.value);
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The response is wrapped with the fixed second argument 1 before it reaches the request
        // holder's callback. A null callback throws NullPointerException.
        AdResponse result = (AdResponse) o;
        ResponseCallback callback = ((AdRequestHolder) payload).callback;
        Objects.requireNonNull(callback);
        callback.onResponse(new ResponseWrapper(result, 1));
    }

    @Override
    public void onStepFailed(int code, long startTime, String message) {
        ((AdTiming) this.payload).pings.recordFailure(code, System.currentTimeMillis() - startTime, null, null, null, message);
    }

    public VersionHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public JSONObject getClickSignals() {
        return null;
    }

    @Override
    public JSONObject getViewSignals() {
        return null;
    }

    @Override
    public void write(JsonWriter jsonWriter) throws IOException {
        // A null payload writes "params": {}, while a payload of "timeout" writes "params":
        // {"error_description": "timeout"}. The caller must already have an object open, since a
        // name is written first.
        String description = (String) this.payload;
        jsonWriter.name("params").beginObject();
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    @Override
    public void onFailure(Throwable e) {}

    @Override
    public void onTouch(MotionEvent event) {}

    public Set getVersions() {
        // Locks the set while wrapping it. The returned read-only view reflects later changes to
        // the set, so UserAgentRecorder sees additions on each call.
        synchronized ((Set) payload) {
            return Collections.unmodifiableSet((Set) payload);
        }
    }

}
