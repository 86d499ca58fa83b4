package app.profile.actions

/** The celpick profile list's one-off effects (ShowFollowedToastEffect, ShowUnblockedToast), the ToastEvent type. */
typealias ProfileEffect = ToastEvent
