/*
 * Suspend block fed string-resource ids. create stores the id in I$0 on a fresh instance for the
 * same activity, invoke builds and runs that instance at once, and invokeSuspend sets the
 * binding's infoText to the string for that id.
 */
package app.wallet;

import app.binding.MainScreenBinding3;
import io.ixteto.ui.fragments.wallet.WalletActivity;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Shows the string resource with each received id in the info text view.
 */
public final class StatusTextUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int I$0;
   public final WalletActivity activity;

   public StatusTextUpdater(WalletActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object var1, kotlin.coroutines.Continuation continuation) {
      StatusTextUpdater updater = new StatusTextUpdater(this.activity, continuation);
      // The value must be a Number, and intValue narrows wider types, so a Long 3L is stored as 3.
      updater.I$0 = ((Number)var1).intValue();
      return updater;
   }

   @Override
   public final Object invoke(Object var1, Object continuation) {
      int value = ((Number)var1).intValue();
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
      StatusTextUpdater updater = (StatusTextUpdater)create(Integer.valueOf(value), completion);
      kotlin.Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      int resId = I$0;
      // If resId names no string resource, getString throws Resources.NotFoundException and the
      // text stays as it was.
      WalletActivity activity = this.activity;
      ((MainScreenBinding3)activity.getBinding())
              .infoText.setText(activity.getString(resId));
      return Unit.INSTANCE;
   }
}
