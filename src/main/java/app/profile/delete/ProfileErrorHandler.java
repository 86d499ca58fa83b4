/*
 * Handles one error per start: create stores the value on a new instance, and invokeSuspend casts
 * it to ResponseException, clears the view model's loading state and then passes the same
 * exception to showError.
 */
package app.profile.delete;

import io.ixteto.core.data.exception.ResponseException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Suspend lambda that clears the loading state and reports the error. */
public final class ProfileErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create and read once in invokeSuspend.
     */
    public Object error;
    public final DeleteAccountViewModel owner;
    public ProfileErrorHandler(DeleteAccountViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileErrorHandler c = new ProfileErrorHandler(this.owner, completion);
        c.error = value;
        return c;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // The error is cast here too, so anything other than a ResponseException fails before a
        // copy is made.
        return ((ProfileErrorHandler) create((ResponseException) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ResponseException err = (ResponseException) this.error;
        // Loading is cleared first, so it is already off by the time showError runs.
        this.owner.clearLoading();
        this.owner.showError(err);
        return Unit.INSTANCE;
    }
}
