/*
 * Three-argument suspend block for a flow hook whose behaviour depends on lambdaId. Ids 0 to 3
 * come from the int constructor: invoke copies the incoming cause into L$0 of a fresh instance and
 * runs it. Ids 1 and 2 then send that cause to CrashReporter under a fixed tag, while ids 0 and 3
 * only read it. Id 4 comes from the FeedLoader constructor, keeps the loader in L$0 and calls
 * onFlowFinished on it when run. Every path returns Unit.
 */
package feed;

import app.home2.FeedLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.crashlytics.CrashReporter;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class ErrorLoggerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int lambdaId;
    /**
     * Holds the Throwable for ids 0 to 3 and the FeedLoader for id 4. invokeSuspend casts it
     * according to the id, so the two uses must not be mixed on one instance.
     */
    public Object L$0;

    public ErrorLoggerLambda(int i, Continuation continuation) {
        super(3, continuation);
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments and forwards them. Wrong argument types fail here with
        // ClassCastException before any id-specific work.
        switch (this.lambdaId) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.lambdaId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only reads the stored cause; nothing is reported for this id.
                Throwable th = (Throwable) this.L$0;
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Sends the stored cause to CrashReporter. Id 2 does exactly the same, so the two
                // ids give identical reports.
                CrashReporter.report("PushFcmIssue", (Throwable) this.L$0);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CrashReporter.report("PushFcmIssue", (Throwable) this.L$0);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Throwable th = (Throwable) this.L$0;
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((FeedLoader) this.L$0).onFlowFinished();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes the id at 4, so both invoke and invokeSuspend take their default branch.
     */
    public ErrorLoggerLambda(FeedLoader feedLoader, Continuation continuation) {
        super(3, continuation);
        this.lambdaId = 4;
        this.L$0 = feedLoader;
    }

    public final Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        switch (this.lambdaId) {
            case 0: {
                ErrorLoggerLambda lambda = new ErrorLoggerLambda(0, continuation);
                // The cause is stored before invokeSuspend runs, because that method reads it from
                // L$0 and not from an argument.
                lambda.L$0 = cause;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorLoggerLambda lambda = new ErrorLoggerLambda(1, continuation);
                lambda.L$0 = cause;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorLoggerLambda lambda = new ErrorLoggerLambda(2, continuation);
                lambda.L$0 = cause;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorLoggerLambda lambda = new ErrorLoggerLambda(3, continuation);
                lambda.L$0 = cause;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // The loader is carried over from this instance rather than taken from the
                // arguments, and the incoming cause is not stored for this id.
                ErrorLoggerLambda lambda = new ErrorLoggerLambda((FeedLoader) this.L$0, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
