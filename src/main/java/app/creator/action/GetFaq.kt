package app.creator.action

/** Loads the FAQ list with the entry [expandedId] opened. */
data class GetFaq(val expandedId: String) : FaqRequest

/** Shows a loaded FAQ list. */
data class BindFaq(val faqs: List<*>) : FaqRequest

/** The FAQ screen's write button: the user goes on to write an inquiry. */
data object ClickWrite : FaqRequest

/** The creator application's confirm dialog was accepted: the application is sent (ApplyForCreator). */
val DialogConfirmed: FaqRequest get() = ApplyForCreator.INSTANCE
