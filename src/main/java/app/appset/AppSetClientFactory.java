package app.appset;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the AppSetServiceClient for APP_SET_API; the options are not forwarded to it.
 */
public final class AppSetClientFactory extends u5.a_2.a_3 {

    @Override
    public final u5.a_2.e_2 b(Context context, Looper looper, w5.c_2 clientArgs, Object options, v5.c_2 connectionCallbacks, v5.i_2 connectionFailedListener) {
        u5.a_2.c_2.c_3 noOptions = (u5.a_2.c_2.c_3) options;
        return new AppSetServiceClient(context, looper, clientArgs, connectionCallbacks, connectionFailedListener);
    }
}
