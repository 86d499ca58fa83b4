/*
 * Removes one profile entry from the view model's list state by id. It copies the current list,
 * deletes the first Item whose profile id equals itemId, and publishes the copy as the new state.
 * Entries that are not Item instances are kept whatever they contain.
 */
package app.profile.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import profile.follow.Item;
import profile.follow.ProfileListItem;
import kotlin.collections.CollectionsKt;

public final class RemoveItemSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFollowViewModel viewModel;
    public final int itemId;

    public RemoveItemSuspend(int i, ProfileFollowViewModel profileFollowViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = profileFollowViewModel;
        itemId = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope is ignored; the id and view model carry over to the new instance.
        return new RemoveItemSuspend(itemId, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveItemSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // The work is done on a copy, so the list object already held by the state is not changed.
        // The cast to ArrayList depends on toMutableList returning one.
        ArrayList itemsMutable = (java.util.ArrayList) CollectionsKt.toMutableList((Collection) viewModel.profilesState.getValue());
        Iterator iterator = itemsMutable.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            ProfileListItem next = (ProfileListItem) iterator.next();
            // Because of the break, only the first match is removed and later entries with the
            // same id stay. For example, with ids [3, 5, 5] and itemId 5, the result is [3, 5].
            if ((next instanceof Item) && ((Item) next).getProfile().getId() == itemId) {
                iterator.remove();
                break;
            }
        }
        // A list is published even when nothing matched; in that case it holds the same entries as
        // before.
        viewModel.profilesState.setValue(itemsMutable);
        return Unit.INSTANCE;
    }
}
