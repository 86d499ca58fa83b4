/*
 * Suspend body that ListResultCollector runs on the IO dispatcher for a Success result. It reads
 * the data as a List and launches an EmitListJob that hands the list to the view model. create
 * copies result, scope and viewModel into a new instance bound to the given continuation.
 */
package dj;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ListResultDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a List; any other type throws ClassCastException
     * in invokeSuspend.
     */
    public final BaseResult result;
    /**
     * The job is launched in this scope, so it takes the scope's context and does not inherit the
     * IO dispatcher this body runs on.
     */
    public final CoroutineScope scope;
    public final FeedTaggedProfilesViewModel viewModel;

    public ListResultDispatcher(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, FeedTaggedProfilesViewModel feedTaggedProfilesViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.viewModel = feedTaggedProfilesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ListResultDispatcher(this.result, continuation, this.scope, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListResultDispatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(previousResult);
        List list = (List) ((BaseResult.Success) this.result).getData();
        // Hand the list to the view model from the outer scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitListJob(this.viewModel, list, null));
        // The body does not join the launched job, so the collector's withContext can return
        // before the list reaches the view model.
        return Unit.INSTANCE;
    }
}
