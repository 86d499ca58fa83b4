/*
 * Starts the other-profile list load unless the view model's loadState is already 1. When it
 * proceeds, it feeds a single-element list into blockState and then launches LoadListLambda on the
 * view model.
 */
package app.profile.sync;

import q9.CoroutineLauncher;
import java.util.List;
import profilelist.LoadListLambda;
import ui.videogrid.adapter.HashTagDefaultSource;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class InitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final OtherProfileViewModel viewModel;
    
    public InitLambda(final OtherProfileViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new InitLambda(this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create ignores o, so the copy keeps only the view model and the new continuation before
        // its body runs at once.
        final InitLambda initLambda = (InitLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        initLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final OtherProfileViewModel viewModel = this.viewModel;
        // A loadState of exactly 1 skips both steps. Any other value, including a default 0, runs
        // them.
        if (viewModel.loadState != 1) {
            final List list = CollectionsKt.listOf(HashTagDefaultSource.INSTANCE);
            // The list holds exactly one element, HashTagDefaultSource.INSTANCE. It is handed to
            // blockState before the list load is launched.
            viewModel.blockState.i(list);
            CoroutineLauncher.launch(viewModel, new LoadListLambda(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
