/*
 * A two-argument suspend lambda, run inside a coroutine scope, that takes the data out of a
 * successful result and resumes a waiting continuation with it. create copies both the result and
 * the target continuation, and invoke runs that copy's body straight away. After resuming, it logs
 * the profile.
 */
package app.channel;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class ProfileSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to be a Success holding a Profile, because the body casts it without checking.
     */
    public final BaseResult result;
    /**
     * The continuation that receives the profile, and it must still be waiting when the body runs.
     */
    public final CancellableContinuation continuation;

    public ProfileSuccessHandler(BaseResult baseResult, Continuation continuation, CancellableContinuation continuation2) {
        super(2, continuation);
        this.result = baseResult;
        this.continuation = continuation2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and only the result and the target continuation are
        // carried into the copy.
        return new ProfileSuccessHandler(this.result, continuation, this.continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ProfileSuccessHandler profileSuccessHandler = (ProfileSuccessHandler) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        // Runs synchronously, so invoke returns only after the continuation has been resumed.
        profileSuccessHandler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        // Any other result type, or data that is not a Profile, throws a ClassCastException before
        // anything is resumed.
        Profile data = (Profile) ((BaseResult.Success) this.result).getData();
        // A plain value passed to resumeWith counts as a successful Result, so the waiting caller
        // receives this profile.
        this.continuation.resumeWith(data);

        // The log line comes after the resume and shows the profile's own text form.
        Timber.d("onResult getProfileInfo: " + data);
        return Unit.INSTANCE;
    }
}
