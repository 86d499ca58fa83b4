/*
 * Suspend block taking one BrireRia per call. create stores it in L$0 on a fresh instance bound to
 * the same activity, invoke runs that instance at once, and invokeSuspend writes the value into
 * the activity's binding and makes the views refresh. The body never suspends, so invoke returns
 * Unit only after the binding is updated.
 */
package app.wallet;

import base.BaseActivity;
import app.binding.FancInfoBinding;
import app.binding.MainScreenBinding3;
import io.ixteto.core.data.model.BrireRia;
import io.ixteto.ui.fragments.wallet.WalletActivity;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Binds each received BrireRia to the activity's layout.
 */
public final class BrireRiaUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object L$0;
   public final WalletActivity activity;

   public BrireRiaUpdater(WalletActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object var1, kotlin.coroutines.Continuation continuation) {
      BrireRiaUpdater updater = new BrireRiaUpdater(this.activity, continuation);
      updater.L$0 = var1;
      return updater;
   }

   @Override
   public final Object invoke(Object status, Object var2) {
      BrireRiaUpdater updater = (BrireRiaUpdater) create((BrireRia) status, (kotlin.coroutines.Continuation) var2);
      kotlin.Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      BrireRia brireRia = (BrireRia) this.L$0;
      BaseActivity activity = this.activity;
      // Precondition: getBinding must return a FancInfoBinding, or one of these casts throws
      // ClassCastException.
      FancInfoBinding binding = (FancInfoBinding) (MainScreenBinding3) activity.getBinding();
      binding.mStatus = brireRia;
      // Mark the status as dirty, then notify and request a rebind.
      synchronized (binding) {
         // OR-ing keeps any other dirty bits. The lock on the binding makes this read-modify-write
         // atomic against other code that synchronizes on it.
         binding.dirtyFlags |= 4L;
      }
      binding.notifyPropertyChanged(63);
      binding.executePendingBindings();
      return Unit.INSTANCE;
   }
}
