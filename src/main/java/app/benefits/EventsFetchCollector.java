/*
 * Runs on the IO dispatcher through ResultEmitter's withContext call. It takes the list carried by
 * a successful result, logs its size, and launches EventListBuilder with that list in the view
 * model's scope on the main dispatcher. The scope argument is ignored, and create copies the same
 * result and view model. Because the body returns right after launching, withContext completes
 * without waiting for EventListBuilder.
 */
package app.benefits;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import timber.log.Timber;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class EventsFetchCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Must be a BaseResult.Success whose data is a non-null List; anything else fails the cast or
     * the size call in invokeSuspend.
     */
    public final BaseResult result;
    public final BenefitsViewModel viewModel;

    public EventsFetchCollector(BaseResult result, Continuation continuation, BenefitsViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new EventsFetchCollector(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final EventsFetchCollector collector = (EventsFetchCollector) create((CoroutineScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final List data = (List) ((BaseResult.Success) result).getData();
        Timber.d("getEvents: " + data.size());
        final BenefitsViewModel viewModel = this.viewModel;
        // Launching in viewModelScope ties the list building to the view model's lifetime rather
        // than to the caller's IO context, and the main dispatcher moves it onto the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT
                , new EventListBuilder(viewModel, data, null));
        return Unit.INSTANCE;
    }
}
