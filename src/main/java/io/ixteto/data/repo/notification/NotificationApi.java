/*
 * Declares four suspend calls that each yield a BaseResult of Boolean. Two send an on/off flag,
 * one takes no input, and one sends an int type.
 */
package io.ixteto.data.repo.notification;

import io.ixteto.core.data.model.BaseResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NotificationApi {
    Object postSystemPush(boolean isOn, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object postMarketingPush(boolean isOn, @NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object getMarketingPopupInfo(@NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object postMarketingPopupInfo(int type, @NotNull Continuation<? super BaseResult<Boolean>> $result);
}
