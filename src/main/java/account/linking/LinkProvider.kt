package account.linking

/** An intent of the link-provider screen's view model (LoginViewModel.processIntent). */
interface LinkProvider

/** The user kept the Apple link made by the sign-in: the user is reloaded as after any link. */
val UnlinkCancelled: LinkProvider
    get() = RefreshAccounts

/** Reloads the signed-in user's providers after a link. */
object RefreshAccounts : LinkProvider

/** "Select" pressed: checks whether the account may change its login method. */
val FanCodeResult: LinkProvider
    get() = CallTrackingLinkProvider.INSTANCE
