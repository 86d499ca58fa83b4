/*
 * Reacts to each BaseResult<Boolean> that a flow emits on behalf of one SignUpViewModel. A Success
 * hands the whole result to SuccessBooleanHandler, which runs on the IO dispatcher while emit
 * waits for it. A Failure passes its exception to showError. SuccessNoData and any other value are
 * dropped.
 */
package app.signup.state;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class BaseResultCollector implements FlowCollector<BaseResult<Boolean>> {
    public final SignUpViewModel $this_BaseResultCollector;

    public BaseResultCollector(SignUpViewModel signUpViewModel) {
        super();
        this.$this_BaseResultCollector = signUpViewModel;
    }

    @Override
    public Object emit(BaseResult<Boolean> value, Continuation<? super Unit> continuation) {
        if (value instanceof BaseResult.Success) {
            Object invoke = BuildersKt.withContext(Dispatchers.getIO(), new SuccessBooleanHandler(value, null, this.$this_BaseResultCollector), continuation);
            // withContext returns COROUTINE_SUSPENDED when the handler has not finished yet; that
            // marker must be passed up so the caller suspends, otherwise emit reports Unit.
            return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
        }
        if (value instanceof BaseResult.Failure) {
            this.$this_BaseResultCollector.showError(((BaseResult.Failure) value).getException());
            return Unit.INSTANCE;
        }
        if (value instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
