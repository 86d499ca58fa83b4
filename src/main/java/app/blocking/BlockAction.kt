package app.blocking

/** An intent of the blocked-users screen's view model (BlockViewModel). */
interface BlockAction
