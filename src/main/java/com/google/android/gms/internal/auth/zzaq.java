/*
 * Parcelable holding one required string: field 1 carries a fixed version int of 1 and field 2
 * carries the string, and zzar reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.bundle.Types;

public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    final int zza;

    public final String zzb;

    public zzaq(int versionCode, String value) {
        super(0);
        // versionCode is ignored; zza is always 1.
        this.zza = 1;
        // A null value throws here, which also happens when a parcel read by zzar lacks field 2.
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = value;
    }

    public zzaq(String value) {
        this(1, value);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = Types.beginObjectHeader(20293, dest);
        int i3 = this.zza;
        // The field 1 header declares a 4-byte int.
        Types.writeHeader(dest, 1, 4);
        dest.writeInt(i3);
        Types.writeString(dest, 2, this.zzb, false);
        Types.finishObjectHeader(headerStart, dest);
    }
}
