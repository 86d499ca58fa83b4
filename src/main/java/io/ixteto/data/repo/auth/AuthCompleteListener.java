/*
 * Finishes one Firebase Tasks step of sign-in by passing the completed task to one of two static
 * routines of AuthRepositoryImpl. The stored continuation, the repository and the credential or
 * user go with it. The constructor that is used fixes the kind. The credential form sets 0 and
 * routes to onFirebaseAuthResult, and the user form sets 1 and routes to onIdTokenResult.
 */
package io.ixteto.data.repo.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

public final class AuthCompleteListener implements OnCompleteListener {
    public final int kind;
    /**
     * Holds either an AuthCredential or a FirebaseUser, and kind tells which. onComplete casts it
     * to that type, so setting one without the other would cause a ClassCastException.
     */
    public final AbstractSafeParcelable authData;
    public final kotlin.jvm.functions.Function2 continuation;
    public final AuthRepositoryImpl repository;

    public AuthCompleteListener(AuthCredential authData, kotlin.jvm.functions.Function2 continuation, AuthRepositoryImpl repository) {
        this.kind = 0;
        this.authData = authData;
        this.continuation = continuation;
        this.repository = repository;
    }

    public AuthCompleteListener(kotlin.jvm.functions.Function2 continuation, AuthRepositoryImpl repository, FirebaseUser authData) {
        this.kind = 1;
        this.continuation = continuation;
        this.repository = repository;
        this.authData = authData;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        AuthRepositoryImpl repository = this.repository;
        kotlin.jvm.functions.Function2 continuation = this.continuation;
        AbstractSafeParcelable authData = this.authData;
        switch (i) {
            case 0:
                AuthRepositoryImpl.onFirebaseAuthResult((AuthCredential) authData, continuation, repository, task);
                return;
            default:
                AuthRepositoryImpl.onIdTokenResult(continuation, repository, (FirebaseUser) authData, task);
                return;
        }
    }
}
