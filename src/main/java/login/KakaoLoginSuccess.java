/*
 * Takes a successful Kakao login result and hands a ProviderSignInCoroutine to
 * CoroutineLauncher.launch. That coroutine carries the view model, the result's data string and
 * the provider name "kakao". KakaoLoginCollector runs this on the IO dispatcher, and each invoke
 * works on a fresh copy made by create.
 */
package login;

import q9.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KakaoLoginSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final LoginViewModel $this_loginWithKakao;

    public KakaoLoginSuccess(BaseResult baseResult, Continuation continuation, LoginViewModel loginViewModel) {
        super(2, continuation);
        $result = baseResult;
        $this_loginWithKakao = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KakaoLoginSuccess($result, continuation, $this_loginWithKakao);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((KakaoLoginSuccess) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The result must be a BaseResult.Success holding a String, or the casts throw
        // ClassCastException.
        CoroutineLauncher.launch($this_loginWithKakao, new ProviderSignInCoroutine($this_loginWithKakao, (String) ((BaseResult.Success) $result).getData(), "kakao", null));
        return Unit.INSTANCE;
    }
}
