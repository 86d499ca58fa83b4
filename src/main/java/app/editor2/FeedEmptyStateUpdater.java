/*
 * Runs as a coroutine block for each emitted list, but it ignores the list itself and re-reads the
 * dialog view model's stash instead. The body never suspends, so invoke finishes all its work
 * before returning Unit.
 */
package app.editor2;

import app.binding.TrimmingScreenBase;
import app.binding.TrimmingScreenBinding;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that mirrors whether the view model's redo stash is non-empty into the trimming
 * screen binding.
 */
public final class FeedEmptyStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Dialog that supplies both the binding and the view model; create copies it into each new
     * instance.
     */
    public final TrimmingDialog viewModel;

    public FeedEmptyStateUpdater(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trimmingDialog;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        // Each call gets a fresh instance with its own continuation; the list is cast, but create
        // does not keep it.
        FeedEmptyStateUpdater updater = (FeedEmptyStateUpdater) create((List) it, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedEmptyStateUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrimmingScreenBase binding = TrimmingDialog.requireBinding(this.viewModel);
        // XOR with true negates isEmpty: an empty stash gives false and disables close, while a
        // stash of two entries gives true.
        boolean isNotEmpty = ((Collection) this.viewModel.getViewModel().getStash().getValue()).isEmpty() ^ true;
        TrimmingScreenBinding binding2 = (TrimmingScreenBinding) binding;
        // The binding's generated setter: the flag, its dirty bit and property id, then a rebind.
        binding2.setIsCloseEnabled(isNotEmpty);
        return Unit.INSTANCE;
    }
}
