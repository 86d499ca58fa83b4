package app.upload3

import io.ixteto.core.data.model.feed.FeedEntity

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.prefs2.AuthLocalRepo
import app.upload4.UploadEvent
import app.upload4.ShowFeedInVoteError
import app.upload4.ShowFeedWinnerError
import app.crashlytics.CrashReporter
import io.ixteto.core.data.exception.ResponseException
import recycler.ListItem
import app.upload4.StartUploadVideo
import app.upload4.AddHashTag
import app.upload4.HashTagSelected
import app.upload4.SearchQueryEvent
import app.upload4.UpdateHashTagState
import upload.UpdateTaggedProfiles
import app.util2.launchInScope
import app.util2.launchInScopeFirst
import kotlinx.coroutines.CoroutineScope
import app.video.VideoUploadParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import app.video.SearchHashTagUseCase
import app.video.ThumbnailFlow
import app.video.VideoThumbnailUploader
import app.video.VideoUploadUseCase
import app.video.VideoUploadUseCase2
import app.video.VideoUploadViewModel
import app.viewmodel.BaseViewModel
import editor.trimmer.FrameHolder
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The upload screen's view model: the post's text, hashtags, tagged friends, cover and access
 * type, and the upload itself. Posting the video's info returns the presigned URLs; the video and
 * its thumbnail then go up to them, and the post counts as sent once both have arrived. Its jobs
 * are the extension functions of this package.
 */
class UploadRepository(
    val savedStateHandle: SavedStateHandle,
    val authLocalRepo: AuthLocalRepo,
    frameHolder: FrameHolder,
    val thumbnailFlow: ThumbnailFlow,
    videoUploadUseCase2: VideoUploadUseCase2,
    videoUploadViewModel: VideoUploadViewModel,
    videoThumbnailUploader: VideoThumbnailUploader,
    searchHashTagUseCase: SearchHashTagUseCase,
    videoUploadUseCase: VideoUploadUseCase,
) : BaseViewModel<UploadEvent>() {

    val frameExtractor = frameHolder
    val postUploadUseCase = videoUploadUseCase2
    val videoUploadUseCase = videoUploadViewModel
    val thumbnailUploadUseCase = videoThumbnailUploader
    val feedUseCase = searchHashTagUseCase
    val modifyVideoUseCase = videoUploadUseCase

    val text = MutableStateFlow<CharSequence?>(null)
    val hashtags = MutableStateFlow<List<HashtagEntity>?>(null)
    val hashtagNames = MutableStateFlow<List<String>?>(null)
    val hashtagQuery = MutableStateFlow<String?>(null)
    val itemsFlow = MutableSharedFlow<List<HashTag>>(replay = 1)
    val friendTags = MutableStateFlow<List<Profile>>(emptyList())
    val coverImage = MutableStateFlow<Bitmap?>(null)
    val bitmapState = MutableLiveData<Bitmap?>()
    val accessType = MutableStateFlow(UploadAccessType.ALL)
    val videoUploadProgress = MutableStateFlow(0)
    val thumbnailUploadProgress = MutableStateFlow(0)
    val uploadEvents = Channel<UploadEvent>(Channel.BUFFERED)
    val events = Channel<Any>(Channel.BUFFERED)
    val loading = MutableStateFlow(false)

    /** The post's two switches as it was sent (replies, saving): the upload's analytics read them. */
    val allowComments = MutableStateFlow(true)
    val allowDuet = MutableStateFlow(true)

    /** The effects for the screen to show. */
    val effects
        get() = effectFlow.filterNotNull()

    var searchJob: Job? = null
    private var queryJob: Job? = null
    var videoUploaded = false
    var thumbnailUploaded = false

    /** The video to post, kept in the saved state so that it outlives the process. */
    fun uploadArgument(): UploadArgument? = savedStateHandle["SAVED_UPLOAD_ARG"]

    /** An effect for the screen to show (the text with a hashtag put in ...). */
    suspend fun emitEvent(event: Any) = sendEffect(event)

    // The screen's names: the saved state it saves its argument to, the post's text and the
    // hashtags' names that it starts from the argument's hashtag, the draft's view type.
    val savedArguments: SavedStateHandle
        get() = savedStateHandle

    val fontHolderFlow
        get() = text

    val tagFlow
        get() = hashtagNames

    var viewTypeValue: String? = null

    /** The posted video that is being modified, kept in the saved state; null for a new post. */
    fun currentEntity(): FeedEntity? = savedStateHandle["SAVED_MODIFY_FEED"]

    fun isEditing(): Boolean = currentEntity() != null

    fun isModifyVideo(): Boolean = isEditing()

    /** Starts the post from the video being modified: who sees it, its text and its hashtags. */
    fun setEntity(feedEntity: FeedEntity) {
        savedStateHandle["SAVED_MODIFY_FEED"] = feedEntity
        // Case-insensitive: "none" gives PRIVATE, "friend" FRIEND, any other value ALL.
        accessType.value = when (feedEntity.viewType.lowercase()) {
            "none" -> UploadAccessType.PRIVATE
            "friend" -> UploadAccessType.FRIEND
            else -> UploadAccessType.ALL
        }
        text.value = feedEntity.content
        hashtags.value = feedEntity.hashTagList
        hashtagNames.value = feedEntity.hashTagList?.map { it.name }
    }

    // The names the package's Java coroutines read: the hashtag rows (found tags or the loading
    // row), the two switches of the post, and the start and failure of the upload.
    @JvmField val feedEntityState = MutableStateFlow<List<ListItem>>(emptyList())
    @JvmField val isLoadingState = MutableStateFlow(true)
    @JvmField val isEnabledState = MutableStateFlow(true)

    /** The upload screen's one-off events (OnUploadSuccess ...). */
    val postingEventChannel
        get() = uploadEvents

    fun isModifying(): Boolean = isEditing()

    /** The posted video being modified (null for a new post). */
    fun feedEntity(): FeedEntity? = currentEntity()

    /** The friends tagged in the post. */
    val taggedProfiles
        get() = friendTags

    /** The posted info's answer (the presigned URLs), and whether its uploads have begun. */
    @JvmField
    var uploadVideo: io.ixteto.core.data.model.UploadVideo? = null

    @JvmField
    var isUploading = false

    /** Set while the screen grabs the preview's frame for the cover. */
    var isCapturingFrame = false

    /** The post's text as the screen's collectors read it. */
    val description
        get() = text

    /**
     * The video's first frame (or the modified post's cover), the cover when none is chosen; the
     * blank frame until it is read.
     */
    val firstFrame by lazy { MutableStateFlow(frameExtractor.blankBitmap) }

    /** Reads the cover from the video to post, or from the modified post's thumbnail. */
    override fun onStart() {
        // The hashtag search follows the typed hashtag, half a second after the typing stops.
        launchInScope { debouncedSearch() }
        val path = uploadArgument()?.videoPath ?: currentEntity()?.smallThumbnailUrl ?: return
        viewModelScope.launch {
            thumbnailFlow(VideoUploadParams(isModifying(), path)).catch { }.collect { result ->
                result.bitmap?.let { firstFrame.value = it }
            }
        }
    }

    fun onUploadStart() {
        loading.value = true
    }

    /**
     * The backend refuses a video that is in a vote ("1004") or has won one ("1002"): the screen
     * shows its own error and the post ends (HideUpload closes the progress dialog); any other
     * failure is reported and ends the post.
     */
    fun handleUploadError(e: Throwable?) {
        if (e is ResponseException) {
            when (e.errorCode) {
                "1004" -> { sendEffect(ShowFeedInVoteError.INSTANCE); loading.value = false; launchInScopeFirst { reportUploadFailure() }; return }
                "1002" -> { sendEffect(ShowFeedWinnerError.INSTANCE); loading.value = false; launchInScopeFirst { reportUploadFailure() }; return }
            }
        }
        CrashReporter.recordError("VEUploadIssue", e ?: Throwable("emitUploadFailed"))
        loading.value = false
        emitUploadFailed(e)
    }

    /** The screen's requests: the upload (its two switches), a hashtag picked, the cover picked. */
    override suspend fun onEvent(event: UploadEvent) {
        when (event) {
            is StartUploadVideo -> {
                allowComments.value = event.isAllowReply
                allowDuet.value = event.isAllowSave
                launchInScopeFirst(
                    UploadSettingsCoroutine(this, event.isAllowReply, event.isAllowSave, null) as suspend CoroutineScope.() -> Unit
                )
            }
            is AddHashTag -> buildHashtagText(event.entity)
            is HashTagSelected -> coverImage.value = event.value
            is SearchQueryEvent -> onSearchQuery(event.query)
            is UpdateTaggedProfiles -> friendTags.value = event.profiles
        }
    }

    /**
     * The typed text: kept as the post's text; unless it ends in '@' (a friend being named), the
     * hashtag list shows while a hashtag is typed ("cat#" or "cat#dog": the part before the first
     * '#' is non-blank and ends the text in '#' or is letters and digits only), and that part is
     * searched for.
     */
    private fun onSearchQuery(query: CharSequence?) {
        text.value = query
        if (query == null) return
        // Only the latest text decides whether the list shows.
        queryJob?.cancel()
        queryJob = launchInScope {
            val keyword = query.toString()
            val lastChar = keyword.lastOrNull()
            if (lastChar == '@') return@launchInScope
            val hashtag = keyword.split("#").firstOrNull()
            var lettersOrDigitsOnly = false
            if (hashtag != null) {
                lettersOrDigitsOnly = true
                var index = 0
                while (index < hashtag.length) {
                    val codePoint = Character.codePointAt(hashtag, index)
                    if (!Character.isLetterOrDigit(codePoint)) {
                        lettersOrDigitsOnly = false
                        break
                    }
                    index += Character.charCount(codePoint)
                }
            }
            val shouldShow = hashtag != null && hashtag.isNotBlank() &&
                (lastChar == '#' || lettersOrDigitsOnly) && keyword.contains('#')
            sendEffect(UpdateHashTagState(shouldShow))
            if (shouldShow) hashtagQuery.value = hashtag
        }
    }

    companion object {
        /** The post's text, or "" when it is missing or blank. */
        @JvmStatic
        fun buildDescription(viewModel: UploadRepository): String {
            val value = viewModel.text.value
            return if (value != null && !value.isBlank()) value.toString() else ""
        }
    }

    /** A failed video or thumbnail upload ends the whole post: the screen is told it failed. */
    fun emitUploadFailed(error: Throwable?) {
        videoUploaded = false
        thumbnailUploaded = false
        uploadEvents.trySend(app.upload4.OnUploadFailed.INSTANCE)
    }
}

/** Sets the progress that an upload callback reports. */
internal fun MutableStateFlow<Int>.update(value: Int) {
    this.value = value
}

/** A state's current value as the screen's handlers read it (`flow.state.value`). */
internal val <T> kotlinx.coroutines.flow.StateFlow<T>.state: kotlinx.coroutines.flow.StateFlow<T>
    get() = this
