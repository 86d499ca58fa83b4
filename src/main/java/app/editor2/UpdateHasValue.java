/*
 * Coroutine body that tells the trimming dialog whether a String value is present by calling
 * updateSelectionState with a non-null check.
 */
package app.editor2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class UpdateHasValue extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The String argument, stored by create; it is only tested for null.
     */
    public Object text;
    public final TrimmingDialog presenter;

    public UpdateHasValue(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.presenter = trimmingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateHasValue updateHasValue = new UpdateHasValue(this.presenter, continuation);
        updateHasValue.text = obj;
        return updateHasValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a String or null for the cast; each call runs a fresh instance at
        // once.
        UpdateHasValue updateHasValue = (UpdateHasValue) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateHasValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only null yields false; any non-null text yields true.
        TrimmingDialog.updateSelectionState(this.presenter, this.text != null);
        return Unit.INSTANCE;
    }
}
