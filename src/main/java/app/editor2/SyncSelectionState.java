package app.editor2;

import java.util.Collection;
import java.util.List;

import app.binding.TrimmingScreenBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Pushes whether the view model's undo history is non-empty into the binding and asks it to rebind.
 */
public final class SyncSelectionState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmingDialog presenter;

    public SyncSelectionState(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.presenter = trimmingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncSelectionState(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncSelectionState syncSelectionState = (SyncSelectionState) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncSelectionState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrimmingDialog trimmingDialog = this.presenter;
        TrimmingScreenBinding trimmingScreenBinding = TrimmingDialog.requireBinding(trimmingDialog);
        // The undo history is read from the view model, not from the list passed to invoke; the
        // Done button shows once there is a step.
        Boolean valueOf = Boolean.valueOf(!((Collection) trimmingDialog.getViewModel().getActions().getValue()).isEmpty());
        // The binding's generated setter: the flag, its dirty bit and property id, then a rebind.
        trimmingScreenBinding.setIsDoneEnabled(valueOf);
        return Unit.INSTANCE;
    }
}
