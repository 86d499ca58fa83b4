/*
 * Coroutine body that pushes each received list into the fragment's skeletonAdapter. create
 * captures the list in items and invokeSuspend submits it, so each emission gets a fresh instance
 * with its own list.
 */
package app.search.pick;

import app.search.picks.SearchPickAdapter;
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import java.util.List;

public final class CollectFilterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list for this run; it is set only in create and cast back before use.
     */
    public Object items;
    public final SearchPick1stFragment fragment;

    public CollectFilterSuspend(SearchPick1stFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectFilterSuspend collector = new CollectFilterSuspend(this.fragment, continuation);
        collector.items = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CollectFilterSuspend collector = (CollectFilterSuspend) this.create((List) value, (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        List list = (List) this.items;
        // Each call hands the adapter this whole list in place of the previous one. The null
        // second argument means no callback runs once the new list is committed.
        this.fragment.skeletonAdapter.getValue().submitList(list, null);
        return Unit.INSTANCE;
    }
}
