package app.di2

import app.wallet.WalletHistoryUseCase
import app.wallet.WalletUseCase
import org.koin.dsl.module

/**
 * Both use cases are factories, so each injection creates a fresh instance.
 */
val walletDefinitions = module {
    factory { WalletUseCase(dataSource = get()) }
    factory { WalletHistoryUseCase(dataSource = get()) }

}
