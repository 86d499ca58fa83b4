/*
 * Copies each new profile nickname into the view model, the binding and the edit text.
 */
package app.nickname

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class NickNameTextCollector(
    private val activity: EditProfileNickNameActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.profileViewModel.profile.distinctUntilChanged().collectLatest { profile ->
            activity.viewModel.nickname = profile.nickname
            activity.binding.nickname = profile.nickname
            val editText = activity.binding.editText
            runCatching {
                // post defers setText to the view's message queue, so runCatching covers only the
                // post call, not setText.
                editText.post {
                    editText.setText(profile.nickname)
                }
            }
        }
    }
}
