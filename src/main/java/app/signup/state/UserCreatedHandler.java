/*
 * Takes the integer carried by a successful result, starts a JoinNicknameJob with it through
 * CoroutineLauncher, and then emits UserCreatedSuccessful with the same number.
 * UserCreatedCollector runs it on the IO dispatcher.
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
import q9.CoroutineLauncher;

public final class UserCreatedHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Must be a BaseResult.Success whose data is a Number; the cast in invokeSuspend throws for
     * anything else.
     */
    public final BaseResult<Integer> $result;
    public final SignUpViewModel $this_UserCreatedHandler;

    public UserCreatedHandler(BaseResult<Integer> baseResult, Continuation continuation, SignUpViewModel signUpViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.$this_UserCreatedHandler = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserCreatedHandler(this.$result, continuation, this.$this_UserCreatedHandler);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserCreatedHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // For data 42, JoinNicknameJob receives 42 and the event is UserCreatedSuccessful(id=42).
        int intValue = ((Number) ((BaseResult.Success) this.$result).getData()).intValue();
        SignUpViewModel signUpViewModel = this.$this_UserCreatedHandler;
        // The job is started before the event is emitted; the launch's return value is not kept,
        // so this class holds no handle to cancel it later.
        CoroutineLauncher.launch(signUpViewModel, new JoinNicknameJob(intValue, signUpViewModel, null));
        signUpViewModel.emitEvent(new UserCreatedSuccessful(intValue));
        return unit;
    }
}
