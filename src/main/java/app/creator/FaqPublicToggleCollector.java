/*
 * Suspend lambda taking a Boolean that calls refreshState on the FaqFragment only when the value
 * is true.
 */
package app.creator;

import io.ixteto.ui.fragments.setting.help.faq.FaqFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class FaqPublicToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaqFragment fragment;
    /**
     * Unboxed in create, so a null Boolean throws a NullPointerException there.
     */
    public boolean enabled;

    public FaqPublicToggleCollector(FaqFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        FaqPublicToggleCollector collector = new FaqPublicToggleCollector(fragment, completion);
        collector.enabled = (boolean) value;
        return collector;
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        return ((FaqPublicToggleCollector) create((Boolean) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // invoke(true, c) calls refreshState once and returns Unit; invoke(false, c) returns Unit
        // without calling it.
        if (enabled) {
            fragment.refreshState();
        }
        return Unit.INSTANCE;
    }
}
