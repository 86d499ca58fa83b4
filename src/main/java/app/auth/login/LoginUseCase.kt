/*
 * Logs a user in through the auth repository for a given method. It saves the user, sends the
 * login, and then caches and tracks the resulting profile. Each outcome becomes one emitted
 * BaseResult, and a Failure carries the repository's exception.
 */
package app.auth.login

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.response.toProfile
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.EmitUseCase
import app.analytics4.LoginEvent
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl

class LoginUseCase(
    private val authRepo: AuthRepository,
    private val localAuthRepo: AuthLocalRepo
) : EmitUseCase<AuthMethodParams, BaseResult<Boolean>>() {
    suspend fun login(collector: FlowCollector<BaseResult<Boolean>>, params: AuthMethodParams) {
        // saveUser must succeed first, because its returned user data is what both sendLogin and
        // the cached profile are built from.
        val resultSaveUser = (authRepo as AuthRepositoryImpl).saveUser(params.method)
        if (resultSaveUser is BaseResult.Success) {
            val userDto = resultSaveUser.data
            val resultLogin = (authRepo as AuthRepositoryImpl).sendLogin(userDto, params.method)
            resultLogin.doWhenSuccessCoroutine {
                // The profile id is cached alongside the full profile, and the tracking calls and
                // the success emission run only after both writes.
                val myProfile = userDto.toProfile()
                (localAuthRepo as AuthLocalRepoImpl).setCachingProfileId(myProfile.id)
                (localAuthRepo as AuthLocalRepoImpl).setCachingMyProfile(myProfile)
                com.bumptech.glide.ViewHelpers.setTrackerUser(myProfile)
                lz.f0_2.trackEvent(LoginEvent(myProfile.id, params.method))
                collector.emit(BaseResult.Success(true))
            }.doWhenFailureCoroutine { exception ->
                collector.emit(BaseResult.Failure(exception))
            }
        } else if (resultSaveUser is BaseResult.Failure) {
            collector.emit(BaseResult.Failure(resultSaveUser.exception))
        } else {
            // Any saveUser result that is neither Success nor Failure emits SuccessNoData, and
            // sendLogin is never called.
            collector.emit(BaseResult.SuccessNoData)
        }
    }

    // Entry point called by the base use case.
    override suspend fun z(collector: FlowCollector<BaseResult<Boolean>>, params: AuthMethodParams) {
        login(collector, params)
    }
}
