/*
 * Routes values from two flows to the fragment by kind. Kind 0 treats each value as a loading
 * Boolean for showLoading. Any other kind treats it as a DeleteFollowParams effect. The
 * show-on-boarding effect opens the guide sheet and then sends AlreadyShowOnBoardingState back to
 * the view model.
 */
package search.main

import app.cydavik.CydavikGuideSheet as GuideSheet
import search.main.ShowOnBoardingState as ApplyCreatorsJob
import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.flow.FlowCollector

// kind 0 — состояние загрузки, иначе — эффекты экрана
class SearchEffectCollector(val fragment: SearchMainFragment, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val state = value as Boolean
                fragment.showLoading(state)
            }
            else -> {
                val effect = value as DeleteFollowParams
                // Effects other than ApplyCreatorsJob fall through this when and are ignored.
                when (effect) {
                    is ApplyCreatorsJob -> {
                        val dialog = GuideSheet()
                        dialog.show(fragment.childFragmentManager, SearchMainFragment::class.simpleName)
                        fragment.viewModel.sendIntent(AlreadyShowOnBoardingState.INSTANCE)
                    }
                }
                return
            }
        }
    }
}
