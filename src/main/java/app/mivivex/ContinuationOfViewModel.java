/*
 * Continuation object for MiviVexViewModel.onIdle: each resumption records the incoming result,
 * flags label, and calls onIdle again with this object so that method can pick up its saved
 * progress.
 */
package app.mivivex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of MiviVexViewModel.onIdle across resumptions.
 */
public final class ContinuationOfViewModel extends ContinuationImpl {
    public MiviVexViewModel host;
    public Object result;
    public int label;
    public final MiviVexViewModel viewModel;

    public ContinuationOfViewModel(MiviVexViewModel miviVexViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = miviVexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit while keeping the lower bits, e.g. label 1 becomes Integer.MIN_VALUE
        // + 1.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onIdle(this);
    }
}
