/*
 * Handles each BaseResult<Integer> for one SignUpViewModel, together with a birthdate fixed at
 * construction. On Success the result and that date go to BirthSubmitJob, which runs on the IO
 * dispatcher while emit suspends until it ends. On Failure the exception goes to showError.
 * SuccessNoData and any other value produce nothing.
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

import java.util.Date;

public final class BirthdateCollector implements FlowCollector<BaseResult<Integer>> {
    public final SignUpViewModel $this_BirthdateCollector;
    public final Date $birthdate;

    public BirthdateCollector(SignUpViewModel signUpViewModel, Date date) {
        super();
        this.$this_BirthdateCollector = signUpViewModel;
        this.$birthdate = date;
    }

    @Override
    public Object emit(BaseResult<Integer> value, Continuation<? super Unit> continuation) {
        if (value instanceof BaseResult.Success) {
            Object invoke = BuildersKt.withContext(Dispatchers.getIO(), new BirthSubmitJob(value, null, this.$this_BirthdateCollector, this.$birthdate), continuation);
            // Passing COROUTINE_SUSPENDED through lets the collecting coroutine suspend; a
            // finished result is reported as Unit.
            return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
        }
        if (value instanceof BaseResult.Failure) {
            this.$this_BirthdateCollector.showError(((BaseResult.Failure) value).getException());
            return Unit.INSTANCE;
        }
        if (value instanceof BaseResult.SuccessNoData) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
