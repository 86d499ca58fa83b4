/*
 * Holds the suspended state of CreateUserAction.createUser2: the saved flow collector, the resume
 * result and the state flags.
 */
package auth.signup;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateUserContinuation extends ContinuationImpl {
    public final CreateUserAction owner;
    public FlowCollector flowCollector;
    public Object result;
    public int stateFlags;

    public CreateUserContinuation(CreateUserAction owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored so that createUser2 can read it when it is re-entered.
        this.result = result;
        // marks the continuation as resumed so the callee restores its saved state
        this.stateFlags |= Integer.MIN_VALUE;
        // createUser2 is re-entered with null arguments and this continuation, which carries the
        // saved state and the result.
        return owner.createUser2(null, null, this);
    }
}
