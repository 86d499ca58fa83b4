/*
 * Handles each BaseResult of a point history request for one view model. A Failure clears
 * selectedType to an empty list, sets authCode to LoadMoreHasNext.INSTANCE and passes the
 * exception to handleError. A Success goes, with daysOfStart and endTime, to PublishHistorySuspend
 * running on the IO dispatcher. SuccessNoData or any other result changes nothing.
 */
package app.wallet;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import loadmore.LoadMoreHasNext;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.EmptyList;

/**
 * Collects results of the point history request for the given period.
 */
public final class BaseResultCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final PointWalletViewModel starInfo;
   public final long daysOfStart;
   public final long endTime;

   public BaseResultCollector(PointWalletViewModel starInfo, long day, long endTime) {
      this.starInfo = starInfo;
      this.daysOfStart = day;
      this.endTime = endTime;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      BaseResult result = (BaseResult) value;
      Object outcome = Unit.INSTANCE;
      if (result instanceof BaseResult.Failure) {
         ResponseException exception = ((BaseResult.Failure) result).getException();
         PointWalletViewModel viewModel = this.starInfo;
         // The list and authCode are reset before handleError runs, so both already hold their
         // cleared values while the error is handled.
         viewModel.selectedType.setValue(EmptyList.INSTANCE);
         LoadMoreHasNext state = LoadMoreHasNext.INSTANCE;
         viewModel.authCode.setValue(state);
         viewModel.handleError(exception);
      } else if (result instanceof BaseResult.Success) {
         Object task = BuildersKt.withContext(Dispatchers.getIO(), new PublishHistorySuspend(result, null, this.starInfo, this.daysOfStart, this.endTime), continuation);
         // Only COROUTINE_SUSPENDED is passed up, telling the caller that emit has suspended. A
         // finished withContext yields Unit whatever its block returned.
         if (task == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = task;
         }
      } else if (result instanceof BaseResult.SuccessNoData) {

      }

      return outcome;
   }
}
