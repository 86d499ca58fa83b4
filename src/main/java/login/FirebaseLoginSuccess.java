/*
 * FirebaseLoginCollector runs this on the IO dispatcher after a credential sign-in succeeds. It
 * hands a UserExistenceCheckCoroutine, built for the view model and the captured email, to
 * CoroutineLauncher.launch. Each invoke runs a fresh copy made by create that shares the same
 * result, view model and email.
 */
package login;

import app.auth.login.LinkSuccessResult;
import q9.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FirebaseLoginSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $email;
    public final BaseResult $result;
    public final LoginViewModel $this_loginWithCredential;

    public FirebaseLoginSuccess(BaseResult baseResult, Continuation continuation, LoginViewModel loginViewModel, String email) {
        super(2, continuation);
        $result = baseResult;
        $this_loginWithCredential = loginViewModel;
        $email = email;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirebaseLoginSuccess($result, continuation, $this_loginWithCredential, $email);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FirebaseLoginSuccess) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the result is read, so the launch happens only
        // on a normal resume.
        ResultKt.throwOnFailure(obj);
        // The cast requires a Success whose data is a LinkSuccessResult; the value read is not used
        // further here.
        LinkSuccessResult data = (LinkSuccessResult) ((BaseResult.Success) $result).getData();
        // $email is whatever string the creator passed; FirebaseLoginCollector supplies its
        // $message field.
        CoroutineLauncher.launch($this_loginWithCredential, new UserExistenceCheckCoroutine($this_loginWithCredential, $email, null));
        return Unit.INSTANCE;
    }
}
