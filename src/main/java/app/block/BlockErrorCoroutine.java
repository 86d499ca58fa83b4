/*
 * Handles a failed load in a two-argument suspend lambda. The ResponseException is passed to
 * BlockViewModel.handleError, then blockedUsers is cleared to a new empty mutable list. invoke
 * casts the first argument to ResponseException before create stores it in the exception field of
 * a new instance.
 */
package app.block;

import kotlin.collections.CollectionsKt;

import io.ixteto.core.data.exception.ResponseException;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class BlockErrorCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Set only by create; null on an instance built by the constructor alone, which the cast in
     * invokeSuspend lets through.
     */
    public Object exception;
    public final BlockViewModel viewModel;

    public BlockErrorCoroutine(
            BlockViewModel blockViewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        viewModel = blockViewModel;
    }

    @Override
    public Continuation create(Object exception, Continuation continuation) {

        BlockErrorCoroutine blockErrorCoroutine = new BlockErrorCoroutine(
                viewModel,
                continuation
        );

        blockErrorCoroutine.exception = exception;

        return blockErrorCoroutine;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // An argument that is not a ResponseException fails here, before handleError can see it.
        return ((BlockErrorCoroutine)
                create((ResponseException) o1, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        ResponseException responseException = (ResponseException) exception;
        BlockViewModel viewModel = this.viewModel;
        // The error is handled first, then the list is cleared, so observers see both changes in
        // that order.
        viewModel.handleError(responseException);

        EmptyList emptyList = EmptyList.INSTANCE;
        // A fresh ArrayList copied from EmptyList, so the state never holds the shared immutable
        // singleton.
        ArrayList blockedUsers =  (java.util.ArrayList) CollectionsKt.toMutableList((java.util.Collection) emptyList);
        viewModel.blockedUsers.setValue(blockedUsers);

        return Unit.INSTANCE;
    }
}
