/*
 * Keeps the state of a suspended MenuStateHolder.loadState call. Resuming stores the result, sets
 * the top bit of label while keeping the lower bits, and calls loadState again with this
 * continuation.
 */
package menu;

import kotlin.coroutines.Continuation;

import coroutine.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public final MenuStateHolder owner;
    public Object result;
    public int label;

    public LoadStateContinuation(MenuStateHolder menuStateHolder, Continuation continuation) {
        super(continuation);
        this.owner = menuStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MenuStateHolder.loadState(this.owner, this);
    }
}
