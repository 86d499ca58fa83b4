package app.nickname

/** What the nickname screen's view model tells the screen: the saved nickname, or that it is unchanged. */
interface NicknameEvent

/** A flow's catch step that hands the error to its callback (CatchSuspendLambda). */
typealias CallbackStageAction = CatchSuspendLambda
