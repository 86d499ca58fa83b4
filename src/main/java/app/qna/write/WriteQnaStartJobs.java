/*
 * Starts three concurrent jobs for a WriteQnaFragment, running WriteQnaObserveInput,
 * WriteQnaObserveSubmit and WriteQnaObserveResult, in the scope given as the first invoke
 * argument. create keeps that scope as input, and invokeSuspend casts it to CoroutineScope and
 * launches each job. It returns without waiting for any of them.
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

public final class WriteQnaStartJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final WriteQnaFragment fragment;

    public WriteQnaStartJobs(WriteQnaFragment writeQnaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = writeQnaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaStartJobs copied = new WriteQnaStartJobs(fragment, continuation);
        // The invoke argument must be a CoroutineScope, because invokeSuspend casts it before
        // launching.
        copied.input = obj;
        return copied;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WriteQnaStartJobs) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        WriteQnaFragment fragment = this.fragment;
        // The three launches are independent children of the scope: none waits for another, and
        // all are cancelled together with the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteQnaObserveInput(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteQnaObserveSubmit(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteQnaObserveResult(fragment, null));
        return Unit.INSTANCE;
    }
}
