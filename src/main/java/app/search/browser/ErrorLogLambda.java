/*
 * Suspend handler that takes a flow collector and a Throwable; the kind fixed at construction
 * decides what happens to the Throwable. The untyped invoke casts its three arguments and hands
 * them to the typed invoke. That one builds a new instance of the same kind, stores the Throwable
 * in L$0 on it and runs invokeSuspend on it immediately. invokeSuspend reports to CrashReporter
 * under the tag "VEditorIssue" for kinds 21, 22, 24, 25 and 26 only, and returns Unit in every
 * branch. No path suspends, so the caller gets Unit back as soon as any report is made.
 */
package app.search.browser;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import app.crashlytics.CrashReporter;

/**
 * Implements Function3 over Object so it can be passed where a three-argument function is
 * expected; the typed invoke overload below is where the work starts.
 */
public final class ErrorLogLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chosen once at construction and read by all three switches. Kinds 0 to 28 each have a case
     * of their own. Any other value, negative ones included, takes the default branches, and the
     * typed invoke turns it into 29 on the copy it builds.
     */
    public final int kind;
    /**
     * Throwable to report, written only on the copy the typed invoke creates and never on the
     * instance that received invoke. On an instance that never went through the typed invoke it
     * stays null, and kinds 24 to 26 then throw NullPointerException from getMessage.
     */
    public Throwable L$0;

    public ErrorLogLambda(int i, Continuation $completion) {
        // Arity is always 3 (collector, throwable, continuation) whatever i holds; i only sets the
        // kind.
        super(3, $completion);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Each case makes the same casts and calls the same typed overload, so the kind changes
        // nothing at this level. A first argument that is not a FlowCollector, or a second that is
        // not a Throwable, throws ClassCastException here before any report; null values pass the
        // casts.
        switch (this.kind) {
            case 0:
                // Case 0 shows the pattern every case repeats: cast, then call the typed overload
                // on this same instance, so its kind carries over to the next step.
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 1:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 2:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 3:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 4:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 5:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 6:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 7:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 8:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 9:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 10:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 11:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 12:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 13:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 14:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 15:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 16:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 17:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 18:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 19:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 20:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 21:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 22:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 23:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 24:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 25:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 26:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 27:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 28:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            // Kinds below 0 or above 28 arrive here and take the same route as the numbered cases.
            default:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
        }
    }

    /**
     * Runs the handler synchronously on the caller's thread and never returns COROUTINE_SUSPENDED.
     * Because invokeSuspend returns Unit in each branch, returning Unit directly gives the caller
     * the same value invokeSuspend produced. An exception thrown by invokeSuspend still propagates
     * out of this method.
     */
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        // This switch only carries the kind over to the copy; cases 0 to 28 pass their own number,
        // so the copy takes the same branch in invokeSuspend.
        switch (this.kind) {
            case 0: {
                // Working on a fresh copy instead of this means overlapping calls on one instance
                // never overwrite each other's L$0. The continuation becomes the copy's
                // completion.
                ErrorLogLambda lambda = new ErrorLogLambda(0, continuation);
                // Must happen before invokeSuspend, which reads L$0 for kinds 21, 22 and 24 to 26.
                lambda.L$0 = th;
                // Unit is not a failed Result, so throwOnFailure inside lets it through and only
                // the kind's own work runs.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorLogLambda lambda = new ErrorLogLambda(1, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorLogLambda lambda = new ErrorLogLambda(2, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ErrorLogLambda lambda = new ErrorLogLambda(3, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ErrorLogLambda lambda = new ErrorLogLambda(4, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ErrorLogLambda lambda = new ErrorLogLambda(5, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                ErrorLogLambda lambda = new ErrorLogLambda(6, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                ErrorLogLambda lambda = new ErrorLogLambda(7, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                ErrorLogLambda lambda = new ErrorLogLambda(8, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ErrorLogLambda lambda = new ErrorLogLambda(9, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                ErrorLogLambda lambda = new ErrorLogLambda(10, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                ErrorLogLambda lambda = new ErrorLogLambda(11, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                ErrorLogLambda lambda = new ErrorLogLambda(12, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                ErrorLogLambda lambda = new ErrorLogLambda(13, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                ErrorLogLambda lambda = new ErrorLogLambda(14, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                ErrorLogLambda lambda = new ErrorLogLambda(15, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                ErrorLogLambda lambda = new ErrorLogLambda(16, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                ErrorLogLambda lambda = new ErrorLogLambda(17, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                ErrorLogLambda lambda = new ErrorLogLambda(18, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                ErrorLogLambda lambda = new ErrorLogLambda(19, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                ErrorLogLambda lambda = new ErrorLogLambda(20, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                ErrorLogLambda lambda = new ErrorLogLambda(21, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                ErrorLogLambda lambda = new ErrorLogLambda(22, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                ErrorLogLambda lambda = new ErrorLogLambda(23, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                ErrorLogLambda lambda = new ErrorLogLambda(24, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                ErrorLogLambda lambda = new ErrorLogLambda(25, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                ErrorLogLambda lambda = new ErrorLogLambda(26, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                ErrorLogLambda lambda = new ErrorLogLambda(27, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                ErrorLogLambda lambda = new ErrorLogLambda(28, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28 is rewritten as 29. Example: an instance built with kind 40
            // reaches this branch and creates a copy whose kind is 29. That copy finds no case 29
            // in invokeSuspend, takes the default branch and reports nothing, just like kinds 27
            // and 28.
            default: {
                // The copy's completion is the continuation the caller passed, as in every
                // numbered case.
                ErrorLogLambda lambda = new ErrorLogLambda(29, continuation);
                lambda.L$0 = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Each branch calls throwOnFailure first, so a failed Result handed in on resumption is
        // rethrown before anything is logged. From the typed invoke the argument is always Unit
        // and nothing is thrown.
        switch (this.kind) {
            // Kinds 0 to 20 stop after the result check and return Unit, so their Throwable
            // reaches no report.
            case 0:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            // Kinds 21 and 22 pass the Throwable object itself to CrashReporter.logException,
            // while the text branches below pass only its message.
            case 21:
                ResultKt.throwOnFailure($result);
                CrashReporter.logException("VEditorIssue", this.L$0);
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure($result);
                CrashReporter.logException("VEditorIssue", this.L$0);
                return Unit.INSTANCE;
            // Kind 23 reports nothing, unlike the kinds on either side of it.
            case 23:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            // Kinds 24 to 26 send a line of text instead: a fixed label followed by getMessage().
            // Example: kind 25 with the message "timeout" logs "createMusicEffects failed:
            // timeout". A Throwable whose message is null logs the label followed by "null", since
            // string concatenation renders null that way.
            case 24:
                ResultKt.throwOnFailure($result);
                CrashReporter.log("VEditorIssue", "createFilterDataAdapter: " + this.L$0.getMessage());
                return Unit.INSTANCE;
            case 25:
                ResultKt.throwOnFailure($result);
                CrashReporter.log("VEditorIssue", "createMusicEffects failed: " + this.L$0.getMessage());
                return Unit.INSTANCE;
            case 26:
                ResultKt.throwOnFailure($result);
                CrashReporter.log("VEditorIssue", "previewSingleFilter: " + this.L$0.getMessage());
                return Unit.INSTANCE;
            // Kinds 27 and 28 and the default branch send nothing to CrashReporter.
            // Objects.toString accepts a null L$0 and yields "null", so unlike kinds 24 to 26
            // these branches cannot throw NullPointerException.
            case 27:
                ResultKt.throwOnFailure($result);
                Objects.toString(this.L$0);
                return Unit.INSTANCE;
            case 28:
                ResultKt.throwOnFailure($result);
                Objects.toString(this.L$0);
                return Unit.INSTANCE;
            // Also taken by kind 29, the value every out-of-range kind becomes in the typed
            // invoke.
            default:
                ResultKt.throwOnFailure($result);
                Objects.toString(this.L$0);
                return Unit.INSTANCE;
        }
    }
}
