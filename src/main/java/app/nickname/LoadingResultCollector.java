/*
 * A flow collector that turns each BaseResult into a loading-state update on the given view model.
 * A Success is handed to SetLoadingResultLambda, which runs on the IO dispatcher and reads the
 * Boolean payload. A Failure or SuccessNoData switches loading off and posts the view model's
 * duplicate-message error directly. Any other kind of result is ignored.
 */
package app.nickname;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadingResultCollector implements FlowCollector {
    public final EditProfileNickNameViewModel viewModel;

    public LoadingResultCollector(EditProfileNickNameViewModel editProfileNicknameViewModel) {
        this.viewModel = editProfileNicknameViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        // The payload is read inside SetLoadingResultLambda, not here, so only Success results
        // reach that cast.
        if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SetLoadingResultLambda(baseResult, null, this.viewModel), continuation);
            // Returning the suspended marker unchanged lets the caller resume this emit once the
            // work on the IO dispatcher has finished.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if ((baseResult instanceof BaseResult.Failure) || (baseResult instanceof BaseResult.SuccessNoData)) {
            if (baseResult instanceof BaseResult.Failure) {
                ((BaseResult.Failure) baseResult).getException();
            }
            // Loading is switched off before the error is posted, so the error is never shown
            // while loading is still active.
            EditProfileNickNameViewModel.setLoading(this.viewModel, false);
            this.viewModel.postError(EditProfileNickNameViewModel.getDuplicateMessageId(this.viewModel), null);
        }
        return Unit.INSTANCE;
    }
}
