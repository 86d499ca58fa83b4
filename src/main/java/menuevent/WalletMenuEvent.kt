package menuevent

import app.tracking.TrackerGroup

/** The wallet's FANC button tap, logged with the user's profile id (kind 25, the wallet screen's menu). */
class WalletMenuEvent(profileId: Int, kind: Int) : TrackerGroup(arrayOf(0), "wallet_fanc_click") {
    init {
        extras = mapOf("profile_id" to profileId)
    }
}
