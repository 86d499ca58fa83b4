/*
 * Carries a suspended GifSearchFlow.search call's collector and step; invokeSuspend keeps the
 * awaited value in result and calls search again with null arguments and this object.
 */
package app.profile.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of GifSearchFlow.search. */
public final class ProfileLoadStatsCont extends ContinuationImpl {
    public final GifSearchFlow owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileLoadStatsCont(GifSearchFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes and the step stays in the low bits, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, this);
    }
}
