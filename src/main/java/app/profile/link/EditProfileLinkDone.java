/*
 * A three-argument suspend callback that tells the view model its loading has finished. invoke
 * ignores the collector and error arguments, builds a new instance bound to the given
 * continuation, runs its body at once with Unit, and returns Unit.
 */
package app.profile.link;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

public final class EditProfileLinkDone extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Both variants run the same body.
    public final int variant;
    public final EditProfileLinkViewModel viewModel;

    public EditProfileLinkDone(Continuation continuation, EditProfileLinkViewModel editProfileLinkViewModel, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = editProfileLinkViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // The variant is normalized so that zero stays 0 and any other value becomes 1.
        EditProfileLinkDone editProfileLinksState = new EditProfileLinkDone((Continuation) continuation, viewModel, variant == 0 ? 0 : 1);
        Unit unit = Unit.INSTANCE;
        editProfileLinksState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result handed in is rethrown here, so finishLoading runs only on normal
        // resumption.
        ResultKt.throwOnFailure(obj);
        this.viewModel.finishLoading();
        return Unit.INSTANCE;
    }
}
