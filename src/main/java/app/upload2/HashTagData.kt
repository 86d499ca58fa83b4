package app.upload2

import io.ixteto.core.data.model.HashTag

/**
 * Pairs a hashtag with the list id that the adapter's items are keyed by.
 */
data class HashTagData(override val id: String, val hashTag: HashTag) : UploadItem

/** The hashtag row's container (item_upload_hashtag's root), which takes the row's click. */
val app.binding.StringPairBinding.hashTagContainer: android.view.View get() = root
