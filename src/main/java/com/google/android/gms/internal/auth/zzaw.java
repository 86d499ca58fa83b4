package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CoroutineSupport;

public final class zzaw implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CoroutineSupport.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    i = CoroutineSupport.readInt(header, parcel);
                    break;
                case '\u0002':
                    str = CoroutineSupport.createString(header, parcel);
                    break;
                case '\u0003':
                    i2 = CoroutineSupport.readInt(header, parcel);
                    break;
                default:
                    CoroutineSupport.skipUnknownField(header, parcel);
                    break;
            }
        }
        CoroutineSupport.ensureAtEnd(end, parcel);
        return new zzav(i, str, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }
}
