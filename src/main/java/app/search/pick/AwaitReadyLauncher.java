/*
 * Run with a flow collector, this block sets the view model's readyState flow to true with a
 * compare-and-set loop. As soon as that write succeeds, it launches AwaitReadyBody with the same
 * mode through the view model's launcher. The launch happens once per run and only after
 * readyState already holds true.
 */
package app.search.pick;

import q9.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

// Marks the view model ready, then launches the body.
public final class AwaitReadyLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchCandidatesViewModel viewModel;

    public AwaitReadyLauncher(int i, SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        // mode is passed through unchanged to AwaitReadyBody; this class never branches on it.
        this.mode = i;
    }

    public final int mode;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchCandidatesViewModel viewModel = this.viewModel;
        int i = this.mode;
        return new AwaitReadyLauncher(i, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((AwaitReadyLauncher) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object dispatcher) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(dispatcher);
        SearchCandidatesViewModel viewModel = this.viewModel;
        MutableStateFlow mutable = viewModel.readyState;
        // Atomically set the ready flag to true.
        while (true) {
            Object value = mutable.getValue();
            ((Boolean) value).booleanValue();
            // compareAndSet fails only if another writer changed the value between the read and
            // the write, and the loop then rereads and retries. Example: read false, another
            // writer sets true, CAS(false, true) fails, the next pass reads true and CAS(true,
            // true) succeeds.
            if (mutable.compareAndSet(value, Boolean.TRUE)) {
                CoroutineLauncher.launch(viewModel, new AwaitReadyBody(this.mode, viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
