/*
 * Same shape as ClearFormLambda: a suspend block over a flow collector it never reads, whose only
 * effect is clearForm on the captured SignUpViewModel.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClearFormSecondaryLambda extends SuspendLambda implements Function2<FlowCollector<?>, Continuation<? super Unit>, Object> {
    public final SignUpViewModel $this_ClearFormSecondaryLambda;

    public ClearFormSecondaryLambda(SignUpViewModel signUpViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_ClearFormSecondaryLambda = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFormSecondaryLambda(this.$this_ClearFormSecondaryLambda, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<?> flowCollector, Continuation<? super Unit> continuation) {
        return ((ClearFormSecondaryLambda) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Guards against resuming with a failed Result; the Unit passed by invoke is not a
        // failure, so clearForm runs.
        ResultKt.throwOnFailure(obj);
        this.$this_ClearFormSecondaryLambda.clearForm();
        return unit;
    }
}
