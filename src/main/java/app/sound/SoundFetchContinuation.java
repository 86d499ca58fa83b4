/*
 * Keeps a suspended fetchSound call's state on a ClearIxdeRenUseCase and, when resumed, calls
 * fetchSound again with null and itself.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundFetchContinuation extends ContinuationImpl {
    public FlowCollector result;
    public Object result2;
    public final ClearIxdeRenUseCase repository;
    public int state;

    public SoundFetchContinuation(ClearIxdeRenUseCase clearIxdeRenUseCase, Continuation continuation) {
        super(continuation);
        this.repository = clearIxdeRenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // An OR with Integer.MIN_VALUE sets only the top bit: a state of 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchSound(null, this);
    }
}
