/*
 * Routes each BaseResult emitted by the flow it collects according to its outcome. A Failure's
 * exception goes to $this_collect.handleException. A Success is handed to an AcceptFollowCoroutine
 * that runs on the IO dispatcher, together with this$0, the index and the user name. SuccessNoData
 * and any other value are dropped, and Unit is returned.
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

public final class AcceptFollowCollector implements FlowCollector {
    public final BaseInboxViewModel $this_collect;
    public final int $index;
    public final String $userName;
    public final BaseInboxViewModel this$0;

    /**
     * The two view models are kept apart: $this_collect only receives failures, while this$0 is
     * the one the success coroutine acts on. Callers may pass the same instance for both.
     */
    public AcceptFollowCollector(BaseInboxViewModel collectingViewModel, BaseInboxViewModel viewModel, int index,
                                 String userName) {
        this.$this_collect = collectingViewModel;
        this.this$0 = viewModel;
        this.$index = index;
        this.$userName = userName;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast to BaseResult happens before the type test. A value that is not a BaseResult
        // therefore throws ClassCastException here and never reaches the final else.
        if (((BaseResult) value) instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) value).getException();
            this.$this_collect.handleException(exception);
            return Unit.INSTANCE;
        } else if (value instanceof BaseResult.Success) {
            // withContext returns COROUTINE_SUSPENDED while the IO work is still pending. That
            // marker has to be passed back unchanged so the caller's continuation resumes later;
            // in every other case Unit is returned.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new AcceptFollowCoroutine(((BaseResult) value), null, this.this$0, this.$index, this.$userName), continuation);
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
        } else if (value instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
