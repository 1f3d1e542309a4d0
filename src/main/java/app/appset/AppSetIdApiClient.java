/*
 * Gives access to the app set id through Play services. A static Api descriptor joins the name
 * "AppSet.API" to AppSetClientFactory, which builds the AppSetServiceClient connection, and the
 * constructor binds this client to that descriptor with default settings. getAppSetIdInfo first
 * checks Play services availability. If the check passes, it queues a read call whose body is
 * AppSetIdRemoteCall; if not, it returns a task that has already failed.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.appset.AppSetFeatures;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdApiClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {

    public static final Api<Api.ApiOptions.NoOptions> APP_SET_API;

    static {
        // The key and factory are built once, when the class loads, and every instance shares them
        // through APP_SET_API.
        Api.ClientKey key = new Api.ClientKey<>();
        AppSetClientFactory factory = new AppSetClientFactory();
        APP_SET_API = new Api<>("AppSet.API", factory, key);
    }

    /**
     * Both are kept only for the availability check in getAppSetIdInfo.
     */
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    public AppSetIdApiClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, APP_SET_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The remote call is made only when Play services is available at MIN_PLAY_SERVICES_VERSION, the same value
        // AppSetServiceClient.getMinApkVersion returns. Otherwise the task fails at once with API_NOT_CONNECTED.
        if (availability.isGooglePlayServicesAvailable(context, AppSetConstants.MIN_PLAY_SERVICES_VERSION) == ConnectionResult.SUCCESS) {
            TaskApiCall.Builder builder = TaskApiCall.builder();
            // Calls require the APP_SET_ID feature; 27601 is passed as this call's method key.
            builder.setFeatures(AppSetFeatures.APP_SET_ID);
            builder.run(new AppSetIdRemoteCall(this));
            // Automatic resolution of a missing APP_SET_ID feature is turned off for this call.
            builder.setAutoResolveMissingFeatures(false);
            builder.setMethodKey(27601);
            // doRead queues the built call on this API's client and returns the task that the call
            // completes.
            return doRead(builder.build());
        } else {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        }
    }
}
