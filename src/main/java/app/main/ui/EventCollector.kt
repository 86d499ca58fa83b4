/*
 * Collects flow values for a BaseFragment. Kind 0 takes lifecycle events and reports status, and
 * every other kind passes each value to handleEffect. getFunctionDelegate names the fragment
 * method behind each kind. equals and hashCode both use that delegate, so the two stay consistent.
 * LifecycleCollectCoroutine uses kind 0 and EffectCollectCoroutine uses kind 1.
 */
package app.main.ui

import androidx.lifecycle.Lifecycle
import io.ixteto.base.fragment.BaseBindingFragmentEffect
import app.status.UpdateStatus
import app.util2.CoroutineLauncher.Companion.isNightMode
import io.ixteto.core.data.model.StatusData
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(val kind: Int, val fragment: BaseFragment) :
    FlowCollector<Any?>,
    FunctionAdapter {

    // The fragment method this collector stands for
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2,
            fragment,
            BaseFragment::class.java,
            "onLifeCycleCollected",
            "onLifeCycleCollected(Landroidx/lifecycle/Lifecycle\$Event;)V",
            4,
        )

        else -> AdaptedFunctionReference(
            2,
            fragment,
            BaseFragment::class.java,
            "handleEffect",
            "handleEffect(Lio/ixteto/base/fragment/BaseBindingFragmentEffect;)V",
            4,
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Lifecycle.Event throws ClassCastException here.
                val event = value as Lifecycle.Event
                // Only events that move the fragment into RESUMED report status, each time with
                // the current night mode and screen name.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    val statusViewModel = fragment.statusViewModel
                    val screenName = fragment.screenName()
                    val context = fragment.requireContext()
                    val nightMode = isNightMode(context)
                    // The status is rebuilt on every resume, so a night mode change made while the
                    // fragment was away shows up on its next resume.
                    statusViewModel.onEvent(UpdateStatus(StatusData(nightMode, screenName)))
                }
            }

            else -> fragment.handleEffect(value as BaseBindingFragmentEffect)
        }
    }

    /**
     * Equality is decided by interface rather than class, so any FlowCollector that is also a
     * FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
