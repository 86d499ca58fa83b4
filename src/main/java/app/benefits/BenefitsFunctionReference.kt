/*
 * Adapts a fragment callback into a suspend function for flow collection. Mode 0 turns start and
 * stop refreshing effects into the swipe-to-refresh state. Any other mode forwards a Boolean to
 * showLoading.
 */
package app.benefits

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import io.ixteto.ui.fragments.main.benefits.model.StartRefreshingEffect
import io.ixteto.ui.fragments.main.benefits.model.StopRefreshingEffect
import kotlin.jvm.internal.AdaptedFunctionReference

// mode 1 refers to showLoading, any other mode to handleEffect
class BenefitsFunctionReference(
    private val fragment: BenefitsFragment,
    private val mode: Int
) : AdaptedFunctionReference(
    2, fragment, BenefitsFragment::class.java,
    if (mode != 1) "handleEffect" else "showLoading",
    if (mode != 1) "handleEffect(Lio/ixteto/ui/fragments/main/benefits/model/BenefitsFragmentEffect;)V" else "showLoading(Z)V",
    4
), suspend (Any?) -> Unit {
    /**
     * The superclass arguments only record a method name and JVM signature for the reference; what
     * runs is decided here by mode.
     */
    override suspend fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Effects other than these two are ignored. binding!! throws if the fragment's
                // binding is null.
                when (p1) {
                    is StartRefreshingEffect -> {
                        fragment.binding!!.swipeRefresh.isRefreshing = true
                    }
                    is StopRefreshingEffect -> {
                        fragment.binding!!.swipeRefresh.isRefreshing = false
                    }
                }
            }
            else -> {
                // Any value that is not a Boolean throws ClassCastException.
                fragment.showLoading(p1 as Boolean)
            }
        }
    }
}
