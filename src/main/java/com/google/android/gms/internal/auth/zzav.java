/*
 * Parcelable pairing a required string with an int count: field 1 holds a fixed version int of 1,
 * field 2 the string and field 3 the count, and zzaw reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.bundle.Types;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    final int zza;
    public final String zzb;
    public final int zzc;

    public zzav(int versionCode, String name, int count) {
        super(0);
        // versionCode is ignored; zza is always 1.
        this.zza = 1;
        // Only the name is checked for null; the count may be any int, including zero or a
        // negative value.
        if (name == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = name;
        this.zzc = count;
    }

    public zzav(String name, int count) {
        this(1, name, count);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = Types.beginObjectHeader(20293, dest);
        int i = this.zza;
        Types.writeHeader(dest, 1, 4);
        dest.writeInt(i);
        Types.writeString(dest, 2, this.zzb, false);
        int i2 = this.zzc;
        // The field 3 header declares a 4-byte int for the count.
        Types.writeHeader(dest, 3, 4);
        dest.writeInt(i2);
        Types.finishObjectHeader(headerStart, dest);
    }
}
