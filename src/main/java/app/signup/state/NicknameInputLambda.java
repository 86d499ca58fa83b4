/*
 * Restarts the nickname check for each new string it receives. The view model's nicknameJob field
 * is the shared state: the previous job is cancelled and replaced by a NicknameCheckJob for the
 * latest text, so a check begun for an earlier string is cancelled before the new one starts.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import q9.CoroutineLauncher;

public final class NicknameInputLambda extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final SignUpViewModel $this_NicknameInputLambda;

    public NicknameInputLambda(SignUpViewModel signUpViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_NicknameInputLambda = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NicknameInputLambda nicknameInputLambda = new NicknameInputLambda(this.$this_NicknameInputLambda, continuation);
        // L$0 carries the invoke argument into invokeSuspend, which reads it back as the nickname
        // string.
        nicknameInputLambda.L$0 = obj;
        return nicknameInputLambda;
    }

    @Override
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        return ((NicknameInputLambda) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        SignUpViewModel signUpViewModel = this.$this_NicknameInputLambda;
        Job job = signUpViewModel.nicknameJob;
        // nicknameJob is null before the first input. Typing "ab" and then "abc" cancels the check
        // for "ab" before the check for "abc" is launched.
        if (job != null) {
            job.cancel(null);
        }
        signUpViewModel.nicknameJob = CoroutineLauncher.launch(signUpViewModel, new NicknameCheckJob(signUpViewModel, str, null));
        return unit;
    }
}
