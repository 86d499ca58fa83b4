/*
 * Contract for turning wrapped BrireRia and wallet-history responses into their model types while
 * keeping the BaseResponse wrapper; both methods are declared non-null for argument and result.
 */
package data.mapper;

import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.BrireRia;
import io.ixteto.core.data.model.WalletHistory;
import io.ixteto.core.data.model.response.BrireRiaResponse;
import io.ixteto.core.data.model.response.WalletHistoryResponse;

import org.jetbrains.annotations.NotNull;

/**
 * レスポンスをモデルに変換
 */
public interface WalletMapper {
    @NotNull
    BaseResponse<BrireRia> brireRiaToModel(@NotNull BaseResponse<BrireRiaResponse> response);

    @NotNull
    BaseResponse<WalletHistory> historyResponseToModel(@NotNull BaseResponse<WalletHistoryResponse> response);
}
