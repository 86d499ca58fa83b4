/*
 * Launches a BlockLoadObserver for the given BlockFragment in a supplied CoroutineScope and then
 * completes. The scope comes in through create and is kept in a field of the new instance. invoke
 * chains create and invokeSuspend. The child is started, not awaited, so this lambda finishes at
 * once while the observer runs under the scope's job.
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

public final class BlockLoadCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Held as Object and set only by create; a null value would make the launch in invokeSuspend
     * fail.
     */
    public Object scope;

    public final BlockFragment fragment;

    public BlockLoadCoroutine(
            BlockFragment blockFragment,
            Continuation continuation
    ) {
        super(2, continuation);
        fragment = blockFragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        BlockLoadCoroutine coroutine = new BlockLoadCoroutine(
                fragment,
                continuation
        );

        coroutine.scope = value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BlockLoadCoroutine)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        // The empty context and DEFAULT start mean the observer inherits the scope's dispatcher
        // and job and is scheduled at once; launch fills in the null continuation.
        BuildersKt.launch(
                (CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BlockLoadObserver(
                        fragment, null
                )
        );

        // Returned right after the launch, without suspending.
        return Unit.INSTANCE;
    }
}
