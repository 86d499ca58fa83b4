/*
 * Turns one fragment's effect handler into a FlowCollector, as HomeNavFragment.flowCollect does
 * with kind 0. On each emit, kind picks the fragment type to cast the owner to, the effect type to
 * cast the value to, and the handler to call. The same kind also picks a function reference,
 * functionDelegate, which equals and hashCode compare.
 */
package app.home

import androidx.fragment.app.Fragment
import app.feed2.FeedFragment
import app.feed.action.ShareAction
import app.home2.FollowEvent
import home.FollowingEffect
import app.home2.FollowingFragment
import app.home2.HomeFragment2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.notification3.ShowUpdatePopup

/**
 * Collects view-model effects on behalf of a fragment and passes each one to that
 * fragment's effect handler; [kind] selects which fragment type [owner] is.
 */
class EffectCollector(
    val kind: Int,
    val owner: Fragment,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * A new reference is built on every read; kinds 0 to 2 each name a fragment, and any other
     * value falls to HomeFragment2.
     */
    @get:JvmName("functionDelegateValue")
    val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> AdaptedFunctionReference(2, owner as HomeNavFragment, HomeNavFragment::class.java, "handleEffect", "handleEffect(Lio/ixteto/ui/fragments/main/splash/InitViewModel\$Effect;)V", 4)
            1 -> AdaptedFunctionReference(2, owner as FeedFragment<*>, FeedFragment::class.java, "handleFeedVMEffect", "handleFeedVMEffect(Lio/ixteto/ui/v2/feed/FeedViewModel\$Effect;)V", 4)
            2 -> AdaptedFunctionReference(2, owner as FollowingFragment, FollowingFragment::class.java, "handleEffect", "handleEffect(Lio/ixteto/ui/v2/home/FollowingViewModel\$Effect;)V", 4)
            else -> AdaptedFunctionReference(2, owner as HomeFragment2, HomeFragment2::class.java, "handleEffect", "handleEffect(Lio/ixteto/ui/v2/home/HomeFeedViewModel\$Effect;)V", 4)
        }

    override fun getFunctionDelegate(): Function<*> = functionDelegate

    /**
     * A value or owner that does not match kind throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as HomeNavFragment).handleEffect(value as ShowUpdatePopup)
            1 -> (owner as FeedFragment<*>).handleFeedVMEffect(value as ShareAction)
            2 -> (owner as FollowingFragment).handleEffect(value as FollowingEffect)
            else -> (owner as HomeFragment2).handleEffect(value as FollowEvent)
        }
    }

    /**
     * Equal only to another FunctionAdapter collector whose function reference is equal.
     */
    override fun equals(p0: Any?) =
        p0 is FlowCollector<*> && p0 is FunctionAdapter &&
        functionDelegate == (p0 as FunctionAdapter).functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
