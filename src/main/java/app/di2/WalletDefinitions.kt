/*
 * Koin module that builds a fresh instance of each wallet class per injection.
 */
package app.di2

import wallet.PointHistoryListFlow as WalletHistoryUseCase
import app.continuations.GetFancTotalPointUseCase as WalletUseCase
import org.koin.dsl.module

val walletDefinitions = module {
    factory { WalletUseCase(dataSource = get()) }
    factory { WalletHistoryUseCase(dataSource = get()) }

}
