/*
 * Coroutine body with a FlowCollector receiver that launches HashTagViewModelSyncCoroutine on the
 * VideoViewModel and returns without emitting anything. create ignores the collector and keeps
 * only the view model, so every start triggers the same sync launch.
 */
package video;

import app.feed.action.HashTagViewModelSyncCoroutine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshCoroutine(VideoViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final VideoViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new RefreshCoroutine(viewModel, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((RefreshCoroutine) create((FlowCollector) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The sync is launched rather than called, so this body does not wait for it and the flow
        // it belongs to carries on at once.
        CoroutineLauncher.launch(viewModel, new HashTagViewModelSyncCoroutine(viewModel,
                null));
        return Unit.INSTANCE;
    }
}
