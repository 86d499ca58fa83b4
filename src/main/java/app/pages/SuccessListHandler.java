/*
 * Suspend block that FailureResultCollector runs through withContext on the IO dispatcher. It
 * reads the data of a BaseResult.Success as a List and launches a LinksAction for the view model
 * in the stored scope. It returns Unit as soon as the job is started, so the caller does not wait
 * for the launched work.
 */
package app.pages;
import app.profile.flow.ProfileFollowViewModel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SuccessListHandler 
        extends SuspendLambda 
        implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    /**
     * Must be a BaseResult.Success carrying a List; invokeSuspend casts to both types and fails
     * with ClassCastException otherwise.
     */
    public final BaseResult result;
    public final ProfileFollowViewModel target;

    public SuccessListHandler(
            BaseResult baseResult, 
            Continuation continuation, 
            CoroutineScope coroutineScope, 
            ProfileFollowViewModel creatorsAction) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.target = creatorsAction;
    }

    public final Continuation create(
            Object payload, 
            Continuation<?> callback) {
        // payload is not used; the copy keeps this handler's result, scope and view model, with
        // the new continuation.
        var routine = new SuccessListHandler(
                this.result, 
                callback, 
                this.scope, 
                this.target
        );
        // The cast changes only the static type, and the same handler object is returned.
        return (Continuation<Unit>)((Object)routine);
    }

    public final Object invoke(Object payload, Object replyHandler) {
        // The second argument must be a Continuation, and the new copy's body runs at once.
        return ((SuccessListHandler)this.create(payload, (Continuation<?>)replyHandler)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the data is read.
        ResultKt.throwOnFailure(outcome);
        Object entities = ((BaseResult.Success)this.result).getData();
        LinksAction launchAction = new LinksAction(this.target, (List)entities, null);
        // With EmptyCoroutineContext and DEFAULT start, the LinksAction is scheduled in the stored
        // scope's own context rather than in the IO dispatcher that runs this block.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchAction);
        Unit fxUnit = Unit.INSTANCE;
        return fxUnit;
    }
}
