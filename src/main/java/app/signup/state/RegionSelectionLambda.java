/*
 * Coroutine block that, when run in a scope, emits the RegionSelected event through the captured
 * SignUpViewModel and completes at once without suspending.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RegionSelectionLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignUpViewModel $this_RegionSelectionLambda$1;
    public final Lazy<?> $this_RegionSelectionLambda;

    public RegionSelectionLambda(SignUpViewModel signUpViewModel, Lazy<?> lazy, Continuation continuation) {
        super(2, continuation);
        this.$this_RegionSelectionLambda$1 = signUpViewModel;
        this.$this_RegionSelectionLambda = lazy;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegionSelectionLambda(this.$this_RegionSelectionLambda$1, this.$this_RegionSelectionLambda, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RegionSelectionLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // Emits the shared singleton, so listeners can compare it with RegionSelected.INSTANCE or
        // check it by type.
        this.$this_RegionSelectionLambda$1.emitEvent(RegionSelected.INSTANCE);
        return unit;
    }
}
