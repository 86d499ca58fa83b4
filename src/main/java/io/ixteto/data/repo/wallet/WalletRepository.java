/*
 * Declares wallet calls in the Kotlin coroutine convention, each resolving to a BaseResult holding
 * a Double, Type list, WalletHistory, BrireRia or String.
 */
package io.ixteto.data.repo.wallet;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.BrireRia;
import io.ixteto.core.data.model.Type;
import io.ixteto.core.data.model.WalletHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface WalletRepository {

    Object getFancTotalPoint(
            @NotNull
            Continuation<? super BaseResult<Double>> continuation);

    Object getPointHistoryTypes(
            @NotNull
            Continuation<? super BaseResult<? extends List<Type>>> continuation);

    Object getPointHistoryList(
            String filterType,
            long lastHistoryId,
            long req,
            @NotNull
            Continuation<? super BaseResult<WalletHistory>> continuation);

    Object getBrireRia(
            @NotNull
            Continuation<? super BaseResult<BrireRia>> continuation);

    Object getFancAuthCode(
            @NotNull
            Continuation<? super BaseResult<String>> continuation);
}
