/*
 * Flow collector that reacts to each BaseResult from a link save. A Failure goes to the first view
 * model's handleError, a Success is handed to EditProfileLinkListSaved on the IO dispatcher, and
 * SuccessNoData or any other result is ignored. Two view models are held: one receives errors and
 * the other receives the list update.
 */
package app.profile.link;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class EditProfileLinkResultCollector implements FlowCollector {
    public final EditProfileLinkViewModel viewModel;
    public final List links;
    public final EditProfileLinkViewModel sharedViewModel;

    public EditProfileLinkResultCollector(EditProfileLinkViewModel editProfileLinkViewModel, EditProfileLinkViewModel editProfileLinkViewModel2, List list) {
        this.viewModel = editProfileLinkViewModel;
        this.sharedViewModel = editProfileLinkViewModel2;
        this.links = list;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        boolean z = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        if (z) {
            // Only the failure's exception is passed on; the links list is not touched on this
            // branch.
            this.viewModel.handleError(((BaseResult.Failure) baseResult).getException());
        } else if (!(baseResult instanceof BaseResult.Success)) {
            if (baseResult instanceof BaseResult.SuccessNoData) {
            }
        } else {
            // withContext switches to the IO dispatcher and waits for EditProfileLinkListSaved. If
            // it suspends, the marker is returned so the caller suspends as well; otherwise emit
            // falls through and returns Unit.
            Object objectWithContext = BuildersKt.withContext(Dispatchers.getIO(), new EditProfileLinkListSaved(baseResult, null, sharedViewModel, links), continuation);
            if (objectWithContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objectWithContext;
            }
        }
        return unit;
    }
}
