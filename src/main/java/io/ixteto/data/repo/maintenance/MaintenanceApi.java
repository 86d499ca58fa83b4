/*
 * Declares one suspend call that takes only its Continuation and yields a BaseResult wrapping a
 * MaintenanceInfoResponse.
 */
package io.ixteto.data.repo.maintenance;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.response.MaintenanceInfoResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MaintenanceApi {
    Object getMaintenanceInfo(@NotNull Continuation<? super BaseResult<MaintenanceInfoResponse>> $result);
}
