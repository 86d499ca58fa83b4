/*
 * Suspends while collecting appViewModel.eventFlow into a collector built around this view model.
 */
package app.profile2

suspend fun ProfileStateCollector(viewModel: ProfileViewModel) {
    viewModel.appViewModel.eventFlow.collect(androidx.databinding.r_2(viewModel, 13))
}
