package language

import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** While the language screen is created: its list and its loading indicator follow the view model. */
class BackPressTarget(
    private val fragment: LanguageFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { LanguageStateObserver(fragment).run() }
        scope.launch { LanguageLoadingObserver(fragment).run() }
    }
}

/** While the language screen is resumed: it handles the view model's effects. */
class DeleteAllLinksAction(
    private val fragment: LanguageFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LanguageSelectionObserver(fragment).run()
}
