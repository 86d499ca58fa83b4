/*
 * Receives each result of an avatar delete request and routes it by kind. A Failure's exception
 * goes to viewModel.handleError. A Success is passed, with sink, to a DeleteResultCollector that
 * runs on the IO dispatcher. Any other result falls through, and emit returns Unit.
 */
package app.editprofile.avatar;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class AvatarDeleteCollector implements FlowCollector {
  public final EditProfileViewModel viewModel;
  /**
   * DeleteResultCollector posts to sink on success, while failures go to viewModel.
   */
  public final EditProfileViewModel sink;

  public AvatarDeleteCollector(EditProfileViewModel viewModel, EditProfileViewModel sink) {
      this.viewModel = viewModel;
      this.sink = sink;
  }

  public Object emit(Object o, Continuation $completion) {
      BaseResult value = (BaseResult) o;
      Object var10000 = Unit.INSTANCE;
      if (value instanceof BaseResult.Failure) {
         ResponseException exception = ((BaseResult.Failure)value).getException();
         this.viewModel.handleError(exception);
      } else if (value instanceof BaseResult.Success) {
         Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new DeleteResultCollector(value, null, this.sink), $completion);
         // withContext may return COROUTINE_SUSPENDED, and returning that marker instead of Unit
         // makes the caller suspend until the IO block finishes.
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            var10000 = outcome;
         }
      }

      return var10000;
   }
}
