/*
 * Collects the result of a birthday update. A Failure passes its exception to onError
 * synchronously. A Success switches to the IO dispatcher to run SaveBirthDayCoroutine with the
 * result, birthDayUpdater and the birthDay given at construction. SuccessNoData and any other
 * result do nothing.
 */
package editprofile;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

/**
 * Collects the result of birth day
 */
public final class BirthDayResultCollector implements FlowCollector<BaseResult<? extends Unit>> {

    @Override
    public Object emit(BaseResult<? extends Unit> baseResult, Continuation<? super Unit> continuation) {
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            onError.invoke(exception);
            return Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            Object value = BuildersKt.withContext(Dispatchers.getIO(), new SaveBirthDayCoroutine(baseResult, null, birthDayUpdater, birthDay), continuation);
            // Passes the suspension marker from withContext through, so the flow resumes this emit
            // after the IO work; otherwise Unit is returned.
            return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public BirthDayResultCollector(Function1 onError, BirthDayViewModel birthDayUpdater, Date birthDay) {
        this.onError = onError;
        this.birthDayUpdater = birthDayUpdater;
        this.birthDay = birthDay;
    }

    /**
     * Raw Function1 that receives the ResponseException; it runs in the collector's own context,
     * not on IO.
     */
    public final Function1 onError;
    public final BirthDayViewModel birthDayUpdater;
    public final Date birthDay;
}
