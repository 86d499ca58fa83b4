/*
 * Coroutine body run for a successful result: it reads the result's data as a Boolean and starts a
 * child coroutine in the captured scope that passes that flag to the view model through
 * ButtonEnabledEmitter. The body never suspends, so it finishes right after the launch and the
 * emitter runs on its own.
 */
package app.apply;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HandleSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope the child coroutine is launched in, so the emitter's lifetime follows that scope
     * rather than this short body.
     */
    public final CoroutineScope $$this$withContext;
    /**
     * Must be a BaseResult.Success whose data is a Boolean; any other shape makes the casts below
     * throw ClassCastException.
     */
    public final BaseResult $value;
    public final ApplyOfficialViewModel this$0;

    public HandleSuccessLambda(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, ApplyOfficialViewModel applyOfficialViewModel) {
        super(2, continuation);
        this.$value = baseResult;
        this.$$this$withContext = coroutineScope;
        this.this$0 = applyOfficialViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy holding the same captured result, scope and view model,
        // paired with the given continuation.
        return new HandleSuccessLambda(this.$value, continuation, this.$$this$withContext, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleSuccessLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unboxing a null data value here would throw NullPointerException before anything is
        // launched.
        boolean booleanValue = (Boolean) ((BaseResult.Success) this.$value).getData();
        // Fire and forget: the launched job is not awaited, so this returns Unit while the emitter
        // may still be running.
        BuildersKt.launch(this.$$this$withContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ButtonEnabledEmitter(this.this$0, booleanValue));
        return Unit.INSTANCE;
    }
}
