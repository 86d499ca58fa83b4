/*
 * Holds the upload and edit screen's state for posting a video and turns UI intents into state
 * changes, background jobs and effects. processIntent dispatches each intent. onStart reports
 * editor analytics, starts thumbnail generation and starts the hashtag search. The upload argument
 * and the feed being modified are read from SavedStateHandle, so populateFromFeed switches the
 * model into modify mode simply by storing a feed. The helper job classes get this view model
 * itself and work on its state. Posting results go out through a buffered channel that is exposed
 * as postingEvent.
 */
package app.upload3

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.crashlytics.CrashReporter
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.upload4.AddHashtag
import app.upload4.RetryUpload
import app.upload4.SearchQueryEvent
import app.upload4.ShowFeedInVoteError
import app.upload4.ShowFeedWinnerError
import app.upload4.StartUploadVideo
import app.upload4.UpdateAccessType
import app.upload4.UpdateHashTagState
import app.upload4.UpdateHashtags
import app.upload4.UpdateThumbnail
import app.util2.launchInScope
import app.util2.launchInScopeFirst
import app.variable.VariableRepo
import app.video.ModifyVideoInfoUseCase
import app.video.SearchHashTagUseCase
import app.video.UploadVideoInfoUseCase
import app.video.UploadVideoSourceUseCase
import app.video.UploadVideoThumbnailUseCase
import app.video.VideoThumbnailFlowUseCase
import app.video.VideoUploadArgument
import app.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.UploadVideo
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class UploadViewModel @Inject constructor(
    val saveState: SavedStateHandle,
    val authLocalRepo: AuthLocalRepo,
    val variable: VariableRepo,
    val generateVideoThumbnail: VideoThumbnailFlowUseCase,
    val uploadVideoInfo: UploadVideoInfoUseCase,
    val uploadVideoSource: UploadVideoSourceUseCase,
    val uploadVideoThumbnail: UploadVideoThumbnailUseCase,
    val searchHashTag: SearchHashTagUseCase,
    val modifyVideoInfo: ModifyVideoInfoUseCase
) : BaseViewModel<Any>(0) {

    /**
     * Read from saved state on every access, so it survives process recreation; it is null when
     * the key was never set.
     */
    private val uploadArgument: UploadArgument?
        get() = saveState["SAVED_UPLOAD_ARG"]

    private val modifyFeed: FeedEntity?
        get() = saveState["SAVED_MODIFY_FEED"]

    /**
     * True only once a feed is stored under SAVED_MODIFY_FEED, either by populateFromFeed or by
     * restored saved state.
     */
    private val isModifying
        get() = modifyFeed != null

    private var uploadVideo: UploadVideo? = null

    private var isDraft: Boolean = false

    private var filterType: String = "ALL"


    private var uploadJob: Job? = null

    private var hashtagSearchJob: Job? = null

    private var isUploading = false

    private var isPublishing = false

    private var isEditing = false

    private var thumbnailJob: Job? = null

    /**
     * Stays null until thumbnail generation succeeds or an UpdateThumbnail intent sets a bitmap.
     */
    private val thumbnailBitmapState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    private val  accessTypeState = MutableStateFlow(UploadAccessType.ALL)

    val hashtagListState: MutableStateFlow<List<HashtagEntity>> = MutableStateFlow(emptyList())

    val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    val isEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private val hashtagNamesState: MutableStateFlow<List<HashtagEntity>?> = MutableStateFlow(null)

    private val selectedHashtagsState: MutableStateFlow<List<String>?> = MutableStateFlow(null)

    val searchKeywordState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val descriptionState: MutableStateFlow<CharSequence?> = MutableStateFlow(null)

    val feedEntityState: MutableStateFlow<List<FeedEntity?>?> = MutableStateFlow(emptyList())

    private val contentCountState: MutableStateFlow<Int> = MutableStateFlow(0)

    private val hashtagCountState: MutableStateFlow<Int> = MutableStateFlow(0)

    val thumbnailBitmap = thumbnailBitmapState.asStateFlow()

    val hashtagList = hashtagListState.asStateFlow()

    val accessType = accessTypeState.asStateFlow()

    val description = descriptionState.asStateFlow()

    /**
     * Cold combined flow that emits the sum only while it is collected; for example, 3 content and
     * 2 hashtag counts give 5.
     */
    private val countState = combine(contentCountState, hashtagCountState) { p0: Int, p1: Int ->
        p0 + p1
    }

    /**
     * Buffered, so sends rarely suspend; because postingEvent uses receiveAsFlow, each event
     * reaches only one collector.
     */
    val postingEventChannel: Channel<PostUploadAction> = Channel(Channel.BUFFERED)

    val postingEvent: Flow<PostUploadAction> = postingEventChannel.receiveAsFlow()

    override suspend fun processIntent(intent: Any) {
        // Intents of any other type fall through and are ignored.
        when(intent){
            is UpdateAccessType -> accessTypeState.value = intent.accessType
            is UpdateHashtags -> launchInScope { UpdateHashtagsJob(this@UploadViewModel, intent.hashtags)() }
            is StartUploadVideo -> handleUploadVideo(intent.allowSave, intent.allowReply)
            is SearchQueryEvent -> {
                val query = intent.query
                // The description follows every query, null included, before any hashtag check
                // runs.
                descriptionState.value = query
                if (query != null) {
                    // Cancelling the earlier search makes sure only the latest query can change
                    // the hashtag state.
                    hashtagSearchJob?.cancel()
                    hashtagSearchJob = launchInScope {
                        val searchKeyword = query.toString()
                        // A query ending in '@' sends no effect at all, so the hashtag UI keeps
                        // whatever state it had.
                        val lastChar = searchKeyword.lastOrNull()
                        if (lastChar != '@') {
                            val hasHashtag = searchKeyword.contains('#')
                            // This takes the text before the first '#': "hello#" gives "hello",
                            // and "#tag" gives "".
                            val hashtag = searchKeyword.split("#").firstOrNull()
                            // Every code point of the keyword has to be a letter or a digit
                            var isLetterOrDigitOnly = false
                            if (hashtag != null) {
                                isLetterOrDigitOnly = true
                                var index = 0
                                while (index < hashtag.length) {
                                    // Stepping by code point and charCount keeps a surrogate pair
                                    // together as one character for the check.
                                    val codePoint = Character.codePointAt(hashtag, index)
                                    if (!Character.isLetterOrDigit(codePoint)) {
                                        isLetterOrDigitOnly = false
                                        break
                                    }
                                    index += Character.charCount(codePoint)
                                }
                            }
                            // For "hello#", the part "hello" is not blank, ends in '#' and
                            // contains '#', so this is true; for "a b#c", the space fails the
                            // check and the last char is 'c', so it is false.
                            val shouldShow = hashtag != null && hashtag.isNotBlank() &&
                                    (lastChar == '#' || isLetterOrDigitOnly) && hasHashtag

                            // Sent for both outcomes, so the UI hides the hashtag list as readily
                            // as it shows it.
                            sendEffect(UpdateHashTagState(shouldShow))

                            if (shouldShow) {
                                // When nothing is shown, the previous keyword is left in place.
                                searchKeywordState.value = hashtag
                            }
                        }
                    }
                }
            }

            is AddHashtag -> {
                val hashtag = intent.entity
                launchInScope { AddHashtagJob(this@UploadViewModel, hashtag)() }
            }

            is UpdateThumbnail -> thumbnailBitmapState.value = intent.bitmap
            is RetryUpload -> {
                // Retry and start upload share thumbnailJob, so this cancels a running upload or
                // retry before the new one starts.
                thumbnailJob?.cancel()
                thumbnailJob = launchInScopeFirst { RetryUploadJob(this@UploadViewModel)() }
            }

        }
    }

    /**
     * Analytics are tracked only when an upload argument exists; each missing boolean editor flag
     * is reported as false.
     */
    override fun onStart() {
        uploadArgument?.let {
            AnalyticsEvent.Companion.trackEditor(
                Analytics(
                    (authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                    it.analyticEditor?.soundId,
                    it.analyticEditor?.effectId,
                    it.analyticEditor?.sticker ?: false,
                    it.analyticEditor?.filterId,
                    it.analyticEditor?.text ?: false,
                    it.analyticEditor?.cutSegment ?: false,
                    it.analyticEditor?.cutRatio,
                    it.analyticEditor?.cutDelete ?: false,
                    it.analyticEditor?.cutMirror ?: false,
                    it.analyticEditor?.cutRotate ?: false,
                    it.analyticEditor?.cutSpeed
                )
            )
        }
        launchInScopeFirst {
            // The upload argument's video path takes precedence over the modified feed's thumbnail
            var uri = modifyFeed?.smallThumbnailUrl
            uploadArgument?.let { uri = it.videoPath }
            // With neither a video path nor a modified feed thumbnail, no thumbnail is generated.
            if (uri == null) return@launchInScopeFirst
            // ThumbnailStartJob runs in onStart before the first value, catch ends the flow on
            // failure without changing state, and only Success results update the bitmap.
            generateVideoThumbnail(VideoUploadArgument(isModifying, uri))
                .onStart {
                    ThumbnailStartJob(this@UploadViewModel)()
                }.catch {

                }.onEach { uiState ->
                    when (uiState) {
                        is UploadUiState.Success -> {
                            // An empty success list leaves the current bitmap unchanged.
                            val data = uiState.data.getOrNull(0) ?: return@onEach
                            thumbnailBitmapState.update {
                                data
                            }
                        }

                        else -> {}
                    }
                }.collect {

                }
        }

        // Started alongside the thumbnail work and runs independently of it.
        launchInScopeFirst {
            HashtagSearchJob(this@UploadViewModel)()
        }
    }

    /**
     * Cancelling before relaunching allows at most one upload or retry job on thumbnailJob.
     */
    private fun handleUploadVideo(allowSave: Boolean, allowReply: Boolean){
        thumbnailJob?.cancel()
        thumbnailJob = launchInScopeFirst {
            StartUploadJob(this@UploadViewModel, allowSave, allowReply)()
        }
    }

    fun getDescriptionText(): String {
        val value = descriptionState.value
        // Blank text is treated as no description, so "  " and null both give "".
        return if (value != null && !value.isBlank()) value.toString() else ""
    }

    /**
     * Error codes "1004" and "1002" each send their own error effect and run UploadRejectedJob,
     * then return without crash reporting.
     */
    fun handleUploadError(e: Throwable?) {
        if (e is ResponseException) {
            when (e.errorCode) {
                "1004" -> {
                    sendEffect(ShowFeedInVoteError.INSTANCE)
                    launchInScopeFirst {
                        UploadRejectedJob(this@UploadViewModel)()
                    }
                    return
                }

                "1002" -> {
                    sendEffect(ShowFeedWinnerError.INSTANCE)
                    launchInScopeFirst {
                        UploadRejectedJob(this@UploadViewModel)()
                    }
                    return
                }
            }
        }
        // Every other failure, including a null error, is recorded with a fallback throwable and
        // then handled by UploadFailedJob.
        CrashReporter.recordError(
            "VEUploadIssue",
            e ?: Throwable("emitUploadFailed")
        )
        launchInScopeFirst {
            UploadFailedJob(this@UploadViewModel)()
        }
    }


    fun populateFromFeed(feedEntity: FeedEntity){
        // Storing the feed in saved state is what makes isModifying true and gives thumbnail
        // generation its source.
        saveState["SAVED_MODIFY_FEED"] = feedEntity
        // The comparison ignores case: "none" maps to PRIVATE, "friend" maps to FRIEND, and any
        // other view type maps to ALL.
        this.accessTypeState.value = when (feedEntity.viewType.lowercase()) {
            "NONE".lowercase() -> UploadAccessType.PRIVATE
            "FRIEND".lowercase() -> UploadAccessType.FRIEND
            else -> UploadAccessType.ALL
        }
        this.descriptionState.value = (feedEntity.content)
        this.hashtagNamesState.value = (feedEntity.hashTagList)
        // A feed with no hashtag list leaves the selected names null rather than empty.
        this.selectedHashtagsState.value = (feedEntity.hashTagList?.map { it.name })
    }

}
