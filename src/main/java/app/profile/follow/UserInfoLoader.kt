/*
 * Loads user info from AuthRepository and, on success, reports the marketing push setting to
 * analytics and saves the region type locally before emitting the result.
 */
package app.profile.follow

import app.analytics.TrackerHub
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.User
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import app.prefs2.AuthLocalRepo
import usecase.FlowUseCase

/** The use case takes no input: the stateless ProfileRepositorySingleton stands for it. */
typealias UserInfoParams = ProfileRepositorySingleton

class UserInfoLoader(
    private val authRepo: AuthRepository,
    private val authLocalRepo: AuthLocalRepo

) : FlowUseCase<UserInfoParams, BaseResult<User>>() {

    suspend fun loadUserInfo(flow: FlowCollector<BaseResult<User>>) {
        val result = authRepo.getUserInfo()
        if(result is BaseResult.Success){
            // Sent as "yes" or "no" under the "ad_push" user property.
            TrackerHub.sendUserProperty("ad_push", if(result.data.isAllowMarketingPush) "yes" else "no")
            val regionType = result.data.regionType
            authLocalRepo.setUserRegionType(regionType)
        }
        // Emitted in every case, so failures still reach the collector.
        flow.emit(result)

    }

    override suspend fun execute(flow: FlowCollector<BaseResult<User>>, params: UserInfoParams) {
        loadUserInfo(flow)
    }

    /**
     * Lets callers run the use case with no argument by passing the singleton; execute never reads
     * it.
     */
    operator fun invoke() = invoke(ProfileRepositorySingleton)
}
