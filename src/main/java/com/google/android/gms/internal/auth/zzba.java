/*
 * Rebuilds zzaz from a parcel by reading field headers until the end position given by the object
 * header.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CoroutineSupport;

public final class zzba implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CoroutineSupport.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        byte[] bArr = null;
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
                case 3:
                    bArr = CoroutineSupport.createByteArray(header, parcel);
                    break;
                default:
                    CoroutineSupport.skipUnknownField(header, parcel);
                    break;
            }
        }
        CoroutineSupport.ensureAtEnd(end, parcel);
        // A missing field 2 or field 3 leaves null here, and the zzaz constructor then throws.
        return new zzaz(i, str, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaz[i];
    }
}
