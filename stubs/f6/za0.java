// Stands in for a Google Mobile Ads internal JSON writer callback (com.google.android.gms.internal.ads).
package f6;

import android.util.JsonWriter;

import java.io.IOException;

public interface za0 {
    void g(JsonWriter writer) throws IOException;
}
