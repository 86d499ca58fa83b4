package qna

/** What the inquiry list screen sends to QnaViewModel. */
interface DataRequest

/** The inquiry list's events (ClickQnaData), sent the same way as its requests. */
typealias QnaEvent = DataRequest

/** Loads the user's inquiries. */
data object GetQnaData : DataRequest

/** The write button: the inquiry form opens. */
data object ClickWriteQna : DataRequest
