/*
 * Flow collector for list results of OtherProfileViewModel. A Failure hands its ResponseException
 * to a LoadHistoryJob launched through viewModel. A Success switches to the IO dispatcher and runs
 * ListSuccessLauncher with the stored scope and the owner view model. SuccessNoData and any other
 * value leave everything unchanged and return Unit.
 */
package app.profile.sync;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import q9.CoroutineLauncher;

// Routes each result: failure launches a job with the exception, success loads the list on IO.
public final class ProfileResultCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final OtherProfileViewModel viewModel;
    public final OtherProfileViewModel owner;

    public ProfileResultCollector(OtherProfileViewModel viewModel, CoroutineScope scope,
                                   OtherProfileViewModel viewModel2) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.owner = viewModel2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Unit unit = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            // Launched, not awaited, so emit returns at once and the flow moves to its next value.
            CoroutineLauncher.launchTask(this.viewModel, new LoadHistoryJob(this.viewModel, exception, null));
        } else if (result instanceof BaseResult.Success) {
            Object result2 = BuildersKt.withContext(Dispatchers.getIO(), new ListSuccessLauncher(result, null, this.scope, this.owner),
                    continuation);
            // withContext may suspend. The marker must be passed up unchanged so the flow suspends
            // as well; any completed result is replaced by Unit.
            if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result2 = unit;
            }
            return result2;
        } else {
            boolean z = result instanceof BaseResult.SuccessNoData;
        }
        return unit;
    }
}
