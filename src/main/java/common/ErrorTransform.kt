package common

import app.privacy.jobs.PrivacyViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion steps of the view models' request flows, which R8 grouped as one class switching on
 * [kind] (onCompletion's action). 8: the privacy screen's update has ended, so its loading is hidden.
 */
class ErrorTransform(
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val target: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        when (kind) {
            8 -> (target as PrivacyViewModel).loading.value = false
        }
    }
}
