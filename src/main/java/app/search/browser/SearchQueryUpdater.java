/*
 * Suspend callback that writes each received string into the activity's binding as its query.
 * invoke casts the value to String, and create stores it in L$0 on a fresh instance bound to the
 * same activity. invokeSuspend then runs on that copy and sets the query without suspending.
 */
package app.search.browser;

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity;

import app.binding.SearchTabsBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchQueryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchBrowserActivity $tmp0_rcvr;
    public Object L$0;

    public SearchQueryUpdater(SearchBrowserActivity searchBrowserActivity, Continuation $completion) {
        super(2, $completion);
        this.$tmp0_rcvr = searchBrowserActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SearchQueryUpdater searchQueryUpdater = new SearchQueryUpdater(this.$tmp0_rcvr, completion);
        searchQueryUpdater.L$0 = obj;
        return searchQueryUpdater;
    }

    @Override
    public final Object invoke(Object query, Object continuation) {
        // A non-String value fails this cast with ClassCastException; null passes and reaches
        // setQuery.
        return ((SearchQueryUpdater) create((String) query, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object tmp0) {
        ResultKt.throwOnFailure(tmp0);
        ((SearchTabsBinding) this.$tmp0_rcvr.getBinding()).setQuery((String) this.L$0);
        return Unit.INSTANCE;
    }
}
