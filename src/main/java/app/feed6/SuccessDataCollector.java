/*
 * A suspend lambda that takes the data list out of a BaseResult.Success and passes it to the
 * FeedViewModel's updateItems, with true as the second argument. The result and the model are
 * captured at construction, create copies both, and invoke builds a copy and runs it straight
 * away. ResultObserver runs it on the IO dispatcher.
 */
package app.feed6;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SuccessDataCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BaseResult result;
    public final FeedViewModel controller;

    public SuccessDataCollector(BaseResult baseResponse, kotlin.coroutines.Continuation continuation, FeedViewModel feedViewModel) {
        super(2, continuation);
        this.result = baseResponse;
        this.controller = feedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SuccessDataCollector(this.result, continuation, this.controller);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuccessDataCollector successDataCollector = (SuccessDataCollector) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        successDataCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both casts assume the result is a Success carrying a List. Any other result or payload
        // type throws ClassCastException here, and ResultObserver builds this lambda only for
        // Success values.
        List feedViewList

                = (List) ((BaseResult.Success) this.result).getData();

        // Hands over the whole list in one call rather than item by item.
        this.controller.updateItems(feedViewList, true);
        return Unit.INSTANCE;

    }

}
