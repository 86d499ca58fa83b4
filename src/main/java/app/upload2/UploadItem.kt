package app.upload2

import recycler.ListItem

/** A row of the upload screen's hashtag list: a found hashtag or the loading row. */
sealed interface UploadItem : ListItem
