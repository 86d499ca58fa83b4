/*
 * Suspend block that ListResultCollector runs through withContext on the IO dispatcher. It carries
 * the received result and the view model and stores the result's list in pointTypes. create
 * ignores its scope argument and copies the two captured values into a new instance, which invoke
 * runs at once before returning Unit.
 */
package app.wallet;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Publishes the list of a successful result to the view model's pointTypes.
 */
public final class ListResultPublisher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BaseResult $result;
   public final PointWalletViewModel this$0;

   public ListResultPublisher(BaseResult $result, kotlin.coroutines.Continuation $completion, PointWalletViewModel p1) {
      super(2, $completion);
      this.$result = $result;
      this.this$0 = p1;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ListResultPublisher(this.$result, completion, this.this$0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ListResultPublisher lambda = (ListResultPublisher)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // Precondition: $result must be a BaseResult.Success whose data is a List, or the casts
      // throw ClassCastException.
      List data = (List)((BaseResult.Success)this.$result).getData();
      this.this$0.pointTypes.setValue(data);
      return Unit.INSTANCE;
   }
}
