/*
 * Runs an error handler for a flow as a three-argument suspend function that takes a flow
 * collector, a throwable and a continuation, and picks its behaviour by classId. invoke builds a
 * fresh instance with the same classId, stores the throwable in $error on it, then calls
 * invokeSuspend directly with Unit, so the body runs at once on the calling thread and invoke
 * returns Unit. invokeSuspend rethrows if given a failed result and otherwise runs the branch for
 * classId. Only branch 14 does visible work: it logs the error message through Timber. Each body
 * sees only its classId and the $error set on its own instance.
 */
package feed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

/**
 * Implements Function3 so a caller can pass an instance wherever a lambda taking (collector,
 * throwable, continuation) is expected. The same class backs many handlers, told apart only by
 * classId, so one constructor and two switch methods serve all of them.
 */
public final class CreatorsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the throwable for one run of the body. It is written by invoke on a newly built
     * instance just before invokeSuspend reads it, so the instance a caller holds is never changed
     * by a call. Only branch 14 reads it, so it must be non-null by then or getMessage fails.
     */
    public Throwable $error;
    // Selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * classId is fixed at construction; invoke copies it into each fresh instance so the same
     * branch runs every time this handler is called.
     */
    public CreatorsAction(int classId, Continuation continuation) {
        // The 3 is the lambda's arity, matching Function3. The continuation becomes the completion
        // of this coroutine body.
        super(3, continuation);
        this.classId = classId;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        return this.invoke(((FlowCollector)collector), ((Throwable)throwable), ((Continuation)continuation));
    }

    /**
     * Each branch builds a new instance rather than running on this one, so concurrent or repeated
     * calls never share an $error value. The collector argument is accepted but not handed to the
     * new instance, and no branch emits into it. The continuation passed in becomes the new
     * instance's completion.
     */
    public final Object invoke(FlowCollector collector, Throwable error, Continuation continuation) {
        // Cases 0 to 28 create an instance with the same classId; any other value falls to the
        // default branch.
        switch(this.classId) {
            case 0: {
                // The receiver stays untouched; per-call state lives only on this new object.
                CreatorsAction action = new CreatorsAction(0, continuation);
                // Must be set before invokeSuspend runs, because the body for classId 14 reads
                // $error at once.
                action.$error = error;
                // Calling invokeSuspend directly, rather than resuming through the continuation,
                // runs the body synchronously. Unit is passed as a successful result, so
                // throwOnFailure inside does not throw on this path.
                action.invokeSuspend(Unit.INSTANCE);
                // The value from invokeSuspend is dropped; the caller always gets Unit from this
                // branch, even if the body had produced something else.
                return Unit.INSTANCE;
            }
            case 1: {
                CreatorsAction action = new CreatorsAction(1, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                CreatorsAction action = new CreatorsAction(2, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                CreatorsAction action = new CreatorsAction(3, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                CreatorsAction action = new CreatorsAction(4, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                CreatorsAction action = new CreatorsAction(5, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                CreatorsAction action = new CreatorsAction(6, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                CreatorsAction action = new CreatorsAction(7, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                CreatorsAction action = new CreatorsAction(8, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                CreatorsAction action = new CreatorsAction(9, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                CreatorsAction action = new CreatorsAction(10, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                CreatorsAction action = new CreatorsAction(11, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                CreatorsAction action = new CreatorsAction(12, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                CreatorsAction action = new CreatorsAction(13, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                CreatorsAction action = new CreatorsAction(14, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                CreatorsAction action = new CreatorsAction(15, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                CreatorsAction action = new CreatorsAction(16, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                CreatorsAction action = new CreatorsAction(17, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                CreatorsAction action = new CreatorsAction(18, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                CreatorsAction action = new CreatorsAction(19, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                CreatorsAction action = new CreatorsAction(20, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                CreatorsAction action = new CreatorsAction(21, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                CreatorsAction action = new CreatorsAction(22, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                CreatorsAction action = new CreatorsAction(23, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                CreatorsAction action = new CreatorsAction(24, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                CreatorsAction action = new CreatorsAction(25, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                CreatorsAction action = new CreatorsAction(26, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                CreatorsAction action = new CreatorsAction(27, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                CreatorsAction action = new CreatorsAction(28, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Reached for any classId other than 0 to 28, including negative values. The new
            // instance is built with 29, so a second call on it lands here again.
            default: {
                // Example: an instance built with classId 40 creates one with classId 29, whose
                // invokeSuspend then also takes its default branch.
                CreatorsAction action = new CreatorsAction(29, continuation);
                action.$error = error;
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Body run by invoke and by the coroutine machinery on resumption. result is the value the
     * body resumes with; invoke always passes Unit.
     */
    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Dispatches on the same classId that invoke copied into this instance, so the branch here
        // matches the one chosen in invoke.
        switch(this.classId) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If result wraps a failure, throwOnFailure rethrows its exception here and the
                // branch does no further work. For the Unit that invoke passes, it returns
                // normally.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // The only branch that uses $error.
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string. Example: $error = new IllegalStateException("timeout") logs
                // "timeout" at error level; an exception built with no message logs "null".
                Timber.e(String.valueOf(this.$error.getMessage()));
                // Unit is returned after logging, so the error is not rethrown from here; the
                // caller sees normal completion.
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 24: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 26: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 27: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Used when classId is 29 or any other value outside 0 to 28; like most branches it
            // only checks result and returns Unit.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result still throws here, so an instance built for an unknown classId
                // does not swallow failures passed to invokeSuspend.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
        }
    }
}
