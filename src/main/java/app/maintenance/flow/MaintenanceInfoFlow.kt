/*
 * Use case that fetches maintenance info from the repository and emits one BaseResult: on success
 * the response is mapped using the cached language, otherwise a Failure is emitted. Both
 * constructor dependencies are cast to concrete implementations, so supplying any other
 * implementation throws ClassCastException.
 */
package app.maintenance.flow

import app.inbox2.MaintenanceInfo
import app.inbox2.MaintenanceInfoMapper
import caching.prefs.SettingLocalRepository
import caching.prefs.CachingPreferencesImpl as SettingLocalRepositoryImpl
import usecase.FlowUseCase
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.maintenance.MaintenanceApi
import io.ixteto.data.repo.maintenance.MaintenanceRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the maintenance info localized to the cached language, or a failure when it could not be loaded.
 */
class MaintenanceInfoFlow(
    private val maintenanceRepo: MaintenanceApi,
    private val settingLocalRepo: SettingLocalRepository
) : FlowUseCase<Unit, BaseResult<MaintenanceInfo>>() {

    suspend fun emitMaintenanceInfo(collector: FlowCollector<BaseResult<MaintenanceInfo>>) {
        val result = (maintenanceRepo as MaintenanceRepositoryImpl).getMaintenanceInfo()
        val info = if (result is BaseResult.Success) {
            BaseResult.Success(
                MaintenanceInfoMapper.fromResponse(
                    result.data,
                    (settingLocalRepo as SettingLocalRepositoryImpl).cachingLanguage
                )
            )
        } else {
            // Any result that is not a Success becomes a Failure built from a new Throwable, so
            // the repository's own failure details do not reach the emitted value.
            BaseResult.Failure(ResponseException.from(Throwable("Error")))
        }
        collector.emit(info)
    }

    /**
     * The Unit parameter is ignored and the work is delegated, so emitMaintenanceInfo can also be
     * called directly with any collector.
     */
    override suspend fun execute(collector: FlowCollector<BaseResult<MaintenanceInfo>>, parameter: Unit) {
        emitMaintenanceInfo(collector)
    }
}
