/*
 * Carries the flow collector, result and state label of a suspended
 * SearchHashTagUseCase.searchHashTag call, and re-enters that method with itself when resumed.
 */
package app.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProviderContinuation extends ContinuationImpl {
 public ProviderContinuation(SearchHashTagUseCase owner, Continuation<Object> completion) {
  super(completion);
  this.owner = owner;
 }

    public FlowCollector flow;

 public Object result;

    public int label;

    public final SearchHashTagUseCase owner;

 @Override
 public Object invokeSuspend(Object o) {
  result = o;
  // The sign bit is added on top of the stored state; for example, label 1 becomes -2147483647.
  label |= Integer.MIN_VALUE;
  return owner.searchHashTag(null, null, this);
 }
}
