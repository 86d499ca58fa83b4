/*
 * A suspend block that runs with a successful BaseResult. If the result's data is true, it posts
 * an OnUpdatedName carrying the stored name to the view model; if the data is false, nothing is
 * posted. create ignores its argument and builds a copy from the same result, view model and name,
 * so every run checks the one result.
 */
package app.editprofile.name;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ProfileSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final EditProfileNameViewModel callback;
    public final String name;

    public ProfileSuccessHandler(BaseResult baseResult,  Continuation continuation,  EditProfileNameViewModel editProfileNameViewModel,  String str) {
        super(2, continuation);
        this.result = baseResult;
        this.callback = editProfileNameViewModel;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj,  Continuation continuation) {
        EditProfileNameViewModel editProfileNameViewModel = this.callback;
        String str = this.name;
        return new ProfileSuccessHandler(this.result, continuation, editProfileNameViewModel, str);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ProfileSuccessHandler profileSuccessHandler = (ProfileSuccessHandler) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        profileSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result must be a Success holding Boolean data. Any other type fails with
        // ClassCastException, and null data throws NullPointerException when it is unboxed.
        if (((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue()) {
            this.callback.post(new OnUpdatedName(this.name));
        }
        return Unit.INSTANCE;
    }
}
