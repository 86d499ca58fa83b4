/*
 * Handles each BaseResult<Integer> for one SignUpViewModel. Success is passed to
 * UserCreatedHandler on the IO dispatcher, and emit suspends until that finishes. Failure reports
 * its exception through showError. SuccessNoData and any other value are ignored.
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

public final class UserCreatedCollector implements FlowCollector<BaseResult<Integer>> {
    public final SignUpViewModel $this_UserCreatedCollector;

    public UserCreatedCollector(SignUpViewModel signUpViewModel) {
        super();
        this.$this_UserCreatedCollector = signUpViewModel;
    }

    @Override
    public Object emit(BaseResult<Integer> value, Continuation<? super Unit> continuation) {
        if (value instanceof BaseResult.Success) {
            Object invoke = BuildersKt.withContext(Dispatchers.getIO(), new UserCreatedHandler(value, null, this.$this_UserCreatedCollector), continuation);
            // Returning the COROUTINE_SUSPENDED marker lets the caller suspend; if the handler has
            // already completed, emit reports Unit.
            return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
        }
        if (value instanceof BaseResult.Failure) {
            // The failure is shown, and collection continues because emit returns normally.
            this.$this_UserCreatedCollector.showError(((BaseResult.Failure) value).getException());
            return Unit.INSTANCE;
        }
        if (value instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
