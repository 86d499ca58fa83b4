/*
 * Calls refresh on the other-profile view model from inside a coroutine, and does nothing else.
 */
package app.profile.sync;

import kotlin.Unit;
import kotlin.ResultKt;

public final class RefreshLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final OtherProfileViewModel viewModel;
    
    public RefreshLambda(final OtherProfileViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new RefreshLambda(this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create ignores o, so the coroutine's receiver plays no part; only the view model is
        // carried to the copy.
        final RefreshLambda refreshLambda = (RefreshLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        refreshLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // refresh is called directly with no suspension point here, so any suspending work inside
        // it belongs to the view model.
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
