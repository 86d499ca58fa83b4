/*
 * Collects the Boolean result of an unblock request for one user id. On true it copies the current
 * blockedUsers list, runs removeAll on the copy and publishes the copy. On false it reports
 * ErrorDescription.UNBLOCK_USER_FAILED through the view model and leaves the list unchanged.
 */
package app.block;

import io.ixteto.base.error.ErrorDescription;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BlockUnblockCollector implements FlowCollector {

    public final BlockViewModel viewModel;
    /**
     * Fixed at construction, so one collector serves a single unblock request.
     */
    public final int userId;

    public BlockUnblockCollector(
            BlockViewModel blockViewModel,
            int blockedUserId
    ) {
        viewModel = blockViewModel;
        userId = blockedUserId;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {

        // A null emission throws NullPointerException on unboxing.
        boolean status = (Boolean) o;

        BlockViewModel viewModel = this.viewModel;

        if(status) {

            MutableStateFlow _block = viewModel.blockedUsers;
            Collection blocked = (Collection) _block.getValue();

            // Removal works on a copy, so the list currently in the state is never changed in
            // place and setValue receives a new object.
            ArrayList currentList = (java.util.ArrayList) CollectionsKt.toMutableList(blocked);

            int userId = this.userId;

            // Remove the unblocked user from the current list
            CollectionsKt.removeAll(
                    currentList,
                    new k2.a_2(userId, 3)
            );

            ArrayList afterUnblock = currentList;

            _block.setValue(afterUnblock);

        } else {

            viewModel.showError(
                    ErrorDescription.UNBLOCK_USER_FAILED
            );
        }

        // Returned on both branches without suspending.
        return Unit.INSTANCE;
    }
}
