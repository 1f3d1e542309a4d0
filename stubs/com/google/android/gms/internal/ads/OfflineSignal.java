// Stands in for the Google Mobile Ads internal offline-signal protobuf message (com.google.android.gms.internal.ads):
// parseFrom checks the protobuf wire format and keeps the bytes.
package com.google.android.gms.internal.ads;

public final class OfflineSignal {
    private final byte[] data;

    private OfflineSignal(byte[] data) {
        this.data = data;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    /**
     * Unlike a generated protobuf-lite message, this stub decodes no field. It only checks tags
     * and lengths and keeps the raw bytes for toByteArray.
     */
    public static OfflineSignal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        if (data == null) {
            throw new InvalidProtocolBufferException("No data.");
        }
        int pos = 0;
        while (pos < data.length) {
            long[] tag = readVarint(data, pos);
            pos = (int) tag[1];
            if ((tag[0] >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch ((int) (tag[0] & 7)) {
                case 0:
                    pos = (int) readVarint(data, pos)[1];
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    long[] length = readVarint(data, pos);
                    pos = (int) length[1];
                    if (length[0] < 0 || length[0] > data.length - pos) {
                        throw truncated();
                    }
                    pos += (int) length[0];
                    break;
                case 5:
                    pos += 4;
                    break;
                // Wire type 3, a group start, fails here, while protobuf-lite skips the group.
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
            if (pos > data.length) {
                throw truncated();
            }
        }
        return new OfflineSignal(data.clone());
    }

    /** Returns {value, position after it}. */
    private static long[] readVarint(byte[] data, int pos) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw truncated();
            }
            byte b = data[pos++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return new long[]{value, pos};
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
