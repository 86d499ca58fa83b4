/*
 * Coroutine body that, given a profile id, checks whether the current item list holds a candidate
 * for that profile. If one is found, it launches UpdateCandidateSelection once. An empty list, or
 * a list with no match, ends the run without launching anything.
 */
package app.search.pick;

import app.util2.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import search.pick.CandidateItem;
import search.pick.PickItem;
import java.util.Collection;
import java.util.Iterator;

public final class CollectVoteInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Profile id unboxed from the value given to create.
     */
    public int profileId;
    public final SearchCandidatesViewModel viewModel;

    public CollectVoteInfoSuspend(SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectVoteInfoSuspend collector = new CollectVoteInfoSuspend(this.viewModel, continuation);
        collector.profileId = ((Number) value).intValue();
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed and boxed again, so create always receives an Integer.
        int intValue = ((Number) value).intValue();
        CollectVoteInfoSuspend collector = (CollectVoteInfoSuspend) this.create(Integer.valueOf(intValue), (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        int profileId = this.profileId;
        SearchCandidatesViewModel viewModel = this.viewModel;
        Iterable items = (Iterable) viewModel.items.getValue();
        // An iterable that is not a Collection is scanned anyway, since its emptiness can only be
        // learned by iterating.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            // Non-candidate rows are skipped. The loop stops at the first candidate whose profile
            // id equals profileId, so several matches still cause a single launch.
            Iterator iterator = items.iterator();
            PickItem item;
            // Only reselect when a listed candidate belongs to the given profile
            do {
                if (!iterator.hasNext()) {
                    return Unit.INSTANCE;
                }
                item = (PickItem) iterator.next();
            } while (!(item instanceof CandidateItem)
                    || ((CandidateItem) item).getCandidate().getProfile().getId() != profileId);
            // This is reached only after a match; reaching the end of the iterator first returns
            // Unit inside the loop.
            CoroutineLauncher.launchInScopeFirst(viewModel, new UpdateCandidateSelection(viewModel, null, false));
        }
        return Unit.INSTANCE;
    }
}
