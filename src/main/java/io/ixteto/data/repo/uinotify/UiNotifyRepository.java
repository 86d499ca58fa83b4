/*
 * Declares a call taking StatusData and a getter returning a raw, untyped kotlinx Flow for
 * collectors.
 */
package io.ixteto.data.repo.uinotify;

import io.ixteto.core.data.model.StatusData;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface UiNotifyRepository {
    void notifyStatusBarLight(@NotNull StatusData statusData);

    @NotNull
    Flow getStatusBarLightFlow();
}
