/*
 * Collects the BaseResult values of a Kakao login for one LoginViewModel. Failures go to
 * handleLoginFailure under "kakao", and a success runs KakaoLoginSuccess on the IO dispatcher. A
 * SuccessNoData response starts KakaoLoginRetryCoroutine with 200L and the same token, as long as
 * the view model's kakaoRetryCount allows it.
 */
package login;

import q9.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;

public final class KakaoLoginCollector implements FlowCollector {
    public final LoginViewModel $this_loginWithKakao;
    public final String $token;

    public KakaoLoginCollector(LoginViewModel loginViewModel, String token) {
        $this_loginWithKakao = loginViewModel;
        $token = token;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        boolean isFailure = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.$this_loginWithKakao;
        if (isFailure) {
            loginViewModel.handleLoginFailure("kakao", ((BaseResult.Failure) baseResult).getException());
        } else if (baseResult instanceof BaseResult.Success) {
            // If withContext suspends, it returns COROUTINE_SUSPENDED, which is returned so that
            // the collecting coroutine suspends too.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new KakaoLoginSuccess(baseResult, null, loginViewModel), continuation);
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else if (baseResult instanceof BaseResult.SuccessNoData && ++loginViewModel.kakaoRetryCount <= 3) {
            // An empty response is retried, at most three times in total.
            CoroutineLauncher.launch(loginViewModel, new KakaoLoginRetryCoroutine(200L, loginViewModel, $token, null));
        }
        return unit;
    }
}
