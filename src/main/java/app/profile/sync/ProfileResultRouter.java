/*
 * Flow collector for profile results. Failure calls OtherProfileViewModel.loadProfile with
 * viewModel, and SuccessNoData calls it with emptyViewModel. Success runs ProfileIdSelector on the
 * IO dispatcher and suspends until it finishes. Any other value returns Unit untouched.
 */
package app.profile.sync;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

// Routes each profile result: success selects the profile id on IO, failure and no data reload the profile.
public final class ProfileResultRouter implements FlowCollector {
    public final OtherProfileViewModel viewModel;
    public final OtherProfileViewModel emptyViewModel;

    public ProfileResultRouter(OtherProfileViewModel viewModel, OtherProfileViewModel emptyViewModel) {
        this.viewModel = viewModel;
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
            Object result2 = BuildersKt.withContext(Dispatchers.getIO(), new ProfileIdSelector(result, null, this.viewModel),
                    continuation);
            // Returning the suspension marker lets emit suspend until ProfileIdSelector completes;
            // a direct completion yields Unit.
            return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : unit;
        }
        if (result instanceof BaseResult.SuccessNoData) {
            // Uses the second view model, so the failure and no-data branches can reload different
            // instances through the same static method.
            OtherProfileViewModel.loadProfile(this.emptyViewModel);
            return unit;
        }
        return unit;
    }
}
