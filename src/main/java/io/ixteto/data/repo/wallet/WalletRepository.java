package io.ixteto.data.repo.wallet;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.BrireRia;
import io.ixteto.core.data.model.Type;
import io.ixteto.core.data.model.WalletHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ow.f_2;

public interface WalletRepository {

    /**
     * The total arrives as a boxed Double, so it can hold fractional values.
     */
    Object getFancTotalPoint(
            @NotNull
            f_2<? super BaseResult<Double>> continuation);

    Object getPointHistoryTypes(
            @NotNull
            f_2<? super BaseResult<? extends List<Type>>> continuation);

    Object getPointHistoryList(
            String filterType,
            long lastHistoryId,
            long req,
            @NotNull
            f_2<? super BaseResult<WalletHistory>> continuation);

    Object getBrireRia(
            @NotNull
            f_2<? super BaseResult<BrireRia>> continuation);

    Object getFancAuthCode(
            @NotNull
            f_2<? super BaseResult<String>> continuation);
}
