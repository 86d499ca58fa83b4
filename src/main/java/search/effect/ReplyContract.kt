package search.effect

/** The comment sheet's intents to its view model: load, post and delete replies, search users to mention. */
interface ReplyRequest

/** The comment sheet view model's effects to the sheet (replies added, posted, failed, deleted, users found). */
interface ReplyKey
