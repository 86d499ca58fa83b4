/*
 * Suspend block that takes a flow collector, ignores it, calls clearForm on the captured
 * SignUpViewModel, and finishes without suspending.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClearFormLambda extends SuspendLambda implements Function2<FlowCollector<?>, Continuation<? super Unit>, Object> {
    public final SignUpViewModel $this_ClearFormLambda;

    public ClearFormLambda(SignUpViewModel signUpViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_ClearFormLambda = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFormLambda(this.$this_ClearFormLambda, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<?> flowCollector, Continuation<? super Unit> continuation) {
        return ((ClearFormLambda) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, so on that path
        // this does not throw.
        ResultKt.throwOnFailure(obj);
        this.$this_ClearFormLambda.clearForm();
        return unit;
    }
}
