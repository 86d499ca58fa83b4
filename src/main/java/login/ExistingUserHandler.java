/*
 * Handles a social login result whose data is a number. It logs that number, then hands a
 * UserExistenceResultCoroutine to CoroutineLauncher.launch together with the view model; that
 * coroutine is built from the number, the view model and the provider. Each invoke runs a fresh
 * copy made by create, and every copy shares the same captured result, view model and provider.
 */
package login;

import q9.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class ExistingUserHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final String $provider;
    public final LoginViewModel $this_handleSocialLogin;

    public ExistingUserHandler(BaseResult baseResult, Continuation continuation, LoginViewModel loginViewModel, String provider) {
        super(2, continuation);
        $result = baseResult;
        $this_handleSocialLogin = loginViewModel;
        $provider = provider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExistingUserHandler($result, continuation, $this_handleSocialLogin, $provider);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExistingUserHandler) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The result must be a BaseResult.Success whose data is a Number, or one of the casts
        // throws ClassCastException.
        int intValue = ((Number) ((BaseResult.Success) $result).getData()).intValue();
        Timber.i("User existing: " + intValue);
        CoroutineLauncher.launch($this_handleSocialLogin, new UserExistenceResultCoroutine(intValue, $this_handleSocialLogin, $provider, null));
        return Unit.INSTANCE;
    }
}
