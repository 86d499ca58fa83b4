/*
 * Coroutine body that, given a successful save result, stores the new link list on a view model
 * and sends an OnUpdatedLink event carrying it. EditProfileLinkSaveCollector builds it and runs it
 * on the IO dispatcher; create copies the result, view model and list onto a new instance for each
 * continuation.
 */
package app.profile.link;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class EditProfileLinkSaveDone extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final EditProfileLinkViewModel viewModel;
    public final List links;

    public EditProfileLinkSaveDone(BaseResult baseResult, Continuation continuation, EditProfileLinkViewModel editProfileLinkViewModel, List list) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = editProfileLinkViewModel;
        this.links = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditProfileLinkViewModel editProfileLinkViewModel = this.viewModel;
        List list = this.links;
        return new EditProfileLinkSaveDone(result, continuation, editProfileLinkViewModel, list);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EditProfileLinkSaveDone) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The result must be a BaseResult.Success whose data is a Boolean; other types throw
        // ClassCastException and null data throws NullPointerException. With false, neither the
        // list nor any event changes.
        if (((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue()) {
            EditProfileLinkViewModel editProfileLinkViewModel = this.viewModel;
            List list = this.links;
            // The list is assigned first, and then the same list object goes into the
            // OnUpdatedLink event.
            editProfileLinkViewModel.linkUrls = list;
            editProfileLinkViewModel.sendEvent(new OnUpdatedLink(list));
        }
        return Unit.INSTANCE;
    }
}
