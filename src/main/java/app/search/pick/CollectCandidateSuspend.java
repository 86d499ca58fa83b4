/*
 * Coroutine body that reacts to a pair of selected candidate id and voting flag. For a non-zero id
 * it resets the view-model state and launches CandidateListRefresher to redraw the list. A zero id
 * does nothing.
 */
package app.search.pick;

import app.util2.CoroutineLauncher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CollectCandidateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Pair passed to create until invokeSuspend reads it back.
     */
    public Object result;
    public final SearchCandidatesViewModel viewModel;

    public CollectCandidateSuspend(SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectCandidateSuspend collector = new CollectCandidateSuspend(this.viewModel, continuation);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CollectCandidateSuspend collector = (CollectCandidateSuspend) this.create((Pair) value, (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        Pair pair = (Pair) this.result;
        int selectedCandidateId = ((Number) pair.getFirst()).intValue();
        boolean votingEnabled = (Boolean) pair.getSecond();
        // Zero means nothing is selected. Example: Pair(0, true) returns at once, while Pair(12,
        // false) refreshes the list with default rows.
        if (selectedCandidateId != 0) {
            SearchCandidatesViewModel viewModel = this.viewModel;
            // The reset happens before the refresh starts, and this body returns without waiting
            // for the refresh to finish.
            viewModel.updateState(false, false);
            CoroutineLauncher.launchInScope(viewModel,
                    new CandidateListRefresher(viewModel, votingEnabled, selectedCandidateId, null));
        }

        return Unit.INSTANCE;
    }
}
