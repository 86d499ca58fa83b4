package app.home2

import t4.collectFlow

internal class LoadingStateCollector(val fragment: OtherProfileFragment) {
    suspend fun run() {
        // Kind 0 routes each loading value to OtherProfileFragment.showLoading.
        collectFlow(fragment.viewModel.isLoadingFlow, ShowLoadingAdapter(fragment, 0))
    }
}
