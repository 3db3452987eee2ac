/*
 * Rebuilds a StringPayload by reading field headers up to the end offset from SafeParcelReader.B;
 * newArray gives a typed array of the requested size.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        String str = null;
        // Field 2 holds the string value; every other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // When field 2 repeats, the last value wins, and without it the payload holds null.
            if (SafeParcelReader.m(header) != 2) {
                SafeParcelReader.A(parcel, header);
            } else {
                str = SafeParcelReader.g(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new StringPayload(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPayload[i];
    }
}
