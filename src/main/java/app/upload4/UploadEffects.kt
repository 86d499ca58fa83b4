package app.upload4

import android.graphics.Bitmap
import io.ixteto.core.data.model.feed.HashtagEntity

/** The effects that the upload screen's effect collector shows. */
typealias UploadEffect = FeedEvent

/** The post's text with the chosen hashtag put in (the text field shows it, the cursor at its end). */
class UpdateHashTagText(val text: CharSequence) : FeedEvent

/** The event the hashtag job sends when it has put a hashtag into the text. */
typealias TextUpdate = UpdateHashTagText

/** A hashtag picked from the search list goes into the post. */
class AddHashTag(val entity: HashtagEntity) : UploadAction

/** The cover picked on the thumbnail screen ([value]; null keeps the video's first frame). */
class HashTagSelected(val value: Bitmap?) : UploadAction

/** The post's text as typed: a hashtag being typed starts the hashtag search. */
class SearchQueryEvent(val query: CharSequence?) : UploadAction
