/*
 * Coroutine body that receives a numeric delta and adds it to the first component of the view
 * model's (double, int) state pair, as long as the second component is not zero. Reads come from
 * the state flow and the write goes to the mutable state, with the second component carried over
 * unchanged.
 */
package app.stats;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ValueAdjustLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The delta captured by create, already widened to double.
     */
    public double D$0;
    public final PointDialogFragment this$0;

    public ValueAdjustLambda(PointDialogFragment pointDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pointDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueAdjustLambda valueAdjustLambda = new ValueAdjustLambda(this.this$0, continuation);
        // Any Number is accepted and converted to double; null fails the cast and unboxing.
        valueAdjustLambda.D$0 = ((Number) obj).doubleValue();
        return valueAdjustLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        double doubleValue = ((Number) obj).doubleValue();
        Continuation continuation = (Continuation) obj2;
        // The value is reboxed as Double so create sees the same numeric type whatever Number came
        // in.
        ValueAdjustLambda valueAdjustLambda = (ValueAdjustLambda) create(Double.valueOf(doubleValue), continuation);
        Unit unit = Unit.INSTANCE;
        valueAdjustLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        double d = this.D$0;
        PointDialogFragment pointDialogFragment = this.this$0;
        int i = PointDialogFragment.DEFAULT_ARG;
        // A zero second component disables adjustment, so the delta is dropped and the state left
        // as is.
        if (((Number) ((Pair) pointDialogFragment.getViewModel().getWteStateFlow().getValue()).getSecond()).intValue() != 0) {
            WteViewModel viewModel7 = pointDialogFragment.getViewModel();
            // For example, state (10.0, 3) with delta 2.5 becomes (12.5, 3); with (10.0, 0)
            // nothing is written.
            viewModel7.getWteState().setValue(new Pair(((Number) ((Pair) viewModel7.getWteStateFlow().getValue()).getFirst()).doubleValue() + d, ((Pair) viewModel7.getWteStateFlow().getValue()).getSecond()));
        }
        return Unit.INSTANCE;
    }
}
