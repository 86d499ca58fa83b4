/*
 * Holds the suspended state of a call to the emitter's emit, re-entering emit with itself when
 * resumed.
 */
package app.home2;

import app.lambdas.ValueEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

  public Object result;
  public int labelBits;
  public final ValueEmitter flow;

  public EmitContinuation(ValueEmitter flow, Continuation completion) {
    super(completion);
    this.flow = flow;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of labelBits is set before the call, so emit receives this continuation marked
    // as resumed along with the stored result.
    this.labelBits |= 0x80000000;
    return this.flow.emit(null, this);
  }
}
