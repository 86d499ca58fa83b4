/*
 * Runs one call on the auth service that sends the boolean zza as transaction 1. It then completes
 * at once with a zzaj built from Status.f, without waiting for any reply, while createFailedResult
 * wraps a failure status in zzaj.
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

final class zzac extends d_2 {
    final boolean zza;
    public zzac(zzal api, i_2 googleApiClient, o_2 resultStorage, boolean enabled) {
        super(googleApiClient, resultStorage);
        this.zza = enabled;
    }

    @Override
    public final void setResult(Object result) {
        // Any result that is not an s_2 fails with ClassCastException.
        super.setResult((s_2)result);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        AuthService iGoogleAuthService = (AuthService) ((zzam) client).getService();
        zza service2 = (AuthServiceProxy) iGoogleAuthService;
        Parcel parcel = service2.zza();
        zzc.zzc(parcel, zza);
        // The result is set only after zzc returns; a RemoteException thrown there skips it.
        service2.zzc(1, parcel);
        setResult(new zzaj(Status.f));
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzaj(status);
    }
}
