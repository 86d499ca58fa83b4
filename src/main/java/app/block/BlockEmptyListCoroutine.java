/*
 * Resets BlockViewModel's blockedUsers state to a new empty mutable list. It does this in a
 * suspend lambda whose only argument is its continuation. invoke passes that continuation to
 * create and runs the new instance with Unit.
 */
package app.block;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

public final class BlockEmptyListCoroutine extends SuspendLambda
        implements Function1<Object, Object> {

    public final BlockViewModel viewModel;

    public BlockEmptyListCoroutine(
            BlockViewModel viewModel,
            Continuation continuation
    ) {
        // Arity 1, because the only argument is the continuation; there is no receiver or value.
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new BlockEmptyListCoroutine(
                viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((BlockEmptyListCoroutine) create((Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        EmptyList emptyList = EmptyList.INSTANCE;
        // toMutableList copies the EmptyList singleton into a fresh ArrayList, so the state holds
        // its own mutable list; the ArrayList cast relies on toMutableList returning one for a
        // Collection.
        List blockedUserList = (java.util.ArrayList) CollectionsKt.toMutableList((java.util.Collection) emptyList);

        // Replaces whatever list was there, so any earlier blocked users disappear from the state.
        viewModel.blockedUsers.setValue(blockedUserList);

        return Unit.INSTANCE;
    }
}
