package app.profile.delete

import androidx.lifecycle.ViewModel
import app.prefs2.AuthLocalRepo
import app.session.AuthSession

/**
 * The delete-account selection page's view model.
 * Named only by the Koin definition in app/di/ViewModelFactories (createDeleteSelectViewModel); no
 * file of the tree reads a member of it (its page, DeleteSelectFragment, is not in the tree), so it
 * holds only what the definition hands its constructor.
 */
class DeleteSelectViewModel(
    private val authSession: AuthSession,
    private val authLocalRepo: AuthLocalRepo,
) : ViewModel()
