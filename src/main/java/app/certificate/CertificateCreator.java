/*
 * Rebuilds a d_2 from a SafeParcel stream by reading fields by id until the object's end offset,
 * then passing the string, int and long to the d_2 constructor. A missing field keeps its default,
 * so a parcel with only field 2 set to 7 yields d_2(null, 7, -1).
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.certificate.d_2;

public final class CertificateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int intValue = 0;
        long longValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Fields with any other id are skipped by the size in their header, so
                        // they do not stop parsing.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    intValue = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new d_2(str, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new d_2[size];
    }
}
