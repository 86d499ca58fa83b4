/*
 * Loads profile data for the current loadingCount through profileInfoUseCase and joins it with
 * OtherProfileShimmerItem(2) in StartingFlow. It wraps the result in CatchingFlow and
 * FilteringFlow, then collects it into OtherProfileListener for the same view model.
 */
package app.profile2

import app.flow.CatchingFlow
import app.flow.FilteringFlow
import app.flow.StartingFlow
import app.search.browser.ErrorLogLambda
import app.login.phone.ProfileFlowOperator
import app.usecase.LoadPointsJob

suspend fun ProfileListCollector(viewModel: ProfileViewModel) {
    val flow = viewModel.profileInfoUseCase.execute(LoadPointsJob(viewModel.loadingCount))
    val shimmerFlow = OtherProfileShimmerItem(2)
    val plusFlow = StartingFlow(shimmerFlow, flow)

    val catchFlow = CatchingFlow(plusFlow, ErrorLogLambda(13))

    val filteredFlow = FilteringFlow(catchFlow, ProfileFlowOperator(26))

    filteredFlow.collect(OtherProfileListener(viewModel))
}
