package app.notification

/**
 * What the inbox rows hold to reach their screen: the screen (inbox2.NotificationListener) passes
 * itself, and the rows cast it back to reach its actions.
 */
interface ItemCallback

/** The same screen as NotificationAdapter's callback. */
interface NotificationCallback
