/*
 * Sends a callback, zzad built with this call, together with the string zza to the auth service as
 * transaction 2. doExecute sets no result itself, and a failed call completes with a zzai built
 * from the status and null.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import binder.AuthService;
import binder.AuthServiceProxy;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

final class zzae extends d_2 {
    final String zza;

    public zzae(zzal api, i_2 googleApiClient, o_2 resultStorage, String accountName) {
        super(googleApiClient, resultStorage);
        this.zza = accountName;
    }

    @Override
    public final void setResult(Object result) {
        // Any result that is not an s_2 fails with ClassCastException.
        super.setResult((s_2)result);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        AuthService iGoogleAuthService = (AuthService) ((zzam) client).getService();
        zzad iAccountNameCallback = new zzad(this);
        zza service3 = (AuthServiceProxy) iGoogleAuthService;
        Parcel parcel = service3.zza();
        // The callback is written first and the name second, so this order must match what the
        // service reads.
        zzc.zze(parcel, iAccountNameCallback);
        parcel.writeString(zza);
        service3.zzc(2, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzai(status, null);
    }
}
