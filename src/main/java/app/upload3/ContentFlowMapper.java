/*
 * When run, sets the upload view model's feedEntityState to a one-element list holding a new
 * LoadingData. invoke expects a FlowCollector as its first argument, but create discards it, since
 * the body never emits to it.
 */
package app.upload3;

import app.upload2.LoadingData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class ContentFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The upload view model whose feedEntityState receives the list.
     */
    public final UploadRepository viewModel;

    public ContentFlowMapper(UploadRepository uploadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uploadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContentFlowMapper(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentFlowMapper) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // setValue replaces the whole list, so any earlier value, such as a list of HashTagData
        // items, is dropped.
        this.viewModel.feedEntityState.setValue(CollectionsKt.listOf(new LoadingData()));
        return Unit.INSTANCE;
    }
}
