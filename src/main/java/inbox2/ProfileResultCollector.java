/*
 * Routes each BaseResult the collected flow emits. A Failure's exception goes to the view model's
 * handleException. A Success is handed to a ProfileResultCoroutine that runs on the IO dispatcher.
 * SuccessNoData and any other value are ignored. If withContext suspends, its suspension marker is
 * passed back so the caller's continuation resumes later.
 */
package inbox2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileResultCollector implements FlowCollector {
    public final BaseInboxViewModel $this_collect;

    public ProfileResultCollector(BaseInboxViewModel viewModel) {
        this.$this_collect = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast to BaseResult runs before the instanceof test, so a value that is not a
        // BaseResult throws ClassCastException here.
        if (((BaseResult) value) instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) value).getException();
            this.$this_collect.handleException(exception);
            return Unit.INSTANCE;
        } else if (value instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new ProfileResultCoroutine(((BaseResult) value), null), continuation);
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
        } else if (value instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
