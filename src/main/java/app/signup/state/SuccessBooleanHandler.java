/*
 * Applies a successful Boolean result to the SignUpViewModel's case state; BaseResultCollector
 * runs it on the IO dispatcher. It writes two pieces of state: it calls updateCaseIndex and then
 * sets caseIndexFlow, and the values for each depend on the Boolean.
 */
package app.signup.state;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuccessBooleanHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Must be a BaseResult.Success holding a Boolean; invokeSuspend casts without checking, so any
     * other result throws ClassCastException.
     */
    public final BaseResult<Boolean> $result;
    public final SignUpViewModel $this_SuccessBooleanHandler;

    public SuccessBooleanHandler(BaseResult<Boolean> baseResult, Continuation continuation, SignUpViewModel signUpViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.$this_SuccessBooleanHandler = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessBooleanHandler(this.$result, continuation, this.$this_SuccessBooleanHandler);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuccessBooleanHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = ((Boolean) ((BaseResult.Success) this.$result).getData()).booleanValue();
        SignUpViewModel signUpViewModel = this.$this_SuccessBooleanHandler;
        MutableStateFlow<Integer> caseIndexFlow = signUpViewModel.caseIndexFlow;
        // Default used by the false branch; only true changes it.
        int caseIndex = 0;
        // If true, updateCaseIndex gets 0 and caseIndexFlow becomes 2. If false with caseIndex
        // holding 3, updateCaseIndex gets 3 and caseIndexFlow becomes 0.
        if (booleanValue) {
            SignUpViewModel.updateCaseIndex(signUpViewModel, 0);
            caseIndex = 2;
        } else {
            SignUpViewModel.updateCaseIndex(signUpViewModel, ((Number) signUpViewModel.caseIndex.getValue()).intValue());
        }
        // The flow is written only after updateCaseIndex returns.
        caseIndexFlow.setValue(Integer.valueOf(caseIndex));
        return unit;
    }
}
