/*
 * Runs under withContext on the IO dispatcher for ResultRouter. It takes the Profile out of a
 * successful result and starts ProfileInitializer with it through the view model's launchAction.
 * It returns without waiting for that initialization.
 */
package app.profile.sync;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import q9.CoroutineLauncher;
import kotlin.ResultKt;

// Launches profile initialization with the profile from a successful result.
public final class ProfileSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final OtherProfileViewModel viewModel;

    public ProfileSuccessHandler(BaseResult result, Continuation continuation, OtherProfileViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileSuccessHandler(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProfileSuccessHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object qVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(qVar);
        // The Success cast holds because ResultRouter creates this only in its Success branch; any
        // other result would throw ClassCastException.
        Profile data = (Profile) ((BaseResult.Success) this.result).getData();
        // launchAction is called without a continuation, so this block does not suspend on it and
        // finishes right after the call.
        CoroutineLauncher.launchAction(this.viewModel, new ProfileInitializer(this.viewModel, data, null));
        return Unit.INSTANCE;
    }
}
