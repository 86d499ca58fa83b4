package app.dispatch

import app.events2.ProfileSearchViewHolder
import app.events2.ProfileTagViewHolder
import app.upload2.HashTagViewHolder
import app.upload3.UploadRepository
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import upload.progress.UploadProgressDialog

// DispatchLambda's targets under the names its cases read them by.

/** The friend-tag screen's rows: a found profile tags it, a tagged one's button removes it (cases 3 and 2). */
val ProfileSearchViewHolder.clickListener get() = onClickSearchItem
val ProfileTagViewHolder.removeTagListener get() = onClickRemoveTag

/** The upload screen's hashtag row: the found tag (case 4). */
val HashTagViewHolder.clickListener get() = onClickHashTagItem
val HashTagViewHolder.hashTag get() = tag

/** The upload progress dialog's post (case 5): the upload screen's view model. */
val UploadProgressDialog.uploadViewModel: UploadRepository get() = (requireActivity() as UploadActivity).uploadViewModel

/** The post's names in the upload's analytics (case 5). */
val UploadRepository.uploadArgument get() = uploadArgument()
val UploadRepository.hashTagNames get() = hashtagNames

/** Whether a cover of one's own was picked for the post (the analytics' thumbnail). */
val UploadRepository.allowSave: Boolean get() = coverImage.value != null

/** Who may watch the post, as the analytics name it. */
val UploadRepository.accessTypeSelector get() = AccessTypeSelector(accessType)

class AccessTypeSelector(val selected: kotlinx.coroutines.flow.StateFlow<UploadAccessType>)

val UploadAccessType.analyticValue: String get() = code
