/*
 * Shows the stored message as a toast from the owning fragment: invoke builds a fresh instance
 * through create with the same owner and message, then runs invokeSuspend, which returns Unit
 * after the toast call.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final HomeFragment2 owner;
  public final String message;

  public ShowMessageCoroutine(HomeFragment2 owner, String message, Continuation completion) {
    super(2, completion);
    this.owner = owner;
    this.message = message;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    return new ShowMessageCoroutine(this.owner, this.message, completion);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    return ((ShowMessageCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * The input value is ignored; only owner and message reach NavigationHelpers.showToast.
   */
  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The trailing null and 6 are fixed, so every message is shown with the same call settings.
    com.bumptech.glide.NavigationHelpers.showToast(this.owner, this.message, null, 6);
    return Unit.INSTANCE;
  }
}
