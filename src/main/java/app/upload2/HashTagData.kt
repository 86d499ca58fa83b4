package app.upload2

import io.ixteto.core.data.model.HashTag

/**
 * Pairs a hashtag with the list id that the adapter's items are keyed by.
 */
data class HashTagData(override val id: String, val hashTag: HashTag) : UploadItem
