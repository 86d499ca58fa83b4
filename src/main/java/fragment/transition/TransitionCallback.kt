/*
 * Drives either a FragmentHost or a Fragment from transition events, depending on which
 * constructor set the type. For a host, start calls host.start() only once, and end counts down
 * remainingListeners, calling host.end() when the count reaches zero. remainingListeners must
 * therefore first equal the number of attached callbacks. For a fragment, start raises the shared
 * ImageBindingAdapters.enabled flag.
 */
package fragment.transition

import androidx.fragment.app.Fragment
import app.util.ImageBindingAdapters

class TransitionCallback private constructor(@JvmField val `object`: Any, @JvmField val type: Int) :
    TransitionListener() {

    constructor(fragment: Fragment) : this(fragment, 1)
    constructor(subClass: FragmentHost) : this(subClass, 0)

    override fun onTransitionStart(transition: Transition) {
        when (type) {
            0 -> {
                val host = `object` as FragmentHost
                if (!host.started) {
                    host.start()
                    host.started = true
                }
            }
            else -> ImageBindingAdapters.enabled = true
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (type) {
            0 -> {
                val host = `object` as FragmentHost
                host.remainingListeners -= 1
                if (host.remainingListeners == 0) {
                    // Resetting started lets a later start call host.start() again.
                    host.started = false
                    host.end()
                }
                transition.removeListener(this)
            }
            else -> {
                // The shared flag makes startPostponedEnterTransition() run only once per start.
                if (ImageBindingAdapters.enabled) {
                    ImageBindingAdapters.enabled = false
                    (`object` as Fragment).startPostponedEnterTransition()
                }
            }
        }
    }
}
