/*
 * Click handler for the provider choices on a LoginBaseBinding screen. It maps its index to one
 * provider's radio button and label and passes them, with the activity, to
 * LinkProviderSelectActivity.selectProvider.
 */
package account.linking

import android.view.View
import app.binding.LoginBaseBinding
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

class ProviderSelectClickListener(
    private val activity: LinkProviderSelectActivity,
    private val binding: LoginBaseBinding,
    private val index: Int,
) : Function1<View, Unit> {
    /**
     * Each provider has two indexes: 0/5 LINE, 1/6 Kakao, 2/7 Apple and 3/8 Google. Any other
     * value, such as 4 or 9, selects Facebook.
     */
    override fun invoke(p1: View) = when (index) {
        0, 5 -> LinkProviderSelectActivity.selectProvider(
            activity,
            binding.rdLine,
            binding.tvLoginLINE,
        )
        1, 6 -> LinkProviderSelectActivity.selectProvider(
            activity,
            binding.rdKakao,
            binding.tvLoginKaKao,
        )
        2, 7 -> LinkProviderSelectActivity.selectProvider(
            activity,
            binding.rdApple,
            binding.tvLoginApple,
        )
        3, 8 -> LinkProviderSelectActivity.selectProvider(
            activity,
            binding.rdGoogle,
            binding.tvLoginGoogle,
        )
        else -> LinkProviderSelectActivity.selectProvider(
            activity,
            binding.rdFacebook,
            binding.tvLoginFacebook,
        )
    }
}
