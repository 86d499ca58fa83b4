package app.main.ui

import androidx.lifecycle.Lifecycle
import app.base.checkEffect
import app.status.UpdateStatus
import app.util.isOnline
import io.ixteto.core.data.model.StatusData
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 collects lifecycle events, any other kind collects effects.
 */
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
                val event = value as Lifecycle.Event
                // Only events that move the fragment into RESUMED report status, each time with
                // fresh connectivity and screen name.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    val statusViewModel = fragment.statusViewModel
                    val screenName = fragment.screenName()
                    val context = fragment.requireContext()
                    val online = isOnline(context)
                    statusViewModel.onEvent(UpdateStatus(StatusData(online, screenName)))
                }
            }

            else -> checkEffect(value)
        }
    }

    /**
     * Equality follows the wrapped fragment method, so two collectors for the same method and
     * fragment compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
