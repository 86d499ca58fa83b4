package dialog

/** The wallet's date dialog as WalletMenuAction builds it (attach, cancelable, options.listener, build). */
typealias DialogBuilder = app.wallet.dialog.DateRangeDialog
