package app.account

import app.session.AuthSession
import io.ixteto.core.data.model.BaseResult

/** The end of a profile's deletion when the account keeps other profiles. */
object AccountDeletion {
    /**
     * The session goes on with the profile cached in place of the deleted one: the account is
     * fetched again for it, and [callback] hears whether that worked.
     */
    suspend fun deleteAccount(session: AuthSession, callback: (Boolean, Exception?) -> Unit) {
        val result = session.authRepo.getUserInfo()
        callback(result is BaseResult.Success, (result as? BaseResult.Failure)?.exception)
    }
}
