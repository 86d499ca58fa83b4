/*
 * A three-argument suspend callback that hands a caught Throwable to the view model's error
 * handler. The typed invoke makes a new instance for the given continuation, stores the error on
 * it, and runs its body straight away; the flow collector argument is not used.
 */
package app.profile.link;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class EditProfileLinkErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    // Both variants run the same body.
    public final int variant;
    public final EditProfileLinkViewModel viewModel;

    public EditProfileLinkErrorHandler(Continuation continuation, EditProfileLinkViewModel editProfileLinkViewModel, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = editProfileLinkViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // Casts the untyped arguments and forwards them to the typed overload; an argument of the
        // wrong type throws ClassCastException.
        return invoke((FlowCollector) flowCollector, (Throwable) error, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector flowCollector, Throwable error, Continuation continuation) {
        EditProfileLinkErrorHandler editProfileLinksState = new EditProfileLinkErrorHandler(continuation, viewModel, variant == 0 ? 0 : 1);
        // The error has to be set before invokeSuspend runs, because the body reads it from this
        // field; a null Throwable is passed on unchanged.
        editProfileLinksState.error = error;
        // Unlike EditProfileLinkDone, the body's own result is returned rather than a fixed Unit.
        return editProfileLinksState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.viewModel.handleError(this.error);
        return Unit.INSTANCE;
    }
}
