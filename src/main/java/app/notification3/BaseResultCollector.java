/*
 * A flow collector for SplashViewModel. For each BaseResult.Success it runs CacheProfileCoroutine
 * on the IO dispatcher, which stores the success data as the cached profile, and it suspends until
 * that is done. For a Failure only the exception is read, any other value is ignored, and both
 * cases return Unit.
 */
package app.notification3;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BaseResultCollector implements FlowCollector {
    public final SplashViewModel this$0;

    public BaseResultCollector(SplashViewModel splashViewModel) {
        this.this$0 = splashViewModel;
    }

    @Override // oz.FlowCollector
    public final Object emit(java.lang.Object obj, Continuation continuation) {
        return emit((BaseResult) obj, continuation);
    }

    public final java.lang.Object emit(BaseResult baseResult, Continuation continuation) {
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else if (baseResult instanceof BaseResult.Success) {
            Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new CacheProfileCoroutine(baseResult, null, this.this$0), continuation);
            // withContext may return COROUTINE_SUSPENDED, and that marker must be passed up so the
            // caller suspends; in every other case Unit is returned.
            return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
