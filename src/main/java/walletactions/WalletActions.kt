package walletactions

import app.deeplink.ChangeTypeString
import app.deeplink.GetOpenUrl

/** The wallet's filter menu choice: the period title's string id. */
typealias SelectFilter = ChangeTypeString

/** The history's points total, shown on the wallet screen. */
typealias UpdateTotalPoints = app.deeplink.UpdateLivePoints

/** Whether the user's FANC account is linked (the status icon). */
typealias UpdateFanCLinked = app.deeplink.UpdateFanCLinkedStatus
