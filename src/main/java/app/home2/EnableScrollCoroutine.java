/*
 * Turns a received Boolean into the pager's user-input setting: create stores the value in enabled
 * on a new instance, and invokeSuspend applies it to the pager from the owner's binding, so false
 * blocks swipes and true allows them.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EnableScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public boolean enabled;
  public final HomeFragment2 owner;

  public EnableScrollCoroutine(HomeFragment2 owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    EnableScrollCoroutine coroutine = new EnableScrollCoroutine(this.owner, completion);
    // Unboxing means a null value throws NullPointerException here instead of reaching the pager.
    coroutine.enabled = ((Boolean) value).booleanValue();
    return coroutine;
  }

  @Override public final Object invoke(Object p1, Object p2) {
    return ((EnableScrollCoroutine) create(((Boolean) p1).booleanValue(), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    HomeFragment2.getBinding(this.owner).pager.setUserInputEnabled(this.enabled);
    return Unit.INSTANCE;
  }
}
