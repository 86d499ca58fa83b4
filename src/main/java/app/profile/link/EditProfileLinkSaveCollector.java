/*
 * Flow collector for save results that sends errors to one view model and successes to another. A
 * Failure calls handleError with its exception, a Success runs EditProfileLinkSaveDone on the IO
 * dispatcher with the held links, and SuccessNoData or anything else returns Unit with no effect.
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

public final class EditProfileLinkSaveCollector implements FlowCollector {
    public final EditProfileLinkViewModel viewModel;
    public final List links;
    public final EditProfileLinkViewModel sharedViewModel;

    public EditProfileLinkSaveCollector(EditProfileLinkViewModel editProfileLinkViewModel, EditProfileLinkViewModel editProfileLinkViewModel2, List list) {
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
            // On this branch the links list is not used and no event is sent.
            this.viewModel.handleError(((BaseResult.Failure) baseResult).getException());
        } else if (!(baseResult instanceof BaseResult.Success)) {
            if (baseResult instanceof BaseResult.SuccessNoData) {
            }
        } else {
            // The suspended marker from withContext is passed back up so emit suspends until
            // EditProfileLinkSaveDone finishes; any other return value falls through to Unit.
            Object objectWithContext = BuildersKt.withContext(Dispatchers.getIO(), new EditProfileLinkSaveDone(baseResult, null, sharedViewModel, links), continuation);
            if (objectWithContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objectWithContext;
            }
        }
        return unit;
    }
}
