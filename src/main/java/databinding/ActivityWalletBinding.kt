package databinding

/** activity_wallet's binding, as the wallet screen names it (DataBinderMapperImpl builds FancInfoBinding for it). */
typealias ActivityWalletBinding = app.binding.FancInfoBinding
