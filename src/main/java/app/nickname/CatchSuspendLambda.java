/*
 * A three-argument suspend function that takes a flow collector, a throwable and a continuation,
 * hands the throwable to a stored one-argument handler, and completes with Unit. The untyped
 * invoke casts its arguments and calls the typed invoke. The typed invoke builds a new instance
 * with the same handler, the caller's continuation and a label, puts the throwable in L$0, and
 * runs invokeSuspend at once. invokeSuspend rethrows a failed input, then calls the handler with
 * L$0. The label picks one of 23 switch branches, and all of them behave the same, so the label
 * never changes what happens to the throwable.
 */
package app.nickname;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CatchSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the throwable passed to the typed invoke. invokeSuspend reads it, so it must be set
     * before invokeSuspend runs; otherwise the handler receives whatever the field holds, which
     * starts as null.
     */
    public Throwable L$0;
    // Variant index; every variant hands the throwable to the handler in the same way.
    public final int label;
    /**
     * Called once per invokeSuspend with the stored throwable. Its return value is dropped, and
     * anything it throws propagates to the caller of invoke.
     */
    public final Function1 $handler;

    /**
     * Arity 3 is passed to the base class to match the three parameters of Function3. The label is
     * stored unchanged, so any int is accepted here.
     */
    public CatchSuspendLambda(Function1 function1, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.$handler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch casts the same way. Passing anything other than a FlowCollector, a
        // Throwable and a Continuation throws ClassCastException before the handler is reached.
        switch (this.label) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 4:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 5:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 6:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 7:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 8:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 9:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 10:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 11:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 12:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 13:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 14:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 15:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 16:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 17:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 18:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 19:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 20:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 21:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            // Labels outside 0 to 21 land here and take the same path as the numbered cases.
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Rethrows the exception when obj is a failed Result. The typed invoke always
                // passes Unit, so on that path execution always continues to the handler.
                ResultKt.throwOnFailure(obj);
                // Only the throwable is forwarded. The flow collector given to invoke is never
                // read anywhere in this class.
                this.$handler.invoke(this.L$0);
                // Returns Unit right away and never the suspended marker, so a caller awaiting
                // this lambda resumes immediately.
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 7:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 8:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 9:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 11:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 12:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 13:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 14:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 15:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 16:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 17:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 18:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 19:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 20:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            case 21:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
            // Same steps as the numbered cases: check the input, call the handler, return Unit.
            default:
                ResultKt.throwOnFailure(obj);
                this.$handler.invoke(this.L$0);
                return unit;
        }
    }

    /**
     * Creating a fresh instance on each call keeps the per-call throwable off the receiver. The
     * receiver can then be invoked again, or concurrently, without one call overwriting another's
     * L$0.
     */
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.label;
        Function1 function1 = this.$handler;

        // The switch only decides which label the copy gets. For labels 0 to 21 the copy keeps the
        // same label; for example, a receiver with label 5 produces a copy with label 5.
        switch (i2) {
            case 0:
                // The continuation passed in becomes the completion of the new instance, so
                // results and failures flow back to the coroutine that invoked this function.
                CatchSuspendLambda catchSuspendLambda = new CatchSuspendLambda(function1, continuation, 0);
                // This assignment must come before invokeSuspend on the next line, because
                // invokeSuspend reads L$0 immediately.
                catchSuspendLambda.L$0 = th;
                // Passing Unit makes throwOnFailure inside invokeSuspend a no-op. The return value
                // is therefore Unit, unless the handler throws.
                return catchSuspendLambda.invokeSuspend(unit);
            case 1:
                CatchSuspendLambda catchSuspendLambda2 = new CatchSuspendLambda(function1, continuation, 1);
                catchSuspendLambda2.L$0 = th;
                return catchSuspendLambda2.invokeSuspend(unit);
            case 2:
                CatchSuspendLambda catchSuspendLambda3 = new CatchSuspendLambda(function1, continuation, 2);
                catchSuspendLambda3.L$0 = th;
                return catchSuspendLambda3.invokeSuspend(unit);
            case 3:
                CatchSuspendLambda catchSuspendLambda4 = new CatchSuspendLambda(function1, continuation, 3);
                catchSuspendLambda4.L$0 = th;
                return catchSuspendLambda4.invokeSuspend(unit);
            case 4:
                CatchSuspendLambda catchSuspendLambda5 = new CatchSuspendLambda(function1, continuation, 4);
                catchSuspendLambda5.L$0 = th;
                return catchSuspendLambda5.invokeSuspend(unit);
            case 5:
                CatchSuspendLambda catchSuspendLambda6 = new CatchSuspendLambda(function1, continuation, 5);
                catchSuspendLambda6.L$0 = th;
                return catchSuspendLambda6.invokeSuspend(unit);
            case 6:
                CatchSuspendLambda catchSuspendLambda7 = new CatchSuspendLambda(function1, continuation, 6);
                catchSuspendLambda7.L$0 = th;
                return catchSuspendLambda7.invokeSuspend(unit);
            case 7:
                CatchSuspendLambda catchSuspendLambda8 = new CatchSuspendLambda(function1, continuation, 7);
                catchSuspendLambda8.L$0 = th;
                return catchSuspendLambda8.invokeSuspend(unit);
            case 8:
                CatchSuspendLambda catchSuspendLambda9 = new CatchSuspendLambda(function1, continuation, 8);
                catchSuspendLambda9.L$0 = th;
                return catchSuspendLambda9.invokeSuspend(unit);
            case 9:
                CatchSuspendLambda catchSuspendLambda10 = new CatchSuspendLambda(function1, continuation, 9);
                catchSuspendLambda10.L$0 = th;
                return catchSuspendLambda10.invokeSuspend(unit);
            case 10:
                CatchSuspendLambda catchSuspendLambda11 = new CatchSuspendLambda(function1, continuation, 10);
                catchSuspendLambda11.L$0 = th;
                return catchSuspendLambda11.invokeSuspend(unit);
            case 11:
                CatchSuspendLambda catchSuspendLambda12 = new CatchSuspendLambda(function1, continuation, 11);
                catchSuspendLambda12.L$0 = th;
                return catchSuspendLambda12.invokeSuspend(unit);
            case 12:
                CatchSuspendLambda catchSuspendLambda13 = new CatchSuspendLambda(function1, continuation, 12);
                catchSuspendLambda13.L$0 = th;
                return catchSuspendLambda13.invokeSuspend(unit);
            case 13:
                CatchSuspendLambda catchSuspendLambda14 = new CatchSuspendLambda(function1, continuation, 13);
                catchSuspendLambda14.L$0 = th;
                return catchSuspendLambda14.invokeSuspend(unit);
            case 14:
                CatchSuspendLambda catchSuspendLambda15 = new CatchSuspendLambda(function1, continuation, 14);
                catchSuspendLambda15.L$0 = th;
                return catchSuspendLambda15.invokeSuspend(unit);
            case 15:
                CatchSuspendLambda catchSuspendLambda16 = new CatchSuspendLambda(function1, continuation, 15);
                catchSuspendLambda16.L$0 = th;
                return catchSuspendLambda16.invokeSuspend(unit);
            case 16:
                CatchSuspendLambda catchSuspendLambda17 = new CatchSuspendLambda(function1, continuation, 16);
                catchSuspendLambda17.L$0 = th;
                return catchSuspendLambda17.invokeSuspend(unit);
            case 17:
                CatchSuspendLambda catchSuspendLambda18 = new CatchSuspendLambda(function1, continuation, 17);
                catchSuspendLambda18.L$0 = th;
                return catchSuspendLambda18.invokeSuspend(unit);
            case 18:
                CatchSuspendLambda catchSuspendLambda19 = new CatchSuspendLambda(function1, continuation, 18);
                catchSuspendLambda19.L$0 = th;
                return catchSuspendLambda19.invokeSuspend(unit);
            case 19:
                CatchSuspendLambda catchSuspendLambda20 = new CatchSuspendLambda(function1, continuation, 19);
                catchSuspendLambda20.L$0 = th;
                return catchSuspendLambda20.invokeSuspend(unit);
            case 20:
                CatchSuspendLambda catchSuspendLambda21 = new CatchSuspendLambda(function1, continuation, 20);
                catchSuspendLambda21.L$0 = th;
                return catchSuspendLambda21.invokeSuspend(unit);
            case 21:
                CatchSuspendLambda catchSuspendLambda22 = new CatchSuspendLambda(function1, continuation, 21);
                catchSuspendLambda22.L$0 = th;
                return catchSuspendLambda22.invokeSuspend(unit);
            // For any label outside 0 to 21, the copy is given label 22. For example, a receiver
            // with label 30 produces a copy with label 22; that copy still runs the default branch
            // of invokeSuspend, so the outcome is the same.
            default:
                CatchSuspendLambda catchSuspendLambda23 = new CatchSuspendLambda(function1, continuation, 22);
                catchSuspendLambda23.L$0 = th;
                return catchSuspendLambda23.invokeSuspend(unit);
        }
    }
}
