/*
 * Collects BaseResult values from an OTP request flow and routes each one by type. A Failure's
 * exception goes to the error callback. A Success is cached on the IO dispatcher through
 * CacheOtpCoroutine. SuccessNoData, and any other value, is ignored.
 */
package otp;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class OtpResultCollector implements FlowCollector {
    public final FanCOtpViewModel viewModel;

    /**
     * Declared as Function1 but built from an OtpErrorHandler. It receives the ResponseException
     * of each Failure.
     */
    public final Function1 onError;

    public OtpResultCollector(OtpErrorHandler onError, FanCOtpViewModel viewModel) {
        this.onError = onError;
        this.viewModel = viewModel;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the IO switch suspends, so the flow sends its next value
     * only after caching finishes; in every other case it returns Unit.
     */
    public final Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        Object $result = Unit.INSTANCE;
        if (result instanceof BaseResult.Failure) {
            ResponseException it = ((BaseResult.Failure) result).getException();
            onError.invoke(it);
        } else if (result instanceof BaseResult.Success) {
            Object result2 = BuildersKt.withContext(Dispatchers.getIO(),
                    new CacheOtpCoroutine(result, null,
                            viewModel),
                    completion);
            Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result2 == object) {
                return result2;
            }
        } else if (result instanceof BaseResult.SuccessNoData) {
        }
        return $result;
    }
}
