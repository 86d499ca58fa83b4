package app.benefits;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import scopes.Dispatchers;

import scopes.ViewBindingAdapters;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.ResultKt;

import logs.AppLogger;

import text.FormatUtils;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class EventsFetchCollector extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // Assumes the result is a Success holding a List; ResultEmitter only creates this for that
        // case, and null data would throw here.
        final List data = (List) ((BaseResult.Success) result).getData();
        AppLogger.INSTANCE.log(FormatUtils.format("getEvents: ", data.size()));
        final BenefitsViewModel viewModel = this.viewModel;
        // The list is built on the Main dispatcher in the view model's scope, so it stops when the
        // view model is cleared.
        BuildersKt.launch(ViewBindingAdapters.viewModelScope(viewModel), Dispatchers.Main, CoroutineStart.DEFAULT
                , new EventListBuilder(viewModel, data, null));
        return Unit.INSTANCE;
    }
}
