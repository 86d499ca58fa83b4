/*
 * Adapts a Kakao SDK login callback, which receives a token or an error, into a call to
 * LinkProviderSelectActivity.kaKaoCallback.
 */
package account.linking

import com.kakao.sdk.auth.model.OAuthToken
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

/**
 * The activity is stored as Any and cast on every invoke, so anything other than a
 * LinkProviderSelectActivity throws ClassCastException.
 */
class KaKaoCallbackReference(
    private val activity: Any,
    private val kind: Int
) : Function2<OAuthToken?, Throwable?, Unit> {

    override fun invoke(p1: OAuthToken?, p2: Throwable?) {
        // Both branches make the same call, so every kind value, 0 or not, reaches kaKaoCallback.
        return when (kind) {
            0 -> {
                LinkProviderSelectActivity.kaKaoCallback(
                    activity as LinkProviderSelectActivity,
                    p1,
                    p2
                )

                Unit
            }

            else -> {
                LinkProviderSelectActivity.kaKaoCallback(
                    activity as LinkProviderSelectActivity,
                    p1,
                    p2
                )

                Unit
            }
        }
    }
}
