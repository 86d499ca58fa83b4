/*
 * Coroutine body that starts two jobs for a WriteQnaFragment, one running WriteQnaObserveEvents
 * and one running WriteQnaObserveState, in the scope it is invoked with. create keeps that scope
 * as input. Both jobs are launched side by side, and the body returns without waiting for either.
 */
package app.qna.write;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class WriteQnaLoadJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final WriteQnaFragment fragment;

    public WriteQnaLoadJobs(WriteQnaFragment writeQnaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = writeQnaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaLoadJobs copied = new WriteQnaLoadJobs(fragment, continuation);
        // The scope passed as the first invoke argument is kept here for invokeSuspend to launch
        // into.
        copied.input = obj;
        return copied;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WriteQnaLoadJobs) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        WriteQnaFragment fragment = this.fragment;
        // Each launch creates its own child job, so the two observers run concurrently and both
        // are cancelled when the scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteQnaObserveEvents(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteQnaObserveState(fragment, null));
        return Unit.INSTANCE;
    }
}
