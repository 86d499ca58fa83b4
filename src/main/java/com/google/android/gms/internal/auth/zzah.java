package com.google.android.gms.internal.auth;

import android.accounts.Account;

import binder.CallbackStub;

/**
 * Callback stub registered under the IWorkAccountCallback descriptor. Both of its methods throw
 * UnsupportedOperationException, so a working callback must override whichever one it receives.
 */
class zzah extends CallbackStub {

    public zzah() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public void zzb(Account account) {
        throw new UnsupportedOperationException();
    }
    @Override
    public void zzc(boolean enabled) {
        throw new UnsupportedOperationException();
    }
}
