/*
 * Resumable state for UpdateUserGenderUseCase.execute; resuming stores the outcome, flags label
 * and re-enters execute with two nulls and this object as continuation.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationZ1 extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final UpdateUserGenderUseCase useCase;

    public ContinuationZ1(UpdateUserGenderUseCase useCase, Continuation completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the low bits unchanged, e.g. 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, null, this);
    }
}
