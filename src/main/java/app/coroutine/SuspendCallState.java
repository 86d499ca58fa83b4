/*
 * Holds the state of one suspended call: on resume, invokeSuspend stores the result, flags
 * stateBits and calls j5_2.s again with itself as the continuation, returning whatever that call
 * returns.
 */
package app.coroutine;

import aa.j5_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {

    public Object result;

    public int stateBits;
    public String tag;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        return j5_2.s(null, null, null, this);
    }
}
