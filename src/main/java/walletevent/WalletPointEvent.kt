package walletevent

/** The wallet's history check event (its params set by the sender). */
typealias WalletPointEvent = pointevent.PointEvent
