package app.main.flow

import io.ixteto.data.model.AnalyticUpload

class UploadAnalyticsCoroutine(
    val viewModel: PushViewModel,
    val analyticUpload: AnalyticUpload,
) {
  suspend operator fun invoke() {
    val analyticItems = viewModel.uploadAnalyticUseCase.p(analyticUpload)
    oz.t_2(
        oz.x_2(
            oz.v_2({ emit(Unit) }, analyticItems),
            { it.printStackTrace() }
        ),
        { }
    ).collect { }
  }
}
