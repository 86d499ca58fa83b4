/*
 * Suspend callback that receives a list and submits it to the activity's see-more adapter. invoke
 * runs create, which copies the activity reference into a new instance and parks the list in L$0.
 * It then runs invokeSuspend on that copy at once, so nothing suspends and each call gets its own
 * holder for the list.
 */
package app.search.browser;

import io.ixteto.ui.v2.search.browser.SearchBrowserActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import search.browser.adapters.SeeMoreAdapter;

public final class SearchListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchBrowserActivity $tmp0_rcvr;
    public Object L$0;

    public SearchListCollector(SearchBrowserActivity searchBrowserActivity, Continuation $completion) {
        super(2, $completion);
        this.$tmp0_rcvr = searchBrowserActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SearchListCollector searchListCollector = new SearchListCollector(this.$tmp0_rcvr, completion);
        searchListCollector.L$0 = obj;
        return searchListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SearchListCollector) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object tmp0) {
        ResultKt.throwOnFailure(tmp0);
        // L$0 is filled only by create, so invokeSuspend on an instance built directly with the
        // constructor would submit null. The adapter is looked up through
        // seeMoreAdapter.getValue() on every call.
        List results = (List) this.L$0;
        ((SeeMoreAdapter) this.$tmp0_rcvr.seeMoreAdapter.getValue()).submitList(results, null);
        return Unit.INSTANCE;
    }
}
