package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import f6.ua_2;

import v6.l_2;

public final class AppSetIdApiClient extends u5.c_2<u5.a_2.c_2.c_3> implements p5.a_2 {

    public static final u5.a_2<u5.a_2.c_2.c_3> APP_SET_API;

    static {
        u5.a_2.f_2 key = new u5.a_2.f_2<>();
        AppSetClientFactory factory = new AppSetClientFactory();
        APP_SET_API = new u5.a_2<>("AppSet.API", factory, key);
    }

    public final Context context;
    public final t5.f_2 config;

    public AppSetIdApiClient(Context context, t5.f_2 config) {
        super(context, APP_SET_API, u5.a_2.c_2.a, u5.c_2.a_2.b);
        this.context = context;
        this.config = config;
    }

    @Override
    public final v6.i_2<p5.b_2> a() {
        // The remote call is made only when config.d returns 0 for 212800000, the same value
        // AppSetServiceClient.e returns. Otherwise the task fails at once with status 17.
        if (config.d(context, 212800000) == 0) {
            v5.k_2.a_2 builder = new v5.k_2.a_2<>();
            // Calls require the p5.g_2.a feature; 27601 is passed as this call's method key.
            builder.c = new t5.d_2[]{p5.g_2.a};
            builder.a = new ua_2(this, 5);
            builder.b = false;
            builder.d = 27601;
            return c(0, builder.a());
        } else {
            return l_2.d(new u5.b_2(new Status(17, null)));
        }
    }
}
