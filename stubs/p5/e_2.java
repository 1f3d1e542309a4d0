// Stands in for com.google.android.gms.appset.zzc (play-services-appset, not served): the safe-parcel that the
// AppSet service sends back, field 1 the id, field 2 its scope.
package p5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class e_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            int scope = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        id = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        scope = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new e_2(id, scope);
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    public final String r;
    public final int s;

    public e_2(String id, int scope) {
        this.r = id;
        this.s = scope;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, r, false);
        SafeParcelWriter.writeInt(parcel, 2, s);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
