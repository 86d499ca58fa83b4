/*
 * Collects BaseResult values. A Failure has its exception recorded through CrashReporter with the
 * label "PushFcmIssue". A Success runs SuccessResultHandler on the IO dispatcher through
 * withContext. Any other result is ignored, and each branch completes with Unit.
 */
package app.main.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import app.crashlytics.CrashReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

/**
 * Records push errors for diagnostics.
 */
public final class PushFcmEmitter implements FlowCollector<BaseResult> {
    @Override
    public Object emit(final BaseResult baseResult, final Continuation<? super Unit> continuation) {

        Object o;
        if (baseResult instanceof BaseResult.Failure) {
            CrashReporter.recordError(
               "PushFcmIssue",
               ((BaseResult.Failure) baseResult).getException()
            );
            o = Unit.INSTANCE;
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext keeps this emit from completing until the handler finishes on the IO
            // dispatcher, so the next value is not collected before then.
            Object suspended = BuildersKt.withContext(
               Dispatchers.getIO(),
               new SuccessResultHandler(baseResult, null),
               continuation);
            // If withContext suspended, COROUTINE_SUSPENDED is passed straight up so the caller
            // suspends too, and resumes once the handler is done.
            if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return suspended;
            }
            o = Unit.INSTANCE;
        } else {
            // SuccessNoData, or any other subtype, lands here and is acknowledged with Unit.
            boolean noData = baseResult instanceof BaseResult.SuccessNoData;
            o = Unit.INSTANCE;
        }

        return o;
    }
}
