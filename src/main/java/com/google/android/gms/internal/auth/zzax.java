/*
 * Parcelable holding one required string: field 1 carries a fixed version int of 1 and field 2
 * carries the string, and zzay reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.bundle.Types;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();

    final int zza;

    public final String zzb;

    public zzax(int i, String str) {
        super(0);
        // The incoming version argument is ignored; zza is always 1.
        this.zza = 1;
        // A null string throws here, which also happens when a parcel read by zzay lacks field 2.
        if (str == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = str;
    }

    public zzax(String str) {
        this(1, str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = Types.beginObjectHeader(20293, parcel);
        int i2 = this.zza;
        // The field 1 header declares a 4-byte int.
        Types.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        Types.writeString(parcel, 2, this.zzb, false);
        Types.finishObjectHeader(headerStart, parcel);
    }
}
