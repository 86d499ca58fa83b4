/*
 * Suspend body that asks the view model to refresh. invoke creates a new instance bound to the
 * given continuation, ignores its first argument, and runs the body immediately; the body has no
 * suspension point and returns Unit.
 */
package app.profile.link;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class EditProfileLinkRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileLinkViewModel viewModel;

    public EditProfileLinkRefresh(EditProfileLinkViewModel editProfileLinkViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editProfileLinkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped; only the view model is carried into the new instance.
        return new EditProfileLinkRefresh(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((EditProfileLinkRefresh) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
