// Stands in for a Google Mobile Ads internal JSON writer callback (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWriterCallback {
    void write(JsonWriter writer) throws IOException;
}
