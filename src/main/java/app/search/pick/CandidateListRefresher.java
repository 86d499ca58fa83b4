/*
 * Rebuilds the view model's item list so that each candidate row matches its block and voting
 * state; other rows pass through unchanged. It reads items once and maps every element, in order,
 * into a new list of the same length. It then replaces the flow value in a single write.
 */
package app.search.pick;

import io.ixteto.core.data.model.Candidate;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import search.pick.ListItem;
import kotlin.ResultKt;
import search.pick.BlockedItem;
import search.pick.CandidateItem;
import search.pick.DefaultItem;
import search.pick.PickItem;
import search.pick.VotedItem;

public final class CandidateListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchCandidatesViewModel viewModel;
    public final boolean votingEnabled;
    /**
     * Id of the chosen candidate; each candidate's id is compared with it to mark the selected
     * row.
     */
    public final int selectedCandidateId;

    public CandidateListRefresher(SearchCandidatesViewModel viewModel, boolean votingEnabled, int selectedCandidateId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.votingEnabled = votingEnabled;
        this.selectedCandidateId = selectedCandidateId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CandidateListRefresher(this.viewModel, this.votingEnabled, this.selectedCandidateId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CandidateListRefresher refresher = (CandidateListRefresher) this.create((CoroutineScope) value, (Continuation) continuation);
        refresher.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);

        SearchCandidatesViewModel vm = this.viewModel;
        vm.isBlockedVisible = false;
        MutableStateFlow items = vm.items;
        final Iterable current = (Iterable) items.getValue();

        boolean isVoteAvailable = this.votingEnabled;
        // Sized to the current list when that is a Collection, else to 10; the size only avoids
        // regrowth, since the list grows as needed.
        final ArrayList transformed = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));

        for (Object element : current) {
            ListItem it = (ListItem) element;

            if (it instanceof CandidateItem) {
                CandidateItem candidateItem = (CandidateItem) it;
                Candidate candidate = candidateItem.getCandidate();

                // Blocking in either direction is checked first, so a blocked candidate becomes a
                // BlockedItem even when voting is enabled.
                if (candidateItem.getCandidate().isBlockUser() || candidateItem.getCandidate().isBlockMe()) {
                    it = new BlockedItem(it.getId(), candidateItem.getCandidate());
                } else if (isVoteAvailable) {
                    // Example: with selectedCandidateId 7, a candidate whose id is 7 becomes a
                    // selected VotedItem, and one whose id is 3 becomes an unselected VotedItem.
                    it = new VotedItem(it.getId(), candidate, candidate.getCandidateId() == this.selectedCandidateId);
                } else {
                    it = new DefaultItem(it.getId(), candidateItem.getCandidate());
                }
            }

            transformed.add(it);
        }

        items.setValue(transformed);

        // updateState(false, false) runs only after a voting refresh; the default-row path leaves
        // that state as it was.
        if (isVoteAvailable) {
            vm.updateState(false, false);
        }

        return Unit.INSTANCE;
    }
}
