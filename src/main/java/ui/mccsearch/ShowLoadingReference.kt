package ui.mccsearch

import app.actions.AuthHost

/**
 * Shows or hides loading only when the host activity implements AuthHost; any other activity
 * ignores it.
 */
internal class ShowLoadingReference(private val fragment: ChooseMccFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        (fragment.requireActivity() as? AuthHost)?.showLoading2(show = p1)
    }
}
