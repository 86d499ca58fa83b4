/*
 * Sends a callback, zzaf built with this call, together with the Account zza to the auth service
 * as transaction 3. doExecute sets no result itself, and a failed call completes with a zzak built
 * from the status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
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

final class zzag extends d_2 {
    final Account zza;

    public zzag(zzal api, i_2 googleApiClient, o_2 resultStorage, Account account) {
        super(googleApiClient, resultStorage);
        this.zza = account;
    }

    @Override
    public final void setResult(Object result) {
        // Any result that is not an s_2 fails with ClassCastException.
        super.setResult((s_2)result);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        AuthService iGoogleAuthService = (AuthService) ((zzam) client).getService();
        zzaf workAccountCallback = new zzaf(this);
        zza service3 = (AuthServiceProxy) iGoogleAuthService;
        Parcel parcel = service3.zza();
        // The callback goes into the parcel before the account, and that order must match what the
        // service reads.
        zzc.zze(parcel, workAccountCallback);
        zzc.zzd(parcel, zza);
        service3.zzc(3, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzak(status);
    }
}
