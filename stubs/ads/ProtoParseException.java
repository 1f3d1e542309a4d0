// Stands in for protobuf-lite's InvalidProtocolBufferException as copied into Google Mobile Ads.
package ads;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
