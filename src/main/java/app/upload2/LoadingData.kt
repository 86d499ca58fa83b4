/*
 * Placeholder upload item for the loading row, shown via item_upload_hashtag_loading.
 */
package app.upload2

data class LoadingData(override val id: String = "-1") : UploadItem
