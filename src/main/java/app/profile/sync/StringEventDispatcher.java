/*
 * Runs as a block with a coroutine scope receiver. It reads the String payload of a successful
 * result, wraps it in ShowShareUrl and sends it as a one-off effect through the view model. It
 * does no other work and never suspends.
 */
package app.profile.sync;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.share.ShowShareUrl;
import kotlin.ResultKt;

// Sends the string from a successful result as a share effect.
public final class StringEventDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final OtherProfileViewModel viewModel;

    public StringEventDispatcher(BaseResult result, Continuation continuation, OtherProfileViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringEventDispatcher(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StringEventDispatcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object qVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(qVar);
        // The cast requires a Success with String data; a Failure or SuccessNoData passed here
        // throws ClassCastException before any effect is sent.
        String url = (String) ((BaseResult.Success) this.result).getData();
        ShowShareUrl effect = new ShowShareUrl(url);
        // The effect is sent from whatever dispatcher runs this block, since no context switch
        // happens here.
        this.viewModel.sendEffect(effect);
        return Unit.INSTANCE;
    }
}
