/*
 * Parcelable carrying a required name and a required byte array: field 1 holds a fixed version int
 * of 1, field 2 the name and field 3 the bytes, and zzba reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.bundle.Types;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();

    final int zza;

    public final String zzb;
    public final byte[] zzc;

    public zzaz(int versionCode, String name, byte[] data) {
        super(0);
        // versionCode is ignored; zza is always 1.
        this.zza = 1;
        if (name == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = name;
        // An empty array is accepted; only null throws, including when a parcel read by zzba lacks
        // field 3.
        if (data == null) {
            throw new NullPointerException("null reference");
        }
        this.zzc = data;
    }

    public zzaz(String name, byte[] data) {
        this(1, name, data);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = Types.beginObjectHeader(20293, dest);
        int i = this.zza;
        Types.writeHeader(dest, 1, 4);
        dest.writeInt(i);
        Types.writeString(dest, 2, this.zzb, false);
        // The array is written as field 3; the false flag is passed on together with it.
        Types.writeByteArray(dest, 3, this.zzc, false);
        Types.finishObjectHeader(headerStart, dest);
    }
}
