/*
 * A view model whose invokeSuspend passes the given result to checkResult and does nothing else.
 */
package ui.violation.action

import app.common.checkResult
import app.video.VideoUploadUseCase
import app.viewmodel.BaseViewModel
import feed.AppViewModel

class ModifyVideoInfoAction(appViewModel: AppViewModel,
                                    modifyVideoInfoUseCase: VideoUploadUseCase
):BaseViewModel<Any?>(0){

    suspend fun invokeSuspend(result: Any?) {
        result.checkResult()
    }

}
