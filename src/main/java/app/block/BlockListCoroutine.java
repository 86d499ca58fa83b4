/*
 * Publishes a received list of blocked users into BlockViewModel's blockedUsers state from a
 * two-argument suspend lambda. invoke casts the first argument to List, create stores it in a new
 * instance, and invokeSuspend writes a mutable copy to the MutableStateFlow. It returns Unit
 * without suspending.
 */
package app.block;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class BlockListCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Set only by create; null on a constructor-only instance, and copying a null list would
     * throw.
     */
    public Object list;
    public final BlockViewModel viewModel;

    public BlockListCoroutine(
            BlockViewModel blockViewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        viewModel = blockViewModel;
    }

    @Override
    public Continuation create(Object list, Continuation continuation) {

        BlockListCoroutine blockListCoroutine = new BlockListCoroutine(
                viewModel,
                continuation
        );

        blockListCoroutine.list = list;

        return blockListCoroutine;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((BlockListCoroutine)
                create((List) o1, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        List users = (List) list;

        BlockViewModel blockViewModel = viewModel;
        MutableStateFlow _block = blockViewModel.blockedUsers;

        // The state gets its own ArrayList copy, so later changes to the incoming list do not
        // reach it.
        List blockedUsers = (java.util.ArrayList) CollectionsKt.toMutableList((java.util.Collection) users);

        // Replaces the previous list in one step; nothing is merged with the current value.
        _block.setValue(blockedUsers);

        return Unit.INSTANCE;
    }
}
