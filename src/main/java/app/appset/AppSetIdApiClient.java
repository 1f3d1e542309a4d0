package app.appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f6.ua_2;

public final class AppSetIdApiClient extends u5.c_2<u5.a_2.c_2.c_3> implements p5.a_2 {

    public static final u5.a_2<u5.a_2.c_2.c_3> APP_SET_API;

    static {
        u5.a_2.f_2 key = new u5.a_2.f_2<>();
        AppSetClientFactory factory = new AppSetClientFactory();
        APP_SET_API = new u5.a_2<>("AppSet.API", factory, key);
    }

    public final Context context;
    public final GoogleApiAvailabilityLight config;

    public AppSetIdApiClient(Context context, GoogleApiAvailabilityLight config) {
        super(context, APP_SET_API, u5.a_2.c_2.a, u5.c_2.a_2.b);
        this.context = context;
        this.config = config;
    }

    @Override
    public final Task<p5.b_2> a() {
        // The remote call is made only when isGooglePlayServicesAvailable returns 0 for 212800000, the same value
        // AppSetServiceClient.e returns. Otherwise the task fails at once with status 17.
        if (config.isGooglePlayServicesAvailable(context, 212800000) == 0) {
            v5.k_2.a_2 builder = new v5.k_2.a_2<>();
            // Calls require the p5.g_2.a feature; 27601 is passed as this call's method key.
            builder.c = new Feature[]{p5.g_2.a};
            builder.a = new ua_2(this, 5);
            builder.b = false;
            builder.d = 27601;
            return c(0, builder.a());
        } else {
            return Tasks.forException(new ApiException(new Status(17, null)));
        }
    }
}
