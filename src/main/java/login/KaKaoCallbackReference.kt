package login

import com.kakao.sdk.auth.model.OAuthToken
import io.ixteto.ui.v2.login.LoginActivity

/**
 * The kind value is stored but never read; every callback goes to handleKakaoResult.
 */
class KaKaoCallbackReference(private val activity: LoginActivity, private val kind: Int) :Function2<OAuthToken?,Throwable?,Unit> {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        activity.handleKakaoResult(token, error)
    }
}

/** The callback of a Kakao account login, which ends the same way as a KakaoTalk one. */
typealias KakaoAccountCallback = KaKaoCallbackReference
