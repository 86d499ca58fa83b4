/*
 * Runs on the main dispatcher for each successful popular creator result. It takes the list
 * payload and asks CoroutineLauncher to launch a PopularCreatorEmitter on the view model with that
 * list. ResultCollector builds it with a null continuation and passes it to withContext, which
 * calls create to bind a copy with the same result and view model.
 */
package app.search.popularcreator;

import app.util2.CoroutineLauncher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class HandleSuccessResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a List; otherwise a cast in invokeSuspend throws.
     */
    public final BaseResult result;
    public final PopularCreatorViewModel presenter;

    public HandleSuccessResult(BaseResult baseResult, Continuation continuation, PopularCreatorViewModel presenter) {
        super(2, continuation);
        this.result = baseResult;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleSuccessResult(this.result, continuation, this.presenter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleSuccessResult handleSuccessResult = (HandleSuccessResult) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleSuccessResult.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        List list = (List) ((BaseResult.Success) result).getData();
        PopularCreatorViewModel $receiver = this.presenter;
        // getClass serves as a null check: a null presenter throws NullPointerException here,
        // before anything is launched.
        $receiver.getClass();
        // The emitter receives the view model and the list; invokeSuspend returns Unit without
        // waiting for it.
        CoroutineLauncher.launchInScopeFirst($receiver, new PopularCreatorEmitter($receiver, list, null));
        return Unit.INSTANCE;
    }
}
