/*
 * A flow collector that casts each emitted value to BaseResult and dispatches on its subtype. A
 * Failure's ResponseException goes to the captured error callback. A Success is processed by
 * RegionSelectedAction under withContext on the IO dispatcher, and SuccessNoData does nothing. A
 * non-null value that is not a BaseResult throws ClassCastException at the cast.
 */
package region;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionSelectedCollector implements FlowCollector {
    public final Function1 $onError;
    public final RegionViewModel $viewModel;

    public RegionSelectedCollector(ErrorHandler errorHandler, RegionViewModel regionViewModel) {
        // ErrorHandler is stored as a Function1 and invoked with the exception as its single
        // argument.
        this.$onError = errorHandler;
        this.$viewModel = regionViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            this.$onError.invoke(exception);
        } else if (baseResult instanceof BaseResult.Success) {
            RegionSelectedAction regionSelectedAction = new RegionSelectedAction(baseResult, (Continuation) null, this.$viewModel);
            // When the IO block suspends, emit returns COROUTINE_SUSPENDED so that it suspends
            // too.
            Object r = BuildersKt.withContext(Dispatchers.getIO(), regionSelectedAction, continuation);
            if (r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
        }
        return Unit.INSTANCE;
    }
}
