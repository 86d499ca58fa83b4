/*
 * Suspend block that BrireRiaCollector runs through withContext on the IO dispatcher. It carries
 * the received result and the view model and writes the result's BrireRia into brireRia. create
 * ignores its scope argument and copies the two captured values into a new instance, and invoke
 * runs that instance at once and returns Unit because the body never suspends.
 */
package app.wallet;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.BrireRia;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Publishes the data of a successful result to the view model's brireRia.
 */
public final class PublishBrireRiaSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BaseResult $result;
   public final PointWalletViewModel this$0;

   public PublishBrireRiaSuspend(BaseResult $result, kotlin.coroutines.Continuation $completion, PointWalletViewModel p1) {
      super(2, $completion);
      this.$result = $result;
      this.this$0 = p1;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The new instance shares $result and this$0 with this one, so every copy publishes the same
      // result.
      return new PublishBrireRiaSuspend(this.$result, completion, this.this$0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PublishBrireRiaSuspend lambda = (PublishBrireRiaSuspend)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // Precondition: the result must be a Success holding BrireRia data. Any other result fails
      // this cast.
      BrireRia data = (BrireRia)((BaseResult.Success)this.$result).getData();
      this.this$0.brireRia.setValue(data);
      return Unit.INSTANCE;
   }
}
