/*
 * Feeds flow values into PersonalProfileMainFragment, choosing the target by kind: kind 0 passes
 * each value to showLoading, and any other kind acts only on LoadProfileAvatarEvent by reloading
 * the toolbar avatar. getFunctionDelegate names the fragment method each kind stands for, and
 * equals and hashCode rest on it, so adapters with the same fragment and kind match.
 */
package app.profile3

import app.binding.MainScreenBinding
import compat.ContextColors
import app.image.loadImage
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class EffectFunctionAdapter(
    private val fragment: PersonalProfileMainFragment,
    private val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> AdaptedFunctionReference(
                2, fragment, PersonalProfileMainFragment::class.java, "showLoading",
                "showLoading(Z)V", 4
            )
            else -> AdaptedFunctionReference(
                2, fragment, PersonalProfileMainFragment::class.java, "handleEffects",
                "handleEffects(Lio/ixteto/ui/v2/videogrid/profile/personal/main/PersonalProfileMainViewModel\$Effect;)V",
                4
            )
        }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Values must be Boolean here; anything else throws ClassCastException.
            0 -> fragment.showLoading(value as Boolean)
            else -> when (value) {
                is LoadProfileAvatarEvent -> {
                    // Any other value is dropped. The avatar loads from the view model's cached
                    // thumbnail URL, with the default profile drawable passed alongside.
                    val cachedUrl = fragment.viewModel.getCachedThumbnailUrl()
                    (fragment.binding as MainScreenBinding).toolbarViewModel.avatarImage.loadImage(
                        cachedUrl,
                        ContextColors.getDrawable(fragment.requireContext(), R.drawable.ic_profile_default)
                    )
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
