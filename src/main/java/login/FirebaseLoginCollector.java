/*
 * Collects the BaseResult values of a Firebase credential sign-in for one LoginViewModel. A
 * failure caused by FirebaseAuthUserCollisionException launches a CredentialSignInCoroutine with
 * the same credential and provider. Other failures go to handleLoginFailure, and every failure
 * logs the exception's class name. A success switches to the IO dispatcher and runs
 * FirebaseLoginSuccess, which receives $message as its email argument.
 */
package login;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import q9.CoroutineLauncher;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;

public final class FirebaseLoginCollector implements FlowCollector {
    public final AuthCredential $credential;
    public final String $message;
    public final String $provider;
    public final LoginViewModel $this_loginWithCredential;

    public FirebaseLoginCollector(LoginViewModel loginViewModel, AuthCredential authCredential, String provider, String message) {
        $this_loginWithCredential = loginViewModel;
        $credential = authCredential;
        $provider = provider;
        $message = message;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object withContext;
        BaseResult baseResult = (BaseResult) obj;
        boolean isFailure = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.$this_loginWithCredential;
        if (isFailure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            boolean isCollision = (Object) exception instanceof FirebaseAuthUserCollisionException;
            String provider = this.$provider;
            if (isCollision) {
                // A collision is not passed to handleLoginFailure; the original credential goes to
                // CredentialSignInCoroutine instead.
                CoroutineLauncher.launch(loginViewModel, new CredentialSignInCoroutine(this.$credential, loginViewModel, provider, null));
            } else {
                loginViewModel.handleLoginFailure(provider, exception);
            }
            Timber.e(exception.getClass().getSimpleName());
        } else if ((baseResult instanceof BaseResult.Success) && (withContext = BuildersKt.withContext(Dispatchers.getIO(), new FirebaseLoginSuccess(baseResult, null, loginViewModel, this.$message), continuation)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return unit;
    }
}
