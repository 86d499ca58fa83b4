/*
 * Flow collector for profile results that uses three view models. Failure calls loadProfile on
 * viewModel. Success runs ProfileSuccessHandler on the IO dispatcher for emptyViewModel.
 * SuccessNoData calls loadProfile on errorViewModel. Any other value yields Unit.
 */
package app.profile.sync;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

// Routes each profile result: success is handled on IO, failure and no data reload the profile.
public final class ResultRouter implements FlowCollector {
    public final OtherProfileViewModel viewModel;
    public final OtherProfileViewModel errorViewModel;
    public final OtherProfileViewModel emptyViewModel;

    public ResultRouter(OtherProfileViewModel viewModel, OtherProfileViewModel errorViewModel,
                         OtherProfileViewModel emptyViewModel) {
        this.viewModel = viewModel;
        this.errorViewModel = errorViewModel;
        this.emptyViewModel = emptyViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Unit unit = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            OtherProfileViewModel.loadProfile(this.viewModel);
            return unit;
        }
        if (result instanceof BaseResult.Success) {
            // The handler receives emptyViewModel, not viewModel, so constructor arguments must be
            // wired in that order for the success path to reach the intended instance.
            Object result2 = BuildersKt.withContext(Dispatchers.getIO(), new ProfileSuccessHandler(result, null, this.emptyViewModel),
                    continuation);
            // The suspension marker is passed up so emit waits for the handler; otherwise Unit is
            // returned.
            return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : unit;
        }
        if (result instanceof BaseResult.SuccessNoData) {
            // The no-data branch reloads through errorViewModel, the second constructor argument.
            OtherProfileViewModel.loadProfile(this.errorViewModel);
            return unit;
        }
        return unit;
    }
}
