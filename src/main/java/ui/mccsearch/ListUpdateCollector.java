/*
 * A suspend lambda that runs once per emitted List and hands that list to the fragment's
 * MccChooserAdapter through submitList. create stores the list in listValue of a new instance, and
 * invokeSuspend reads it back. The adapter is fetched from viewModel.adapter on every emission
 * instead of being held here.
 */
package ui.mccsearch;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import chooser.adapter.MccChooserAdapter;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ListUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseMccFragment viewModel;
    public Object listValue;

    public ListUpdateCollector(ChooseMccFragment viewModel, Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        ListUpdateCollector collector = new ListUpdateCollector(viewModel, cont);
        collector.listValue = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // The cast to List means an emission that is not a list throws before any work is done.
        return ((ListUpdateCollector) create((List) value, (Continuation) cont))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the list is read.
        ResultKt.throwOnFailure(result);
        // The emitted list is passed to the adapter as it is, with no copying or filtering.
        List items = (List) listValue;
        int i = ChooseMccFragment.DEFAULT_INDEX;
        ((MccChooserAdapter) viewModel.adapter.getValue()).submitList(items, null);
        return Unit.INSTANCE;
    }
}
