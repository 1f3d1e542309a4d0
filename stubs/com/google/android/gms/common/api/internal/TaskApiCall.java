// Stands in for com.google.android.gms.common.api.internal.TaskApiCall and its Builder (play-services-base, not
// served): the remote call with the features it needs and its method key.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The library's TaskApiCall is abstract and runs through its doExecute. This stub is a final
 * holder whose remoteCall GoogleApi.doRead invokes directly; doRead never reads features,
 * autoResolveMissingFeatures or methodKey.
 */
public final class TaskApiCall<A, R> {
    /** RemoteCall: runs against the connected client and completes the source. */
    public interface RemoteCall<A, R> {
        void accept(A client, TaskCompletionSource<R> source) throws RemoteException;
    }

    public final RemoteCall<A, R> remoteCall;
    public final boolean autoResolveMissingFeatures;
    public final Feature[] features;
    public final int methodKey;

    TaskApiCall(RemoteCall<A, R> remoteCall, boolean autoResolveMissingFeatures, Feature[] features, int methodKey) {
        this.remoteCall = remoteCall;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.features = features;
        this.methodKey = methodKey;
    }

    public static <A, R> Builder<A, R> builder() {
        return new Builder<>();
    }

    /** TaskApiCall.Builder: run, setAutoResolveMissingFeatures, setFeatures, setMethodKey, build. */
    public static final class Builder<A, R> {
        private RemoteCall<A, R> remoteCall;
        private boolean autoResolveMissingFeatures = true;
        private Feature[] features;
        private int methodKey;

        public Builder<A, R> run(RemoteCall<A, R> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public Builder<A, R> setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            return this;
        }

        public Builder<A, R> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, R> setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall<A, R> build() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(remoteCall, autoResolveMissingFeatures, features, methodKey);
        }
    }
}
