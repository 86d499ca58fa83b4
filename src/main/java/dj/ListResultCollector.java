/*
 * Collects a flow of BaseResult values for the tagged-profiles view model. A Failure goes to the
 * view model's handleException, and an EmitUnitJob is then launched in scope. A Success switches
 * to the IO dispatcher, where ListResultDispatcher reads the list and launches an EmitListJob in
 * resultScope.
 */
package dj;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListResultCollector implements FlowCollector {
    public final FeedTaggedProfilesViewModel viewModel;
    /**
     * Scope in which the job is launched after a failure.
     */
    public final CoroutineScope scope;
    /**
     * Passed to ListResultDispatcher, which launches the job for a successful list in this scope.
     */
    public final CoroutineScope resultScope;

    public ListResultCollector(FeedTaggedProfilesViewModel feedTaggedProfilesViewModel, CoroutineScope coroutineScope, CoroutineScope coroutineScope2) {
        this.viewModel = feedTaggedProfilesViewModel;
        this.scope = coroutineScope;
        this.resultScope = coroutineScope2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BaseResult baseResult = (BaseResult) value;
        if (baseResult instanceof BaseResult.Failure) {
            this.viewModel.handleException(((BaseResult.Failure) baseResult).getException());
            // handleException has already run, and emit does not wait for this job to finish.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitUnitJob(this.viewModel, null));
        } else if (baseResult instanceof BaseResult.Success) {
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new ListResultDispatcher(baseResult, null, this.resultScope, this.viewModel), continuation);
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // If withContext suspends, returning the marker passes the suspension up to the
                // flow, and emit resumes later through the continuation.
                return withContext;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
