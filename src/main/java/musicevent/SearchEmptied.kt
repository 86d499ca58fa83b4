package musicevent

import music.event.OnKeywordChanged

/** The music search field was emptied: the controller's keyword becomes empty. */
val SearchEmptied: OnKeywordChanged
    get() = OnKeywordChanged("")
