/*
 * Parcelable carrying a required name and a required PendingIntent: field 1 holds a fixed version
 * int of 1, field 2 the name and field 3 the PendingIntent.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.bundle.Types;

public final class zzbb extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbb> CREATOR = new zzbc();
    final int zza;

    public final String zzb;

    public final PendingIntent zzc;

    public zzbb(int versionCode, String name, PendingIntent pendingIntent) {
        super(0);
        // versionCode is ignored; zza is always 1.
        this.zza = 1;
        if (name == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = name;
        // Both the name and the PendingIntent must be non-null, or a NullPointerException is
        // thrown.
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        }
        this.zzc = pendingIntent;
    }

    public zzbb(String name, PendingIntent pendingIntent) {
        this(1, name, pendingIntent);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = Types.beginObjectHeader(20293, dest);
        int i = this.zza;
        Types.writeHeader(dest, 1, 4);
        dest.writeInt(i);
        Types.writeString(dest, 2, this.zzb, false);
        // The caller's write flags are passed on unchanged when the PendingIntent is written as
        // field 3.
        Types.writeParcelable(dest, 3, this.zzc, flags, false);
        Types.finishObjectHeader(headerStart, dest);
    }
}
