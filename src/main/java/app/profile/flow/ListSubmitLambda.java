/*
 * Sends each emitted list to the fragment's DiffListAdapter through submitList with no commit
 * callback. invoke casts its arguments, create copies the list into the items field of a fresh
 * instance, and invokeSuspend fetches the adapter and submits the list.
 */
package app.profile.flow;

import app.diff.DiffListAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object items;

    public final ProfileFollowFragment owner;

    public ListSubmitLambda(ProfileFollowFragment fragment, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A non-List first argument throws ClassCastException before create runs.
        List items = (List) o;
        Continuation continuation = (Continuation) o2;

        return ((ListSubmitLambda) create(items, (Continuation<? super Unit>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DiffListAdapter adapter;
        final List obs;
        ResultKt.throwOnFailure(obj);
        obs =  (List) items;
        // The lazy value is cast to DiffListAdapter, so it throws ClassCastException if it holds
        // another type.
        adapter = (DiffListAdapter) owner.diffListAdapter.getValue();
        // A null callback means submitList runs nothing after the list is applied.
        adapter.submitList(obs, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ListSubmitLambda l = new ListSubmitLambda(owner, (Continuation) continuation);
        l.items = obj;
        return l;
    }
}
