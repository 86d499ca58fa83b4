package actions

import com.bumptech.glide.NavigationHelpers

/**
 * The screens' deferred actions that R8 grouped as one class switching on [kind] (run after the
 * login check): 14, the point page's mission card, opens the missions.
 */
class FragmentAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> NavigationHelpers.openMissions(target)
        else -> Unit
    }
}
