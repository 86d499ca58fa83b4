package app.qna.write;

import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ly.f0_2;

import kotlin.ResultKt;

/**
 * Coroutine body that starts the fragment's input, submit and result observers as three sibling
 * jobs in the scope it is given.
 */
public final class WriteQnaStartJobs extends SuspendLambda implements Function2 {
    public Object input;
    public final WriteQnaFragment fragment;

    public WriteQnaStartJobs(WriteQnaFragment writeQnaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = writeQnaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaStartJobs copied = new WriteQnaStartJobs(fragment, continuation);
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
        // Each launch returns at once, so the three observers run side by side and none waits for
        // another; all three stop when the scope is cancelled.
        f0_2.m(coroutineScope, null, 0, new WriteQnaObserveInput(fragment, null), 3);
        f0_2.m(coroutineScope, null, 0, new WriteQnaObserveSubmit(fragment, null), 3);
        f0_2.m(coroutineScope, null, 0, new WriteQnaObserveResult(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
