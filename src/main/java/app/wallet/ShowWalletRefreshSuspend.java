/*
 * Suspend block fed kotlin.Triple values. Each call builds a fresh instance for the same activity,
 * runs it at once and asks the activity's router to navigate to a new GetPointHistoryList. The
 * triple is never stored or read, so only its arrival matters.
 */
package app.wallet;

import app.deeplink.GetPointHistoryList;
import io.ixteto.ui.fragments.wallet.WalletActivity;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Navigates to the point history list whenever a value is received.
 */
public final class ShowWalletRefreshSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final WalletActivity activity;
  
  public ShowWalletRefreshSuspend(WalletActivity activity, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }
  
  @Override
  public final kotlin.coroutines.Continuation create(Object arg1, kotlin.coroutines.Continuation continuation) {
    return new ShowWalletRefreshSuspend(this.activity, continuation);
  }
  
  @Override
  public final Object invoke(Object arg1, Object continuation) {
    // Any argument that is not a Triple throws ClassCastException here, before any navigation
    // happens.
    ShowWalletRefreshSuspend lambda = (ShowWalletRefreshSuspend)create((kotlin.Triple)arg1, (kotlin.coroutines.Continuation)continuation);
    kotlin.Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    this.activity.getRouter().navigate(new GetPointHistoryList());
    return Unit.INSTANCE;
  }
}
