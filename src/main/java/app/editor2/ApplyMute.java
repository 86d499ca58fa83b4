/*
 * Coroutine body that takes a Boolean and applies it as the mute flag of the trimming dialog's
 * sound view. It runs to completion without suspending.
 */
package app.editor2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ApplyMute extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create from the Boolean argument; a default-constructed instance holds false.
     */
    public boolean muted;
    public final TrimmingDialog presenter;

    public ApplyMute(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.presenter = trimmingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyMute applyMute = new ApplyMute(this.presenter, continuation);
        applyMute.muted = ((Boolean) obj).booleanValue();
        return applyMute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the argument, builds a fresh instance through create and runs it at once, so
        // each call gets its own muted value.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ApplyMute applyMute = (ApplyMute) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        applyMute.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.muted;
        TrimmingDialog trimmingDialog = this.presenter;
        // requireBinding supplies the dialog's binding; the view gets the flag copied in create.
        TrimmingDialog.requireBinding(trimmingDialog).soundView.setMute(z);
        return Unit.INSTANCE;
    }
}
