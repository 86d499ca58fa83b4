/*
 * Takes a successful profile result and hands its data to the view model through a ProfileEmitter
 * coroutine. create copies the result and view model into a fresh instance with the new
 * continuation, and invoke builds it and runs it once. invokeSuspend casts the result to Success
 * and its data to Profile, then passes an emitter to CoroutineLauncher.launch with the view model.
 * The body does not wait for the emitter and returns Unit.
 */
package app.profile2;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import q9.CoroutineLauncher;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ProfileSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final ProfileViewModel viewModel;

    public ProfileSuccessHandler(BaseResult baseResult, Continuation continuation, ProfileViewModel profileViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileSuccessHandler(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ProfileSuccessHandler handler = (ProfileSuccessHandler) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Callers must pass a Success whose data is a Profile; any other result type throws
        // ClassCastException here.
        Profile data = (Profile) ((BaseResult.Success) result).getData();
        ProfileViewModel viewModel = this.viewModel;
        // Throws NullPointerException before the launch if the view model is null.
        viewModel.getClass();
        CoroutineLauncher.launch(viewModel, new ProfileEmitter(viewModel, data, null));
        return Unit.INSTANCE;
    }
}
