package app.share

/**
 * The other user's profile screen's one-off effects that its view model sends (the share link to
 * show, the nickname to apply).
 */
interface LinksAction

/** The profile shown is the user's own: nothing changes and no feed is loaded for it. */
object ShareUnchanged : LinksAction
