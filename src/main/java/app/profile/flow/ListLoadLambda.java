/*
 * Sends each emitted list to the ProfileFollowFragment's profile provider through submitList, with
 * a DeferredActionRunnable as the callback. invoke casts its arguments, create stores the list in
 * the items field of a fresh instance, and invokeSuspend performs the submit, so each emission has
 * its own copy.
 */
package app.profile.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object items;

    public final ProfileFollowFragment owner;

    public ListLoadLambda(ProfileFollowFragment fragment, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A non-List first argument throws ClassCastException before create runs.
        List items = (List) o;
        Continuation continuation = (Continuation) o2;
        return ((ListLoadLambda) create(items, (Continuation<? super Unit>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final List itemslist;
        ResultKt.throwOnFailure(obj);
        itemslist = (List) items;
        final ProfileFollowFragment fragment = owner;
        // The runnable is built with this same list and fragment, so its follow-up work refers to
        // the list just submitted.
        fragment.getProfileProvider().submitList(itemslist, new DeferredActionRunnable(0, itemslist, fragment));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ListLoadLambda l = new ListLoadLambda(owner, (Continuation) continuation);
        l.items = obj;
        return l;
    }
}
