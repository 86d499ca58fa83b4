/*
 * Starts a BlockInitCoroutine for one BlockFragment in a supplied CoroutineScope and returns.
 * create stores that scope in a new instance's field, and invoke runs create then invokeSuspend.
 * The child is launched rather than awaited, so it keeps running under the scope's job after this
 * lambda completes, and it is cancelled when the scope is.
 */
package app.block;

import io.ixteto.ui.fragments.setting.account.block.BlockFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class BlockObserveCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Written only by create and cast back to CoroutineScope in invokeSuspend; it is null on a
     * constructor-only instance.
     */
    public Object scope;

    public final BlockFragment fragment;

    public BlockObserveCoroutine(
            BlockFragment blockFragment,
            Continuation continuation
    ) {
        super(2, continuation);
        fragment = blockFragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        BlockObserveCoroutine coroutine = new BlockObserveCoroutine(
                fragment,
                continuation
        );

        coroutine.scope = value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BlockObserveCoroutine)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        // With an empty context and DEFAULT start, the child takes the scope's dispatcher and job
        // and is scheduled at once; launch supplies the completion for the null continuation.
        BuildersKt.launch(
                (CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BlockInitCoroutine(
                        fragment, null
                )
        );

        // Nothing is awaited, so the lambda completes as soon as the child is scheduled.
        return Unit.INSTANCE;
    }
}
