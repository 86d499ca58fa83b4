/*
 * Marks the view model's users state as starting to load more, except in mode 1. invoke builds a
 * fresh instance through create, which ignores the collector argument and copies only the mode and
 * view model. It then runs invokeSuspend once with Unit.
 */
package app.search4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.loadmore.LoadMoreStart;
import kotlin.ResultKt;

public final class ChatEffectEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode 1 skips the update; every other value sets LoadMoreStart.
     */
    public final int $mode;
    public final SearchViewModel viewModel;

    public ChatEffectEmitter(int i, SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.$mode = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatEffectEmitter(this.$mode, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((ChatEffectEmitter) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        // The first page does not show the load-more indicator.
        if (this.$mode != 1) {
            this.viewModel.users.setValue(LoadMoreStart.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
