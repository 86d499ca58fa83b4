/*
 * Suspend callback that refreshes the history section of the search screen from a received list.
 * Through create it builds a copy holding the list in L$0. On that copy it sets the history title
 * adapter to zero or one row, then submits the list to the history adapter, all without
 * suspending.
 */
package app.search.browser;

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import search.browser.adapters.HistoryAdapter;
import search.browser.adapters.HistoryTitleAdapter;

public final class SearchResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchBrowserActivity $tmp0_rcvr;
    public Object L$0;

    public SearchResultsCollector(SearchBrowserActivity searchBrowserActivity, Continuation $completion) {
        super(2, $completion);
        this.$tmp0_rcvr = searchBrowserActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        SearchResultsCollector searchResultsCollector = new SearchResultsCollector(this.$tmp0_rcvr, $completion);
        searchResultsCollector.L$0 = value;
        return searchResultsCollector;
    }

    @Override
    public final Object invoke(Object results, Object continuation) {
        return ((SearchResultsCollector) create((List) results, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object tmp0) {
        ResultKt.throwOnFailure(tmp0);
        // The title row follows the view model's history keywords, not this received list.
        // Example: keywords ["cat"] give the title adapter a one-element list of Unit, so one row;
        // no keywords give EmptyList, so no row. The history adapter receives the list either way,
        // after the title has been set.
        List results = (List) this.L$0;
        // The history title row is shown only while there are history keywords
        if (this.$tmp0_rcvr.getViewModel().getHistoryKeywords().isEmpty()) {
            ((HistoryTitleAdapter) this.$tmp0_rcvr.historyTitleAdapter.getValue()).submitList(EmptyList.INSTANCE, null);
        } else {
            ((HistoryTitleAdapter) this.$tmp0_rcvr.historyTitleAdapter.getValue()).submitList(CollectionsKt.listOf(Unit.INSTANCE), null);
        }
        ((HistoryAdapter) this.$tmp0_rcvr.historyAdapter.getValue()).submitList(results, null);
        return Unit.INSTANCE;
    }
}
