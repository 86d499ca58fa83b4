/*
 * Suspend block fed one List per call. create keeps the list in items on a fresh instance for the
 * same activity, invoke builds and runs that instance at once, and invokeSuspend passes the list
 * to the activity's pointHistoryAdapter. Nothing suspends, so the list is submitted before invoke
 * returns Unit.
 */
package app.wallet;

import io.ixteto.ui.fragments.wallet.WalletActivity;
import app.points2.PointHistoryAdapter;
import app.task.BackgroundTask;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Submits each received list of point history items to the activity's adapter.
 */
public final class ListDisplayLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object items;
   public final WalletActivity this$0;

   public ListDisplayLoader(WalletActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.this$0 = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object var1, kotlin.coroutines.Continuation continuation) {
      ListDisplayLoader loader = new ListDisplayLoader(this.this$0, continuation);
      loader.items = var1;
      return loader;
   }

   @Override
   public final Object invoke(Object var1, Object continuation) {
      // A non-List argument throws ClassCastException here, while null passes the cast and reaches
      // submitList.
      ListDisplayLoader loader = (ListDisplayLoader) create((List) var1, (kotlin.coroutines.Continuation) continuation);
      kotlin.Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List list = (List) items;
      // The adapter is fetched through getValue on each call, and a BackgroundTask built with 9
      // goes with the list as the second argument.
      this$0.pointHistoryAdapter.getValue()
              .submitList(list, new BackgroundTask(9));
      return Unit.INSTANCE;
   }
}
