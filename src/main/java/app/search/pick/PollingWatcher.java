/*
 * Three-argument coroutine body that receives a flow collector, a throwable and a continuation,
 * but uses only the continuation. invoke builds a fresh instance for each call and runs it at
 * once. The mode fixed at construction picks what that run does.
 */
package app.search.pick;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

// Mode 0 refreshes the vote info; any other mode switches polling off.
public final class PollingWatcher extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public PollingWatcher(int mode, SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object emitted, Object errorData, Object con) {
        FlowCollector flow = (FlowCollector) emitted;
        Throwable err = (Throwable) errorData;
        Continuation cont = (Continuation) con;
        final SearchCandidatesViewModel mvw = this.viewModel;
        switch (mode) {
            case 0: {
                new PollingWatcher(0, mvw, cont).invokeSuspend(Unit.INSTANCE);
                break;
            }
            default: {
                // Any non-zero mode becomes 1 here, which invokeSuspend treats like every other
                // non-zero value.
                new PollingWatcher(1, mvw, cont).invokeSuspend(Unit.INSTANCE);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object ref) {
        ResultKt.throwOnFailure(ref);

        switch (mode) {
            case 0: {
                this.viewModel.refreshVoteInfo();
                break;
            }
            default: {
                MutableStateFlow pollingActive = this.viewModel.pollingActive;
                Object previous;
                // The loop retries until its own compareAndSet succeeds, so the flag ends false
                // even if another writer changes it between the read and the write.
                do {
                    previous = pollingActive.getValue();
                } while (!pollingActive.compareAndSet(previous, Boolean.FALSE));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Set at construction and never changed; only 0 is given its own branch.
     */
    public final int mode;
    public final SearchCandidatesViewModel viewModel;

}
