/*
 * Keeps the state of a suspended MenuStateHolder.performAction call. On resumption it stores the
 * result, sets the top bit of label while keeping the lower bits, and re-enters performAction with
 * this continuation and a null action.
 */
package menu;

import kotlin.coroutines.Continuation;

import coroutine.ContinuationImpl;

public final class ActionStateContinuation extends ContinuationImpl {
    public final MenuStateHolder owner;
    public Object result;
    public int label;

    public ActionStateContinuation(MenuStateHolder menuStateHolder, Continuation continuation) {
        super(continuation);
        this.owner = menuStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MenuStateHolder.performAction(this.owner, null, this);
    }
}
