/*
 * A flow collector that, for each BaseResult.Success, switches to the IO dispatcher, runs
 * SuccessDataCoroutine and waits for it to finish. Failure values only have their exception read,
 * and other values pass through untouched.
 */
package app.notification3;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BaseResultEmitter implements FlowCollector {
    @Override // oz.FlowCollector
    public final Object emit(java.lang.Object obj, Continuation continuation) {
        return emit((BaseResult) obj, continuation);
    }

    public final java.lang.Object emit(BaseResult baseResult, Continuation continuation) {
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else if (baseResult instanceof BaseResult.Success) {
            Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataCoroutine(baseResult, null), continuation);
            // Returning COROUTINE_SUSPENDED tells the flow that this emission has not finished
            // yet.
            return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
