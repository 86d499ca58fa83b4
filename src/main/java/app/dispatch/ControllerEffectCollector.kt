/*
 * Carries out what flows deliver to the bottom sheet fragment it is given, choosing by kind. With
 * kind 0, each value is a controller effect that becomes navigation: a category page or the search
 * history replaces the sheet's content, or the detail activity starts through pickerLauncher.
 * Other effects pop the back stack, expand or collapse the binding, or close the sheet. Any other
 * kind hands the value to showLoading as a Boolean. Equality goes through the function reference
 * from getFunctionDelegate.
 */
package app.dispatch

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import sound.mapping.ThemeMusicFragment
import app.ixderen.SearchHistoryFragment
import app.navigation.PageAnimation
import app.util.isFragmentAdded
import app.util.replaceFragment
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerEffect
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// kind 0 forwards controller effects to the fragment, kind 1 forwards the loading flag
class ControllerEffectCollector(
    val owner: MusicBottomSheetFragment,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Builds a fresh reference on each call, bound to owner and naming handleEffect or
     * showLoading. equals and hashCode compare through it, so kind matters to equality.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                owner,
                MusicBottomSheetFragment::class.java,
                "handleEffect",
                "handleEffect(Lio/ixteto/ui/ve/music/category/controller/model/VEMusicControllerEffect;)V",
                4
            )

            else -> AdaptedFunctionReference(
                2,
                owner,
                MusicBottomSheetFragment::class.java,
                "showLoading",
                "showLoading(Z)V",
                4
            )
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-effect value makes this cast throw, and effect types not matched below are
                // ignored.
                val effect = value as VEMusicControllerEffect
                if (effect is VEMusicControllerEffect.ShowMoreSound) {
                    val sounds = effect.sounds
                    val title = effect.title
                    val screen = effect.screen
                    val fragment = ThemeMusicFragment()
                    fragment.arguments = bundleOf(
                        "soundList" to sounds,
                        "headerTitle" to title,
                        "categoryId" to effect.categoryId,
                        "screen" to screen
                    )
                    // This tag is what the focus-loss branch later looks for when it chooses where
                    // to pop back.
                    owner.replaceFragment(fragment, "MusicCategoryTag", PageAnimation.CATEGORY)
                } else if (effect is VEMusicControllerEffect.OpenMusicDetail) {
                    val intent = Intent(owner.requireContext(), VEMusicDetailActivity::class.java)
                    val sound = effect.sound
                    val longValue: Long = owner.videoDuration
                    intent.putExtras(
                        bundleOf(
                            "SoundKey" to sound,
                            "DurationKey" to longValue,
                            "AnalyticScreenKey" to effect.screen,
                            "AnalyticSoundIndex" to effect.soundIndex
                        )
                    )
                    // Started through pickerLauncher so that its result comes back to that
                    // launcher's callback.
                    owner.pickerLauncher.launch(intent)
                } else if (effect is VEMusicControllerEffect.ClearSearchFocus) {
                    // Runs in the owner's lifecycleScope, so it is cancelled along with that
                    // lifecycle.
                    owner.lifecycleScope.launch(block = HideLoadingLauncher(owner))
                } else if (effect is VEMusicControllerEffect.SearchFocusChanged) {
                    if (effect.isFocused) {
                        owner.lifecycleScope.launch(block = ShowLoadingLauncher(owner))
                        // The tag check keeps repeated focus events from stacking a second history
                        // page.
                        if (!owner.isFragmentAdded("SearchHistoryTag")) {
                            owner.replaceFragment(
                                SearchHistoryFragment(),
                                "SearchHistoryTag",
                                PageAnimation.SEARCH_HISTORY
                            )
                        }
                    } else {
                        // Flag 0 pops back to the named entry without removing it. When a category
                        // page is found by tag it is the target, otherwise the main entry is.
                        if (owner.parentFragmentManager.findFragmentByTag("MusicCategoryTag") != null) {
                            owner.parentFragmentManager.popBackStack("MusicCategoryTag", 0)
                        } else {
                            owner.parentFragmentManager.popBackStack("MusicMainTag", 0)
                        }
                    }
                } else if (effect is VEMusicControllerEffect.Close) {
                    owner.close()
                }
            }

            else -> owner.showLoading(value as Boolean)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
