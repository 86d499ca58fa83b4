/*
 * A suspend lambda that stores the data of a BaseResult.Success as the cached profile in
 * SplashViewModel's auth repository. BaseResultCollector builds it with the result and the view
 * model, then runs it through withContext on the IO dispatcher. create makes a fresh copy that
 * holds the same two values and ignores the scope argument.
 */
package app.notification3;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.prefs2.AuthLocalRepoImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class CacheProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final SplashViewModel this$0;

    public CacheProfileCoroutine(BaseResult baseResult, Continuation continuation, SplashViewModel splashViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.this$0 = splashViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheProfileCoroutine(this.$result, continuation, this.this$0);
    }

    @Override // ww.Function2
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        return ((CacheProfileCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast relies on the caller passing only a Success whose data is a Profile. Any other
        // result throws ClassCastException here.
        Profile profile = (Profile) ((BaseResult.Success) this.$result).getData();
        // The repository is cast to AuthLocalRepoImpl because that type provides
        // setCachingMyProfile.
        AuthLocalRepoImpl authLocalRepoImpl = (AuthLocalRepoImpl) this.this$0.getAuthLocalRepo();
        authLocalRepoImpl.setCachingMyProfile(profile);
        return Unit.INSTANCE;
    }
}
