/*
 * Turns each PostFeedViewOption action into a launched collection of the option request on
 * viewModelScope. Because the work is launched, handleAction returns without waiting for it.
 * initialize starts the base view model.
 */
package app.postfeed

import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import setting.usecase.PostFeedViewOptionFlow
import auth.AuthLocalRepo

class PostFeedViewModel constructor(
    val postFeedViewOptionUseCase: PostFeedViewOptionFlow,
    val authLocalRepo: AuthLocalRepo
) : BaseViewModel<PostFeedViewOption>(0) {

    /** Starts the view model (the sensitive-content setting calls it when its arguments are set). */
    fun initialize() = start()

    public override suspend fun handleAction(action: PostFeedViewOption) {
        if (action is PostFeedViewOption) {
            this@PostFeedViewModel.viewModelScope.launch {
                this@PostFeedViewModel.collectPostFeedOption(action.type)
            }
        }
    }
}
