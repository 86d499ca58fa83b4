/*
 * Receives each result of an avatar upload request and routes it by kind. A Failure's exception
 * goes to viewModel.handleError. A Success is handed, with sink and avatarUri, to an
 * AvatarSuccessEmitter that runs on the IO dispatcher. Any other result leaves emit returning
 * Unit.
 */
package app.editprofile.avatar;
import kotlinx.coroutines.BuildersKt;

import android.net.Uri;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class AvatarUploadCollector implements FlowCollector {
  public final EditProfileViewModel viewModel;
  public final EditProfileViewModel sink;
  /**
   * This is passed unchanged to AvatarSuccessEmitter and is read nowhere else in this class.
   */
  public final Uri avatarUri;

  public AvatarUploadCollector(EditProfileViewModel viewModel, EditProfileViewModel sink, Uri avatarUri) {
      this.viewModel = viewModel;
      this.sink = sink;
      this.avatarUri = avatarUri;
   }

   public Object emit(Object o, Continuation $completion) {
      BaseResult value = (BaseResult) o;
      Object var10000 = Unit.INSTANCE;
      if(value instanceof BaseResult.Failure) {
         ResponseException exception = ((BaseResult.Failure)value).getException();
         this.viewModel.handleError(exception);
      } else if(value instanceof BaseResult.Success) {
         Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new AvatarSuccessEmitter(value, null, this.sink, this.avatarUri), $completion);
         // Passing the suspension marker back instead of Unit lets the flow pause until the IO
         // work completes.
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            var10000 = outcome;
         }
      }

      return var10000;
   }
}
