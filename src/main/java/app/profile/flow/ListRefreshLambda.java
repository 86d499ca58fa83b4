/*
 * Sends each emitted list to the fragment's EmptyStateAdapter through submitList with no
 * completion callback. invoke casts its arguments, create copies the list into a fresh instance,
 * and invokeSuspend looks up the adapter and submits.
 */
package app.profile.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import profile.follow.EmptyStateAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object items;

    public final ProfileFollowFragment owner;

    public ListRefreshLambda(ProfileFollowFragment fragment, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A first argument that is not a List fails with ClassCastException before any instance is
        // made.
        return ((ListRefreshLambda) create((List) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EmptyStateAdapter adapter;
        List items;
        ResultKt.throwOnFailure(obj);
        items = (List) this.items;
        // The adapter is read through getValue on every emission instead of being held in a field
        // of this block.
        adapter = owner.emptyStateAdapter.getValue();
        // A null callback means nothing runs when the adapter finishes applying the list.
        adapter.submitList(items, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ListRefreshLambda listRefreshLambda = new ListRefreshLambda(owner, (Continuation) continuation);
        // Each emission's list is kept on its own copy, so concurrent runs never share items.
        listRefreshLambda.items = obj;
        return listRefreshLambda;
    }
}
