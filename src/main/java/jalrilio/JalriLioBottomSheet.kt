package jalrilio

/** The wallet's more-menu sheet (its choice comes back under "wallet_more_result"). */
typealias JalriLioBottomSheet = app.jalrilio.JalriLioFragment
