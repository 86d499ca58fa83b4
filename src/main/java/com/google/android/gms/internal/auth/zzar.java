/*
 * Rebuilds zzaq from a parcel by reading field headers until the end position given by the object
 * header.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CoroutineSupport;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CoroutineSupport.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; unknown ids are skipped, so extra
            // fields do not break reading.
            switch ((char) header) {
                case 1:
                    i = CoroutineSupport.readInt(header, parcel);
                    break;
                case 2:
                    str = CoroutineSupport.createString(header, parcel);
                    break;
                default:
                    CoroutineSupport.skipUnknownField(header, parcel);
                    break;
            }
        }
        CoroutineSupport.ensureAtEnd(end, parcel);
        // If field 2 was absent, str is null and the zzaq constructor throws.
        return new zzaq(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }
}
