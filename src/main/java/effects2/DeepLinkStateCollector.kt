/*
 * Passes each deep-link view model event to a DeepLinkActionCollector for the activity.
 */
package effects2

import io.ixteto.ui.activities.deeplink.DeepLinkActivity

private suspend fun collectDeepLinkState(activity: DeepLinkActivity) {
    activity.viewModel.eventFlow.collect(DeepLinkActionCollector(activity, 0))
}
