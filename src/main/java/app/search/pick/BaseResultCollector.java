/*
 * Flow collector for candidate-list results of SearchCandidatesViewModel. Failure and
 * SuccessNoData both set candidates on viewModel to the shared empty list. Success suspends on the
 * IO dispatcher while SuccessListLoader runs for owner.
 */
package app.search.pick;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

// Routes each result: success loads the list on IO, otherwise the list is cleared.
public final class BaseResultCollector implements FlowCollector {
    public final SearchCandidatesViewModel viewModel;
    public final SearchCandidatesViewModel owner;

    public BaseResultCollector(SearchCandidatesViewModel viewModel, SearchCandidatesViewModel owner) {
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult result = (BaseResult) value;
        Unit unit = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ((BaseResult.Failure) result).getException();
            this.viewModel.candidates.setValue(EmptyList.INSTANCE);
        } else {
            if ((result instanceof BaseResult.Success)) {
                // The suspension marker goes up unchanged so the flow waits for the loader; a
                // direct result becomes Unit.
                Object result2 = BuildersKt.withContext(Dispatchers.getIO(), new SuccessListLoader(result, null, this.owner), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = unit;
                }
                return result2;
            }
            // A result that is none of the three types leaves candidates untouched.
            if (result instanceof BaseResult.SuccessNoData) {
                this.viewModel.candidates.setValue(EmptyList.INSTANCE);
            }
        }
        return unit;
    }
}
