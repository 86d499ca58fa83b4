/*
 * Suspend lambda run with a CoroutineScope that starts FaqCollectCoroutine and
 * FaqSecondCollectCoroutine for the FaqFragment. Each invoke goes through create, which makes a
 * new instance holding the scope, so separate runs share only the fragment. Both children are
 * launched one after the other without waiting, so the lambda finishes with Unit while they keep
 * running in the scope.
 */
package app.creator;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.setting.help.faq.FaqFragment;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FaqLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaqFragment fragment;
    /**
     * Set only by create, from the value that invoke passes in; read back as a CoroutineScope.
     */
    public Object scope;

    public FaqLoadCollector(FaqFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        FaqLoadCollector collector = new FaqLoadCollector(fragment, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        return ((FaqLoadCollector) create((CoroutineScope) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope lifecycleScope = (CoroutineScope) scope;
        // launch does not wait for the child, so both run at the same time; the empty context
        // makes each child inherit the scope's dispatcher and job, so cancelling the scope ends
        // both.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaqCollectCoroutine(fragment));
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaqSecondCollectCoroutine(fragment));
        return Unit.INSTANCE;
    }
}
