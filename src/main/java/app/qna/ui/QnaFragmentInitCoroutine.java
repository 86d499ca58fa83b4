/*
 * Launches, in the scope it is invoked with, a child coroutine that runs QnaListCollector.collect
 * for the held QnaFragment. The body returns right after launching and does not wait for the
 * collection to finish.
 */
package app.qna.ui;

import io.ixteto.ui.fragments.setting.help.qna.QnaFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;

public final class QnaFragmentInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public QnaFragmentInitCoroutine(QnaFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public final QnaFragment fragment;

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        final QnaFragmentInitCoroutine holder = new QnaFragmentInitCoroutine(fragment, completion);
        // The receiver scope is stored only on the new instance, so invokeSuspend can launch into
        // it; the template instance keeps just the fragment.
        holder.scope = value;
        return holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final QnaFragmentInitCoroutine created = (QnaFragmentInitCoroutine) create((CoroutineScope) p1,
                (Continuation<Object>) p2);
        return created.invokeSuspend(Unit.INSTANCE);
    }

    public Object scope;

    @Override
    public Object invokeSuspend(Object o) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The empty context leaves the scope's own context unchanged, and DEFAULT start schedules
        // the child at once; a new QnaListCollector is made for this launch.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QnaListCollector(fragment).collect(continuation));
        return Unit.INSTANCE;
    }
}
