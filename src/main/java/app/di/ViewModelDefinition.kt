/*
 * Provides Koin definition functions: one class acts as a two-argument function from a Scope and a
 * ParametersHolder to an object, and each companion constant fixes an index that picks what invoke
 * builds. On each call, the branch for that index looks up every constructor dependency in the
 * scope by class and takes the Android context from the scope where needed. Three indices also
 * read a SavedStateHandle from the call parameters. The only state is the immutable index, so one
 * instance can be invoked any number of times and builds a new object each time, while any sharing
 * between those objects is decided by what the scope returns.
 */
package app.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import androidx.lifecycle.SavedStateHandle
import feed.AppViewModel
import app.ar.EffectListFlow as ArEffectListFlow
import app.ar.EffectFileFlow
import app.ar.EffectLoaderFlow
import ar.EffectClearFlow as EffectPreviewFlow
import app.ar.VideoFrameFlow
import app.attendance.AttendanceViewModel
import app.attendance2.AttendanceListFlow as GetWeeklyAttendancesUseCase
import app.attendance2.AttendancePostFlow as PostAttendancesUseCase
import app.editprofile.avatar.EditProfileViewModel
import editprofile.BirthDayViewModel
import app.camera.CameraViewModel
import app.slideshow.LatestGalleryThumbnailFlow as CameraFrameFlow
import app.flow.chain.ChainRunner
import com.fenriro.sdk.export.data.ExportFlowManager
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator
import app.cookie.CookieLocalRepo
import dao.FeedViewTimeDao as FeedDataInserter
import app.profile.link.EditProfileLinkViewModel
import app.editprofile.name.EditProfileNameViewModel
import app.editor2.EditorViewModel
import app.editor.assets.ColorSwatchFlow
import app.editor.assets.FontTypefaceFlow
import app.editprofile.phone.EditProfilePhoneViewModel
import effect.timeline.EffectTimelineViewModel
import app.effects.VideoExporter as EffectsStore
import export2.ExportTracking as ExportRepository
import export2.ExportViewModel
import app.feed.FeedViewTimeUseCase
import app.feed.LikedProfilesFlow
import app.continuations.DeleteFeedUseCase
import app.continuations.GetFollowListUseCase as FeedLoadUseCase
import app.continuations.GetRecentListUseCase as FeedPagingFlow
import app.continuations.GetRecommendListUseCase as FeedRefreshFlow
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.profile.follow2.RequestFollowProfileUseCase
import app.pages.FollowersViewModel
import app.feed.viewmodel.FollowingsViewModel
import editor.trimmer.FrameHolder
import app.brisano.UploadBrisaNoViewModel
import profilegender.GenderViewModel
import app.home2.FeedLoader
import app.home2.FollowFeedViewModel as FeedViewModel
import app.home2.HomeViewModel
import org.koin.core.scope.Scope
import profile.introduce.IntroduceViewModel
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import kotlin.jvm.internal.Lambda
import app.feed.likedprofiles.LikedProfilesViewModel
import app.prefs2.AuthLocalRepo
import app.auth.login.FcmTokenUploader
import app.profile3.PersonalProfileViewModel as LoginViewModel
import app.flow.continuations.MarketingPopupInfoFlow
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.PostMarketingPopupFlow
import app.video.metadata.VideoMetadataStore
import app.nickname.EditProfileNickNameViewModel
import app.otp.verify.OtpViewModel
import org.koin.core.parameter.ParametersHolder
import app.playback.BitmapLoader
import app.playback.PlayerPrepareTask
import app.playback.PlaylistLoader
import app.points.MaxWtePointCollector
import app.points.TodayWtePointCollector
import app.stats.WteViewModel as PointSummaryViewModel
import app.profile.follow.CheckNicknameFlow as CheckNickNameUseCase
import app.profile.follow.DeleteAvatarAction
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.GetFollowersUseCase
import app.profile.follow.GetFollowingsFlow as GetFollowingsUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.PhoneProviderCheckFlow as ProfileSyncAction
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.RequestFollowInboxUseCase
import app.profile.follow.SendOtpFlow as SendOtpUseCase
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.UnreadMessageChecker
import app.profile.follow.UpdateBirthDayAction
import app.profile.follow.UpdateNicknameFlow as UpdateNicknameUseCase
import app.profile.follow.UpdateUserGenderUseCase as UpdateProfileGenderUseCase
import app.profile.follow.UpdateUserIntroduceUseCase as UpdateProfileIntroduceUseCase
import app.profile.follow.UpdateProfileNameUseCase
import app.profile.follow.UpdateProfileUrlsUseCase
import app.profile.follow.UploadAvatarFlow as UploadAvatarUseCase
import app.profile.follow.UserInfoLoader
import app.profile.follow.VerifyOtpFlow as VerifyOtpUseCase
import app.profile2.ProfileViewModel
import app.recommend2.RecommendUserFlow
import app.auth.link.RefreshUserUseCase
import app.session.AuthSession
import caching.prefs.SettingLocalRepository
import app.sound.GenerateSoundWaveformUseCase as SoundLoader
import app.profile.load.CreateRemoteStickerFlow
import app.profile.load.CreateStickerFlow
import app.profile.load.EmojiSearchFlow
import app.profile.load.GifSearchFlow
import app.profile.load.StickerSearchFlow
import app.feed4.StickerViewModel
import ui.ve.texteditor.TextEditorViewModel
import app.editor.timeline.EffectListFlow
import app.editor.timeline.ThumbnailFrameFlow
import app.editor.timeline.TimelinePageFlow
import app.upload3.UploadRepository
import screen.VideoPreviewViewModel
import app.video.ExoPlayerBinder
import app.video.SearchHashTagUseCase
import app.video.SearchProfilesUseCase
import app.video.ThumbnailFlow
import app.video.VideoThumbnailUploader
import app.video.VideoUploadUseCase
import app.video.VideoUploadUseCase2
import app.video.VideoUploadViewModel

/**
 * 의존성 정의 람다. index 값에 따라 해당 인스턴스를 생성한다.
 * 6번은 single 정의이고 나머지는 ViewModel 정의이다.
 */
class ViewModelDefinition(val index: Int) : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    companion object {
        @JvmField val EFFECT_TIMELINE = ViewModelDefinition(0)
        @JvmField val STICKER = ViewModelDefinition(1)
        @JvmField val TEXT_EDITOR = ViewModelDefinition(2)
        @JvmField val UPLOAD = ViewModelDefinition(3)
        /**
         * UPLOAD_FRIEND_TAG (index 4) builds UploadBrisaNoViewModel and UPLOAD (index 3) builds
         * UploadRepository, so go by the branch in invoke rather than the constant name.
         */
        @JvmField val UPLOAD_FRIEND_TAG = ViewModelDefinition(4)
        @JvmField val EDITOR = ViewModelDefinition(5)
        /**
         * Index 6 is the branch that constructs AppViewModel. Indices 11, 12, 14, 15, 16, 18 and
         * the else branch ask the scope for an AppViewModel instead of building one.
         */
        @JvmField val APP = ViewModelDefinition(6)
        @JvmField val VIDEO_PREVIEW = ViewModelDefinition(7)
        @JvmField val EXPORT = ViewModelDefinition(8)
        @JvmField val POINT_SUMMARY = ViewModelDefinition(9)
        @JvmField val HOME = ViewModelDefinition(10)
        @JvmField val FEED = ViewModelDefinition(11)
        @JvmField val FEED_LOADER = ViewModelDefinition(12)
        @JvmField val ATTENDANCE = ViewModelDefinition(13)
        @JvmField val PROFILE = ViewModelDefinition(14)
        @JvmField val FOLLOWERS = ViewModelDefinition(15)
        @JvmField val FOLLOWINGS = ViewModelDefinition(16)
        /**
         * VIDEO_METADATA builds VideoMetadataStore, and LOGIN (index 18) builds the class imported
         * under the alias LoginViewModel.
         */
        @JvmField val VIDEO_METADATA = ViewModelDefinition(17)
        @JvmField val LOGIN = ViewModelDefinition(18)
        @JvmField val EDIT_PROFILE_NAME = ViewModelDefinition(19)
        @JvmField val INTRODUCE = ViewModelDefinition(20)
        @JvmField val EDIT_PROFILE_LINK = ViewModelDefinition(21)
        @JvmField val GENDER = ViewModelDefinition(22)
        @JvmField val EDIT_PROFILE_PHONE = ViewModelDefinition(23)
        @JvmField val OTP = ViewModelDefinition(24)
        @JvmField val BIRTHDAY = ViewModelDefinition(25)
        @JvmField val EDIT_PROFILE = ViewModelDefinition(26)
        @JvmField val EDIT_PROFILE_NICKNAME = ViewModelDefinition(27)
        @JvmField val CAMERA = ViewModelDefinition(28)
        /**
         * LIKED_PROFILES has no explicit branch in invoke. Index 29 falls to the else branch,
         * which is also what any index outside 0 to 28 produces.
         */
        @JvmField val LIKED_PROFILES = ViewModelDefinition(29)
    }

    /**
     * Picks a branch by index and builds the object with named arguments, which Kotlin evaluates
     * in written order. Lookups therefore happen top to bottom, and the first one that throws
     * stops construction. Nothing here catches, so a failed lookup or a missing parameter
     * propagates to the caller of invoke. params is read only by indices 3, 4 and 7, and every
     * other branch ignores it. Example: index 13 makes exactly two scope lookups, for the
     * weekly-attendance and post-attendance types, and returns a new AttendanceViewModel.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (index) {
            // Context is resolved here by type through scope.get, while most other branches use
            // scope.androidContext().
            0 -> EffectTimelineViewModel(
                context = scope.get(null, Context::class, null),
                createEffectAdapterData = scope.get(null, EffectListFlow::class, null),
                createEffectFrameAdapterData = scope.get(null, TimelinePageFlow::class, null),
                loadEffectFrame = scope.get(null, ThumbnailFrameFlow::class, null),
            )

            // Five independent lookups, with no context and no parameters; each call returns a new
            // StickerViewModel built from whatever the scope returns for the search and create
            // types.
            1 -> StickerViewModel(
                getStickersUseCase = scope.get(null, StickerSearchFlow::class, null),
                getGifsUseCase = scope.get(null, GifSearchFlow::class, null),
                createLocalStickerUseCase = scope.get(null, CreateStickerFlow::class, null),
                createRemoteStickerUseCase = scope.get(null, CreateRemoteStickerFlow::class, null),
                getEmojisUseCase = scope.get(null, EmojiSearchFlow::class, null),
            )

            // Only the context comes from androidContext; the font and color flows are plain scope
            // lookups.
            2 -> TextEditorViewModel(
                context = scope.androidContext(),
                getTextFontAdapterData = scope.get(null, FontTypefaceFlow::class, null),
                getTextColorAdapterData = scope.get(null, ColorSwatchFlow::class, null),
            )

            // The caller must supply a SavedStateHandle as parameter 0, and it is read before any
            // scope lookup. UploadRepository also receives a VideoUploadViewModel resolved from
            // the scope. It also receives FrameHolder, which indices 5 and 28 request as well.
            3 -> UploadRepository(
                savedStateHandle = params.elementAt(0, SavedStateHandle::class),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                frameHolder = scope.get(null, FrameHolder::class, null),
                thumbnailFlow = scope.get(null, ThumbnailFlow::class, null),
                videoUploadUseCase2 = scope.get(null, VideoUploadUseCase2::class, null),
                videoUploadViewModel = scope.get(null, VideoUploadViewModel::class, null),
                videoThumbnailUploader = scope.get(null, VideoThumbnailUploader::class, null),
                searchHashTagUseCase = scope.get(null, SearchHashTagUseCase::class, null),
                videoUploadUseCase = scope.get(null, VideoUploadUseCase::class, null),
            )

            // Like index 3, this branch reads a SavedStateHandle from parameter 0 first. It also
            // resolves ExoPlayerBinder, which index 7 requests too.
            4 -> UploadBrisaNoViewModel(
                savedStateHandle = params.elementAt(0, SavedStateHandle::class),
                searchProfilesUseCase = scope.get(null, SearchProfilesUseCase::class, null),
                playerBinder = scope.get(null, ExoPlayerBinder::class, null),
            )

            // VideoGalleryResourceValidator is the only dependency here that is constructed
            // directly rather than looked up, so each invoke creates a new validator. As a result,
            // androidContext is called twice in this branch: once for the view model and once for
            // the validator.
            5 -> EditorViewModel(
                context = scope.androidContext(),
                timeline = scope.get(null, FrameHolder::class, null),
                player = scope.get(null, VideoPlayer::class, null),
                videoValidator = VideoGalleryResourceValidator(
                    context = scope.androidContext(),
                ),
                playerPreparer = scope.get(null, PlayerPrepareTask::class, null),
                videoAdder = scope.get(null, PlaylistLoader::class, null),
            )

            // Fourteen scope lookups, more than any other branch, with no context and no
            // parameters. FeedViewTimeDao is requested under its imported alias FeedDataInserter
            // and passed as dao. Other branches obtain AppViewModel by type from the scope, so
            // whether they receive the instance built here depends on how the scope registers it.
            6 -> AppViewModel(
                authUseCase = scope.get(null, AuthSession::class, null),
                authRepository = scope.get(null, AuthRepository::class, null),
                authLocalRepository = scope.get(null, AuthLocalRepo::class, null),
                sendFeedViewTimeUseCase = scope.get(null, FeedViewTimeUseCase::class, null),
                checkUnreadMessageUseCase = scope.get(null, UnreadMessageChecker::class, null),
                dao = scope.get(null, FeedDataInserter::class, null),
                sharedPref = scope.get(null, SecurePreferences::class, null),
                updateMarketingPushUseCase = scope.get(null, MarketingPushFlow::class, null),
                getMarketingPopupInfoUseCase = scope.get(null, MarketingPopupInfoFlow::class, null),
                postMarketingPopupInfoUseCase = scope.get(null, PostMarketingPopupFlow::class, null),
                pushTokenUseCase = scope.get(null, FcmTokenUploader::class, null),
                checkShouldLinkUseCase = scope.get(null, ProfileSyncAction::class, null),
                logoutUserUseCase = scope.get(null, LogoutUserUseCase::class, null),
                settingLocalRepo = scope.get(null, SettingLocalRepository::class, null),
            )

            // Unlike indices 3 and 4, which read parameter 0 inline, this branch binds it to a
            // local first. In those branches the handle is also the first named argument, so all
            // three read the parameter before any scope lookup.
            7 -> {
                // 파라미터를 컨텍스트보다 먼저 꺼낸다
                val savedStateHandle: SavedStateHandle = params.elementAt(0, SavedStateHandle::class)
                // ExoPlayerBinder is also requested by index 4, while BitmapLoader is requested
                // only here.
                VideoPreviewViewModel(
                    context = scope.androidContext(),
                    savedStateHandle = savedStateHandle,
                    exoPlayerBinder = scope.get(null, ExoPlayerBinder::class, null),
                    bitmapLoader = scope.get(null, BitmapLoader::class, null),
                )
            }

            // ExportFlowManager is a Fenriro SDK type and must be registered in the scope for this
            // branch to resolve.
            8 -> ExportViewModel(
                context = scope.androidContext(),
                exportTracking = scope.get(null, ExportRepository::class, null),
                exportManager = scope.get(null, ExportFlowManager::class, null),
                exportVideo = scope.get(null, EffectsStore::class, null),
            )

            // Pairs the two point collectors with AuthLocalRepo and GetProfileInfoUseCase.
            // GetProfileInfoUseCase is also requested by indices 14 and 18.
            9 -> PointSummaryViewModel(
                getMaxWtePointPerLevelUseCase = scope.get(null, MaxWtePointCollector::class, null),
                getTodayWtePointUseCase = scope.get(null, TodayWtePointCollector::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                getProfileInfoUseCase = scope.get(null, GetProfileInfoUseCase::class, null),
            )

            // The home feed's view model (app.home2.FollowViewModel) takes no dependencies; no context
            // or shared AppViewModel is pulled in.
            10 -> HomeViewModel(
            )

            // Shares its follow, like, feed-URL and delete dependencies with index 12. It differs
            // in resolving FeedLoadUseCase, RecommendUserFlow and RequestFollowInboxUseCase, where
            // index 12 resolves FeedPagingFlow and FeedRefreshFlow instead. AppViewModel comes
            // from the scope, not from a direct call to index 6.
            11 -> FeedViewModel(
                context = scope.androidContext(),
                getFollowingFeedUseCase = scope.get(null, FeedLoadUseCase::class, null),
                getRecommendCreatorsUseCase = scope.get(null, RecommendUserFlow::class, null),
                requestFollowInboxUseCase = scope.get(
                    null,
                    RequestFollowInboxUseCase::class,
                    null
                ),
                cookieLocalRepo = scope.get(null, CookieLocalRepo::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                appViewModel = scope.get(null, AppViewModel::class, null),
                requestFollowProfileUseCase = scope.get(
                    null,
                    RequestFollowProfileUseCase::class,
                    null
                ),
                deleteFollowProfileUseCase = scope.get(
                    null,
                    DeleteFollowRequestAction::class,
                    null
                ),
                unFollowProfileUseCase = scope.get(null, UnfollowProfileAction::class, null),
                likeFeedUseCase = scope.get(null, LikeFeedUseCase::class, null),
                unLikeFeedUseCase = scope.get(null, UnLikeFeedUseCase::class, null),
                getFeedUrlUseCase = scope.get(null, GetFeedUrlUseCase::class, null),
                deleteFeedUseCase = scope.get(null, DeleteFeedUseCase::class, null),
            )

            // Same shape as index 11 without the recommendation and inbox lookups, so a change to
            // the shared follow and like types usually means editing both branches in step.
            // FeedPagingFlow and FeedRefreshFlow are import aliases, passed as the recent and
            // recommend feed use cases.
            12 -> FeedLoader(
                context = scope.androidContext(),
                getRecentFeedUseCase = scope.get(null, FeedPagingFlow::class, null),
                getRecommendFeedUseCase = scope.get(null, FeedRefreshFlow::class, null),
                cookieLocalRepo = scope.get(null, CookieLocalRepo::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                appViewModel = scope.get(null, AppViewModel::class, null),
                requestFollowProfileUseCase = scope.get(
                    null,
                    RequestFollowProfileUseCase::class,
                    null
                ),
                deleteFollowProfileUseCase = scope.get(
                    null,
                    DeleteFollowRequestAction::class,
                    null
                ),
                unFollowProfileUseCase = scope.get(null, UnfollowProfileAction::class, null),
                likeFeedUseCase = scope.get(null, LikeFeedUseCase::class, null),
                unLikeFeedUseCase = scope.get(null, UnLikeFeedUseCase::class, null),
                getFeedUrlUseCase = scope.get(null, GetFeedUrlUseCase::class, null),
                deleteFeedUseCase = scope.get(null, DeleteFeedUseCase::class, null),
            )

            // Two lookups, both under import aliases for the attendance2 list and post flows, with
            // no context and no parameters.
            13 -> AttendanceViewModel(
                getWeeklyAttendancesUseCase = scope.get(null, GetWeeklyAttendancesUseCase::class, null),
                postAttendancesUseCase = scope.get(null, PostAttendancesUseCase::class, null),
            )

            // Three lookups: the profile-info use case, AppViewModel from the scope, and
            // AuthLocalRepo.
            14 -> ProfileViewModel(
                getProfileInfoUseCase = scope.get(null, GetProfileInfoUseCase::class, null),
                appViewModel = scope.get(null, AppViewModel::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
            )

            // Identical in shape to index 16 except for the first lookup, which is
            // GetFollowersUseCase here and GetFollowingsUseCase there. Both branches also take
            // RefuseFollowRequestAction, which no other branch requests.
            15 -> FollowersViewModel(
                getFollowersUseCase = scope.get(null, GetFollowersUseCase::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                requestFollowProfileUseCase = scope.get(null, RequestFollowProfileUseCase::class, null),
                unFollowProfileUseCase = scope.get(null, UnfollowProfileAction::class, null),
                deleteFollowProfileUseCase = scope.get(
                    null,
                    DeleteFollowRequestAction::class,
                    null
                ),
                refuseFollowingRequestUseCase = scope.get(
                    null,
                    RefuseFollowRequestAction::class,
                    null
                ),
                appViewModel = scope.get(null, AppViewModel::class, null),
            )

            // Mirror of index 15; GetFollowingsUseCase is the import alias for GetFollowingsFlow.
            16 -> FollowingsViewModel(
                getFollowingsUseCase = scope.get(null, GetFollowingsUseCase::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                requestFollowProfileUseCase = scope.get(null, RequestFollowProfileUseCase::class, null),
                unFollowProfileUseCase = scope.get(null, UnfollowProfileAction::class, null),
                deleteFollowProfileUseCase = scope.get(
                    null,
                    DeleteFollowRequestAction::class,
                    null
                ),
                refuseFollowingRequestUseCase = scope.get(
                    null,
                    RefuseFollowRequestAction::class,
                    null
                ),
                appViewModel = scope.get(null, AppViewModel::class, null),
            )

            // Takes the context, AuthLocalRepo and a ChainRunner; ChainRunner is requested only by
            // this branch.
            17 -> VideoMetadataStore(
                context = scope.androidContext(),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                chainRunner = scope.get(null, ChainRunner::class, null),
            )

            // Six lookups. They include ProfileSyncAction, which index 6 also requests, and
            // RefreshUserUseCase, which only this branch requests.
            18 -> LoginViewModel(
                appViewModel = scope.get(null, AppViewModel::class, null),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                getProfileInfoUseCase = scope.get(null, GetProfileInfoUseCase::class, null),
                getUserInfoUseCase = scope.get(null, UserInfoLoader::class, null),
                checkShouldLinkUseCase = scope.get(null, ProfileSyncAction::class, null),
                refreshFirebaseAuthUseCase = scope.get(null, RefreshUserUseCase::class, null),
            )

            // Indices 19 through 27 each resolve one or two update, OTP, nickname or avatar types,
            // and none of them takes a context or parameters.
            19 -> EditProfileNameViewModel(
                updateProfileNameUseCase = scope.get(null, UpdateProfileNameUseCase::class, null),
            )

            // UpdateProfileIntroduceUseCase is the import alias for UpdateUserIntroduceUseCase.
            20 -> IntroduceViewModel(
                updateProfileIntroduceUseCase = scope.get(
                    null,
                    UpdateProfileIntroduceUseCase::class,
                    null
                ),
            )

            21 -> EditProfileLinkViewModel(
                updateProfileUrlsUseCase = scope.get(null, UpdateProfileUrlsUseCase::class, null),
            )

            // UpdateProfileGenderUseCase is the import alias for UpdateUserGenderUseCase.
            22 -> GenderViewModel(
                updateProfileGenderUseCase = scope.get(
                    null,
                    UpdateProfileGenderUseCase::class,
                    null
                ),
            )

            // Requests the same SendOtpUseCase type as index 24, so both view models receive
            // whatever the scope returns for that type.
            23 -> EditProfilePhoneViewModel(
                sendOTPUseCase = scope.get(null, SendOtpUseCase::class, null),
            )

            // Resolves the send type first and then VerifyOtpUseCase, which is the import alias
            // for VerifyOtpFlow.
            24 -> OtpViewModel(
                sendOTPUseCase = scope.get(null, SendOtpUseCase::class, null),
                validateOTPUseCase = scope.get(null, VerifyOtpUseCase::class, null),
            )

            // UpdateBirthDayAction is requested only by this branch.
            25 -> BirthDayViewModel(
                updateProfileBirthdayUseCase = scope.get(null, UpdateBirthDayAction::class, null),
            )

            // Avatar upload and avatar removal come from two separate lookups, and no other branch
            // requests either type.
            26 -> EditProfileViewModel(
                uploadAvatarUseCase = scope.get(null, UploadAvatarUseCase::class, null),
                removeAvatarUseCase = scope.get(null, DeleteAvatarAction::class, null),
            )

            // Both dependencies are import aliases for flows in app.profile.follow:
            // CheckNicknameFlow for the check and UpdateNicknameFlow for the update.
            27 -> EditProfileNickNameViewModel(
                checkNickNameUseCase = scope.get(null, CheckNickNameUseCase::class, null),
                updateNicknameUseCase = scope.get(null, UpdateNicknameUseCase::class, null),
            )

            // Eleven arguments: the Android context plus ten scope lookups. FrameHolder is passed
            // as variableStore and is also requested by indices 3 and 5. Several parameters
            // receive types imported under aliases, such as EffectPreviewFlow for
            // clearCameraEffectUseCase and SoundLoader for saveSoundToLocalUseCase. Check the
            // import list before changing which type a parameter receives.
            28 -> CameraViewModel(
                appContext = scope.androidContext(),
                authRepo = scope.get(null, AuthLocalRepo::class, null),
                veRepo = scope.get(null, VideoSoundRepository::class, null),
                variableStore = scope.get(null, FrameHolder::class, null),
                getLatestPictureBitmapUseCase = scope.get(null, CameraFrameFlow::class, null),
                applyCameraFilter = scope.get(null, EffectFileFlow::class, null),
                applyCameraBeautyUseCase = scope.get(null, ArEffectListFlow::class, null),
                applyCameraArUseCase = scope.get(null, EffectLoaderFlow::class, null),
                clearCameraEffectUseCase = scope.get(null, EffectPreviewFlow::class, null),
                getPreviousThumbnailUseCase = scope.get(null, VideoFrameFlow::class, null),
                saveSoundToLocalUseCase = scope.get(null, SoundLoader::class, null),
            )

            else -> LikedProfilesViewModel(
                getFeedLikedProfilesUseCase = scope.get(null, LikedProfilesFlow::class, null),
                requestFollowProfileUseCase = scope.get(
                    null,
                    RequestFollowProfileUseCase::class,
                    null
                ),
                unFollowProfileUseCase = scope.get(null, UnfollowProfileAction::class, null),
                deleteFollowRequestUseCase = scope.get(
                    null,
                    DeleteFollowRequestAction::class,
                    null
                ),
                authLocalRepo = scope.get(null, AuthLocalRepo::class, null),
                appViewModel = scope.get(null, AppViewModel::class, null),
            )
        }
}
