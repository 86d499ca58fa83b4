/*
 * Holds twenty Koin module bodies, DECLARATION_0 to DECLARATION_19, each a ModuleDeclaration
 * lambda that registers definitions only when it is applied to a Module; reading the field alone
 * registers nothing. Most entries pass a prepared definition from DefinitionFactory,
 * FactoryDefinition, ModuleFactories, ServiceFactory, KoinDefinitions or the view model factories
 * to the app.di helpers, under the type named in angle brackets. The rest build instances inline
 * with Koin's single, factory and viewModel. Inside those lambdas, get() is resolved by the
 * parameter's type only when an instance is requested. So a definition may depend on a type
 * registered later or in another loaded module; a type registered nowhere fails at that request,
 * not at startup.
 */
package app.di2

import app.ar.EffectFileFlow
import app.ar.EffectListFlow as ArEffectListFlow
import app.ar.EffectLoaderFlow
import app.ar.VideoFrameFlow
import app.block.BlockViewModel
import app.channel.ChannelCollectionLoader
import app.channel.ChannelListItemsMapper
import app.channel.ChannelListMerger
import app.channel.ChannelUrlFilter
import app.channel.CreateGroupChannelTask
import app.channel.MyChannelListLoader
import app.channel.ProfileStatusFlow
import app.chat.collection.CreateMessageCollectionTask
import app.chat.collection.DeleteMessageTask
import app.chat.collection.FileMessageSender
import app.chat.collection.LoadNextTask
import app.chat.collection.LoadPreviousTask
import app.chat.collection.ResendMessageTask
import app.chat.collection.TextMessageSender
import app.continuations.DeleteFeedUseCase
import app.continuations.GetFeedListByIdUseCase
import app.continuations.GetFollowListUseCase
import app.continuations.GetRecentListUseCase
import app.continuations.GetRecommendListUseCase
import app.continuations.LikeFeedUseCase
import app.continuations.UnLikeFeedUseCase
import app.di.SecondaryViewModelFactories
import app.di.ViewModelFactories
import app.di.factoryBy
import sendbird.connect.ConnectSendbirdFlow
import app.di.singleBy
import app.di.viewModelBy
import app.dispatch.MusicControllerViewModel
import app.editor.assets.ColorSwatchFlow
import app.editor.assets.FontTypefaceFlow
import app.editor.timeline.EffectListFlow as TimelineEffectListFlow
import app.editor.timeline.ThumbnailFrameFlow
import app.editor.timeline.TimedEffectsFlow
import app.editor.timeline.TimelinePageFlow
import app.feed.FeedReplyUseCase
import app.feed.FeedViewTimeUseCase
import app.feed.LikedProfilesFlow
import app.feed.TaggedProfilesFlow
import app.flow.chain.ChainHead
import app.flow.chain.ChainRunner
import app.flow.chain.ChainSource
import app.flow.continuations.MarketingPopupInfoFlow
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.PostMarketingPopupFlow
import app.flow.continuations.SystemPushFlow
import app.images.flow.LutPreviewFlow
import app.images.flow.LutThumbnailFlow
import app.main.flow.MainViewModel
import app.notification2.NotificationSettingViewModel
import app.notification3.NotificationPermissionViewModel
import app.paging.GetPublicFeedsUseCase
import app.paging.HashTagFeedFlow
import app.paging.LikedFeedFlow
import app.paging.PrivateFeedFlow
import app.playback.PlayerPrepareTask
import app.playback.PlaylistLoader
import app.postfeed.PostFeedViewModel
import app.privacy.jobs.PrivacyViewModel
import app.profile.continuation.CollectHost
import app.profile.continuation.FlowHost
import app.profile.continuation.GetInboxDataUseCase
import app.profile.continuation.SingleHost
import app.profile.follow.AcceptFollowingUseCase
import app.profile.follow.ApplyForCreatorUseCase
import app.profile.follow.BlockProfileUseCase
import app.profile.follow.CheckNicknameFlow
import app.profile.follow.DeleteAvatarAction
import app.profile.follow.GetFeedPageAction
import app.profile.follow.GetFeedUrlUseCase
import app.profile.follow.GetFollowersUseCase
import app.profile.follow.GetFollowingsFlow
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.ReportProfileUseCase
import app.profile.follow.RequestFollowInboxUseCase
import app.profile.follow.SendOtpFlow
import app.profile.follow.UnBlockProfileUseCase
import app.profile.follow.UpdateBirthDayAction
import app.profile.follow.UpdateNicknameFlow
import app.profile.follow.UpdateProfileNameUseCase
import app.profile.follow.UpdateProfileUrlsUseCase
import app.profile.follow.UpdateUserGenderUseCase
import app.profile.follow.UpdateUserIntroduceUseCase
import app.profile.follow.UploadAvatarFlow
import app.profile.follow.VerifyOtpFlow
import app.profile.follow2.RequestFollowProfileUseCase
import app.profile.load.CreateRemoteStickerFlow
import app.profile.load.CreateStickerFlow
import app.profile.load.EmojiSearchFlow
import app.profile.load.GifSearchFlow
import app.profile.load.StickerSearchFlow
import app.qna.write.WriteQnaViewModel
import app.recommend2.RecommendUserFlow
import app.slideshow.LatestGalleryThumbnailFlow
import app.sound.ClearIxdeRenUseCase
import app.sound.GenerateSoundWaveformUseCase
import app.sound.IxdeRenChecker
import app.sound.IxdeRenFlow
import app.sound.IxdeRenUpdater
import app.sound.RecommendSoundsFlow
import app.sound.SaveSoundToLocalUseCase
import app.sound.SoundCategoriesFlow
import app.sound.SoundSearchUseCase
import app.sound.SoundWaveformRepository
import app.sound.SoundsByCategoryFlow
import app.sound.UpdateIxdeRenUseCase
import app.sound.WaveformBuilder
import app.trimming.VideoPlayerViewModel
import app.wallet.PointWalletViewModel
import app.webview.WebViewViewModel
import com.fenriro.sdk.playback.PlayerType
import emoji.EmojiHelper
import io.ixteto.base.bottomsheet.BaseBindingBottomSheetViewModel
import io.ixteto.base.fragment.BaseBindingFragmentViewModel
import mellevio.ArEffectLoader
import org.koin.android.ext.koin.androidContext
import app.channel.HideOrDeleteChannelUseCase
import app.channel.LoadMoreUseCase
import app.channel.timestamp.TimeStampRepository
import app.channel.timestamp.TimeStampRepositoryImpl
import app.channel.usecase.GetTimeStampUseCase
import app.channel.usecase.SaveTimeStampUseCase
import app.messaging.PushTriggerDefaultHandler
import app.messaging.PushTriggerOffHandler
import chat.ChatViewModel
import chat.DeletePendingMessagesTask
import chat.FileInfoUseCase
import chat.ProfileStatusFlow2
import chat2.ChatChannelsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import report.ReportViewModel
import sound.mapping.MappingPresenter
import ui.mccsearch.ChooseMccViewModel
import ui.violation.action.ModifyVideoInfoAction

/**
 * The declarations of the twenty feature modules that ProviderKey builds (FeatureModule1 to
 * FeatureModule20): the definitions of DefinitionFactory, FactoryDefinition, ModuleFactories,
 * ServiceFactory, the module factories, KoinDefinitions and the view model factories, each under
 * the type that the code looks up.
 */
object ModuleDeclarations {
    /**
     * Only ChannelListItemsMapper goes through singleBy in this block; the six sound and IxdeRen
     * entries use factoryBy. The pairing of each type with its DefinitionFactory member is fixed
     * only by these lines, and the member names do not follow the types they serve. Go by the type
     * argument when tracing what a lookup returns.
     */
    @JvmField
    val DECLARATION_0: ModuleDeclaration = {
        singleBy<ChannelListItemsMapper>(DefinitionFactory.sessionDefinition)
        factoryBy<GenerateSoundWaveformUseCase>(DefinitionFactory.repositoryDefinition)
        factoryBy<IxdeRenChecker>(DefinitionFactory.connectionDefinition)
        factoryBy<IxdeRenUpdater>(DefinitionFactory.syncDefinition)
        factoryBy<IxdeRenFlow>(DefinitionFactory.profileDefinition)
        factoryBy<ClearIxdeRenUseCase>(DefinitionFactory.accountDefinition)
        factoryBy<UpdateIxdeRenUseCase>(DefinitionFactory.messageDefinition)
    }

    /**
     * Eight factoryBy entries for the LUT, timeline, player-preparation and gallery-thumbnail
     * types. TimelineEffectListFlow is the import alias for app.editor.timeline.EffectListFlow. It
     * keeps that class apart from app.ar.EffectListFlow, which is registered as ArEffectListFlow
     * in DECLARATION_8. Because the two are distinct classes, Koin keys them separately.
     */
    @JvmField
    val DECLARATION_1: ModuleDeclaration = {
        factoryBy<LutThumbnailFlow>(DefinitionFactory.chatDefinition)
        factoryBy<LutPreviewFlow>(DefinitionFactory.contactDefinition)
        factoryBy<TimelineEffectListFlow>(DefinitionFactory.groupDefinition)
        factoryBy<TimelinePageFlow>(DefinitionFactory.mediaDefinition)
        factoryBy<PlayerPrepareTask>(DefinitionFactory.cacheDefinition)
        factoryBy<ThumbnailFrameFlow>(DefinitionFactory.storageDefinition)
        factoryBy<TimedEffectsFlow>(DefinitionFactory.preferenceDefinition)
        factoryBy<LatestGalleryThumbnailFlow>(DefinitionFactory.notificationDefinition)
    }

    /**
     * Eight more factoryBy entries, covering fonts, colour swatches, sticker, GIF and emoji
     * search, sticker creation and PlaylistLoader. They take the remaining theme, search and
     * sticker members of DefinitionFactory, so no member of it is reused between blocks so far.
     */
    @JvmField
    val DECLARATION_2: ModuleDeclaration = {
        factoryBy<FontTypefaceFlow>(DefinitionFactory.themeDefinition)
        factoryBy<ColorSwatchFlow>(DefinitionFactory.searchDefinition)
        factoryBy<StickerSearchFlow>(DefinitionFactory.stickerDefinition)
        factoryBy<GifSearchFlow>(DefinitionFactory.stickerPackDefinition)
        factoryBy<CreateStickerFlow>(DefinitionFactory.stickerCacheDefinition)
        factoryBy<CreateRemoteStickerFlow>(DefinitionFactory.stickerSyncDefinition)
        factoryBy<EmojiSearchFlow>(DefinitionFactory.stickerUsageDefinition)
        factoryBy<PlaylistLoader>(DefinitionFactory.stickerSearchDefinition)
    }

    /**
     * EmojiHelper and sticker.StickerHelper go through singleBy, the rest through factoryBy. The
     * three chain types, ChainRunner, ChainSource and ChainHead, are registered one by one. A
     * definition that asks for one of them gets that entry only, never one of the other two.
     * RecommendSoundsFlow takes DefinitionFactory's defaultDefinition.
     */
    @JvmField
    val DECLARATION_3: ModuleDeclaration = {
        singleBy<EmojiHelper>(DefinitionFactory.draftDefinition)
        // The sticker images' helper that StickerRepoImpl looks up.
        singleBy<sticker.StickerHelper>(DefinitionFactory.attachmentDefinition)
        factoryBy<ChainRunner>(DefinitionFactory.playerDefinition)
        factoryBy<ChainSource>(DefinitionFactory.subscriptionDefinition)
        factoryBy<ChainHead>(DefinitionFactory.billingDefinition)
        factoryBy<RecommendSoundsFlow>(DefinitionFactory.defaultDefinition)
    }

    /**
     * From here the definitions come from FactoryDefinition. SoundWaveformRepository is the
     * block's only singleBy entry. GetWaveFormAdapterData is built inline. Koin's factory gives a
     * new instance on every request. androidContext() returns the Context registered when Koin
     * started and throws if none was registered. get() fills its second argument by type when the
     * instance is created.
     */
    @JvmField
    val DECLARATION_4: ModuleDeclaration = {
        factoryBy<SoundCategoriesFlow>(FactoryDefinition.veUserFactory)
        factoryBy<SoundsByCategoryFlow>(FactoryDefinition.veSessionFactory)
        factoryBy<SoundSearchUseCase>(FactoryDefinition.veTokenFactory)
        singleBy<SoundWaveformRepository>(FactoryDefinition.settingsFactory)
        factoryBy<SaveSoundToLocalUseCase>(FactoryDefinition.contextRepoFactory)
        factoryBy<WaveformBuilder>(FactoryDefinition.prefsFactory)
        factory { usecase.GetWaveFormAdapterData(androidContext(), get()) }
        factoryBy<GetPublicFeedsUseCase>(FactoryDefinition.profileLoaderFactory)
    }

    /**
     * Seven factoryBy entries for liked, private and tagged feeds, liked profiles, feed lookup by
     * id, feed deletion and the feed page action. All come from FactoryDefinition, each paired
     * with one member.
     */
    @JvmField
    val DECLARATION_5: ModuleDeclaration = {
        factoryBy<LikedFeedFlow>(FactoryDefinition.profileCacheFactory)
        factoryBy<PrivateFeedFlow>(FactoryDefinition.profileFetchFactory)
        factoryBy<LikedProfilesFlow>(FactoryDefinition.feedItemFactory)
        factoryBy<GetFeedListByIdUseCase>(FactoryDefinition.feedListFactory)
        factoryBy<DeleteFeedUseCase>(FactoryDefinition.feedReplyFactory)
        factoryBy<TaggedProfilesFlow>(FactoryDefinition.feedHeaderFactory)
        factoryBy<GetFeedPageAction>(FactoryDefinition.profileViewFactory)
    }

    /**
     * Seven factoryBy entries for reporting a profile, replying to, liking and unliking a feed,
     * its URL, its view time and the recent list. Each is again one FactoryDefinition member.
     */
    @JvmField
    val DECLARATION_6: ModuleDeclaration = {
        factoryBy<ReportProfileUseCase>(FactoryDefinition.vocFactory)
        factoryBy<FeedReplyUseCase>(FactoryDefinition.feedSummaryFactory)
        factoryBy<LikeFeedUseCase>(FactoryDefinition.feedDetailFactory)
        factoryBy<UnLikeFeedUseCase>(FactoryDefinition.feedRepliesFactory)
        factoryBy<GetFeedUrlUseCase>(FactoryDefinition.emptyStateFactory)
        factoryBy<FeedViewTimeUseCase>(FactoryDefinition.feedRankedFactory)
        factoryBy<GetRecentListUseCase>(FactoryDefinition.feedSearchFactory)
    }

    /**
     * The last four FactoryDefinition entries: user recommendation, the recommend and follow
     * lists, and the hashtag feed flow.
     */
    @JvmField
    val DECLARATION_7: ModuleDeclaration = {
        factoryBy<RecommendUserFlow>(FactoryDefinition.recommendFactory)
        factoryBy<GetRecommendListUseCase>(FactoryDefinition.feedBookmarkFactory)
        factoryBy<GetFollowListUseCase>(FactoryDefinition.feedLikeFactory)
        factoryBy<HashTagFeedFlow>(FactoryDefinition.feedDefaultFactory)
    }

    /**
     * ModuleFactories members are chosen by name, not in sequence, so FACTORY_0 serves PlayerType
     * here while later blocks use numbers out of order. PlayerType is the only singleBy entry.
     * GalleryViewModel goes through Koin's viewModel. Koin hands it to Android's ViewModel store,
     * so one instance is kept per owner and survives configuration changes. It takes only the
     * startup Context.
     */
    @JvmField
    val DECLARATION_8: ModuleDeclaration = {
        singleBy<PlayerType>(ModuleFactories.FACTORY_0)
        factoryBy<EffectFileFlow>(ModuleFactories.FACTORY_2)
        factoryBy<ArEffectListFlow>(ModuleFactories.FACTORY_3)
        factoryBy<EffectLoaderFlow>(ModuleFactories.FACTORY_4)
        // The camera's effect clearing (CameraViewModel's clearCameraEffectUseCase); it was not declared.
        factoryBy<ar.EffectClearFlow>(ModuleFactories.FACTORY_5)
        factoryBy<ArEffectLoader>(ModuleFactories.FACTORY_6)
        factoryBy<VideoFrameFlow>(ModuleFactories.FACTORY_7)
        factoryBy<app.slideshow.ExportUriFlow>(ModuleFactories.FACTORY_8)
        // The gallery picker's view model (the camera's and the editor's gallery button); it was not declared.
        viewModel { gallery.picker.GalleryViewModel(androidContext()) }
    }

    /**
     * The channel and message-collection types. ConnectSendbirdFlow takes FACTORY_19 between
     * FACTORY_9 and FACTORY_10. When adding an entry, check that the chosen factory number is not
     * already bound to another type in DECLARATION_9 to DECLARATION_11.
     */
    @JvmField
    val DECLARATION_9: ModuleDeclaration = {
        factoryBy<ProfileStatusFlow>(ModuleFactories.FACTORY_9)
        factoryBy<ConnectSendbirdFlow>(ModuleFactories.FACTORY_19)
        factoryBy<CreateGroupChannelTask>(ModuleFactories.FACTORY_10)
        factoryBy<CreateMessageCollectionTask>(ModuleFactories.FACTORY_11)
        factoryBy<TextMessageSender>(ModuleFactories.FACTORY_14)
        factoryBy<LoadPreviousTask>(ModuleFactories.FACTORY_15)
    }

    /**
     * Five factoryBy entries for paging forward, file sending, resending, deleting messages and
     * loading the user's own channel list. They use FACTORY_16, 18, 21, 22 and 23.
     */
    @JvmField
    val DECLARATION_10: ModuleDeclaration = {
        factoryBy<LoadNextTask>(ModuleFactories.FACTORY_16)
        factoryBy<FileMessageSender>(ModuleFactories.FACTORY_18)
        factoryBy<ResendMessageTask>(ModuleFactories.FACTORY_21)
        factoryBy<DeleteMessageTask>(ModuleFactories.FACTORY_22)
        factoryBy<MyChannelListLoader>(ModuleFactories.FACTORY_23)
    }

    /**
     * Mixes factoryBy with inline Koin definitions. TimeStampRepository is a single, created on
     * first request and then shared, and it is registered under the interface type. A lookup must
     * therefore ask for TimeStampRepository, not TimeStampRepositoryImpl.
     * PushTriggerDefaultHandler takes no dependencies, and ProfileStatusFlow2 takes one resolved
     * by type. Both are new on each request.
     */
    @JvmField
    val DECLARATION_11: ModuleDeclaration = {
        factoryBy<ChannelCollectionLoader>(ModuleFactories.FACTORY_24)
        factoryBy<ChannelListMerger>(ModuleFactories.FACTORY_26)
        factoryBy<ChannelUrlFilter>(ModuleFactories.FACTORY_27)
        // The chat screens' use cases and view models (ChatDetailActivity, ChatChannelsActivity).
        single<TimeStampRepository> { TimeStampRepositoryImpl(get()) }
        factoryBy<GetTimeStampUseCase>(ModuleFactories.FACTORY_12)
        factoryBy<SaveTimeStampUseCase>(ModuleFactories.FACTORY_13)
        factoryBy<FileInfoUseCase>(ModuleFactories.FACTORY_17)
        factoryBy<DeletePendingMessagesTask>(ModuleFactories.FACTORY_20)
        factoryBy<LoadMoreUseCase>(ModuleFactories.FACTORY_25)
        factoryBy<HideOrDeleteChannelUseCase>(ModuleFactories.FACTORY_28)
        factoryBy<PushTriggerOffHandler>(ModuleFactories.FACTORY_29)
        factory { PushTriggerDefaultHandler() }
        factory { ProfileStatusFlow2(get()) }
        viewModel {
            // Twenty-one positional get() calls, each resolved by the type of the matching
            // constructor parameter. Adding or removing a constructor parameter needs the same
            // change here. Two parameters of one type both receive that type's single definition.
            // Any parameter type left unregistered fails only when a screen first asks for this
            // view model.
            ChatViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // The export screen's tracker (ExportViewModel's definition looks it up).
        factory { export2.ExportTracking() }
        // The chat user-selection screen (ChatSelectionActivity).
        factory { app.usersearch.SearchUser(get()) }
        viewModel { app.search4.SearchViewModel(get(), get(), get(), get()) }
        viewModel {
            // Twelve get() calls for ChatChannelsViewModel's constructor, resolved by type when
            // the view model is first created for an owner. The count must match the constructor's
            // parameter count.
            ChatChannelsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
    }

    /**
     * ServiceFactory members back these eight factoryBy entries, chosen by name, as in the blocks
     * above. The two inbox view models are built inline with twelve and nine get() calls. Their
     * constructor parameters must all have types registered in some loaded module.
     */
    @JvmField
    val DECLARATION_12: ModuleDeclaration = {
        factoryBy<SystemPushFlow>(ServiceFactory.notificationCoordinator)
        factoryBy<CollectHost>(ServiceFactory.emptyStateProvider)
        factoryBy<GetInboxDataUseCase>(ServiceFactory.defaultLoader)
        factoryBy<FlowHost>(ServiceFactory.settingsLoader)
        factoryBy<RequestFollowInboxUseCase>(ServiceFactory.profileUpdater)
        factoryBy<SingleHost>(ServiceFactory.idleHandler)
        factoryBy<AcceptFollowingUseCase>(ServiceFactory.profileReader)
        factoryBy<RefuseFollowRequestAction>(ServiceFactory.profileWriter)
        // The inbox screens' view models (InboxMainActivity, InboxRequestFollowActivity: ViewModelInitializer 16, 17).
        viewModel { app.inbox.InboxViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { inbox.FollowingRequestInboxViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }

    /**
     * Six factoryBy entries for marketing push and popup flows, blocking and unblocking a profile,
     * and the followers list, all from ServiceFactory.
     */
    @JvmField
    val DECLARATION_13: ModuleDeclaration = {
        factoryBy<MarketingPushFlow>(ServiceFactory.notificationReader)
        factoryBy<MarketingPopupInfoFlow>(ServiceFactory.notificationMarker)
        factoryBy<PostMarketingPopupFlow>(ServiceFactory.notificationSender)
        factoryBy<BlockProfileUseCase>(ServiceFactory.settingsStore)
        factoryBy<UnBlockProfileUseCase>(ServiceFactory.settingsSyncer)
        factoryBy<GetFollowersUseCase>(ServiceFactory.avatarLoader)
    }

    /**
     * UpdateUserIntroduceUseCase is built inline with one get(), so it does not depend on any
     * ServiceFactory member. The other seven entries stay on ServiceFactory members, with names
     * that do not follow their types.
     */
    @JvmField
    val DECLARATION_14: ModuleDeclaration = {
        factoryBy<ApplyForCreatorUseCase>(ServiceFactory.profileCache)
        factoryBy<UpdateProfileNameUseCase>(ServiceFactory.authSession)
        // The introduction screen's save (IntroduceViewModel); nothing registered it.
        factory { UpdateUserIntroduceUseCase(get()) }
        factoryBy<CheckNicknameFlow>(ServiceFactory.loginHandler)
        factoryBy<UpdateProfileUrlsUseCase>(ServiceFactory.logoutHandler)
        factoryBy<VerifyOtpFlow>(ServiceFactory.tokenRefresher)
        factoryBy<UpdateNicknameFlow>(ServiceFactory.passwordResetter)
        factoryBy<RequestFollowProfileUseCase>(ServiceFactory.profileImageUploader)
    }

    /**
     * The last six ServiceFactory entries: birthday update, OTP sending, avatar upload and
     * deletion, followings list and gender update.
     */
    @JvmField
    val DECLARATION_15: ModuleDeclaration = {
        factoryBy<UpdateBirthDayAction>(ServiceFactory.signUpHandler)
        factoryBy<SendOtpFlow>(ServiceFactory.verificationSender)
        factoryBy<UploadAvatarFlow>(ServiceFactory.accountLinker)
        factoryBy<DeleteAvatarAction>(ServiceFactory.googleSignIn)
        factoryBy<GetFollowingsFlow>(ServiceFactory.profileSyncer)
        factoryBy<UpdateUserGenderUseCase>(ServiceFactory.guestSession)
    }

    /**
     * Twenty-two factory entries given only a definition value written without a qualifier. Koin
     * registers each under the return type inferred from that definition. The type a caller must
     * look up is therefore set where the value is declared, not here, and each lookup builds a new
     * instance.
     */
    @JvmField
    val DECLARATION_16: ModuleDeclaration = {
        factory(definition = authStore)
        factory(definition = profileStore)
        factory(definition = vocPresenter)
        factory(definition = draftCache)
        factory(definition = settingsCache)
        factory(definition = profileLoader)
        factory(definition = profileSyncer)
        factory(definition = profileSyncWorker)
        factory(definition = profileReader)
        factory(definition = authSyncer)
        factory(definition = profileCacheReader)
        factory(definition = defaultCache)
        factory(definition = regionLocal)
        factory(definition = regionRemote)
        factory(definition = regionMapper)
        factory(definition = searchIndexer)
        factory(definition = secureKeyStore)
        factory(definition = secureCipher)
        factory(definition = secureVault)
        factory(definition = searchHistory)
        factory(definition = searchResults)
        factory(definition = tokenGate)
    }

    /**
     * Nineteen factory entries from KoinDefinitions. As in DECLARATION_16, each registers under
     * the type its definition returns, and each request builds a new instance. Changing a
     * definition's return type changes what callers must look up.
     */
    @JvmField
    val DECLARATION_17: ModuleDeclaration = {
        factory(definition = KoinDefinitions.searchResultsFactory)
        factory(definition = KoinDefinitions.settingsStore)
        factory(definition = KoinDefinitions.settingsSyncStore)
        factory(definition = KoinDefinitions.settingsPrefsStore)
        factory(definition = KoinDefinitions.veStateHolder)
        factory(definition = KoinDefinitions.sessionController)
        factory(definition = KoinDefinitions.helperObject)
        factory(definition = KoinDefinitions.veTracker)
        factory(definition = KoinDefinitions.thumbnailResolver)
        factory(definition = KoinDefinitions.configNotifier)
        factory(definition = KoinDefinitions.stateSync)
        factory(definition = KoinDefinitions.veSession)
        factory(definition = KoinDefinitions.feedLoader)
        factory(definition = KoinDefinitions.walletQueue)
        // The total points (FancTotalPointFlow) that the home's points view model takes.
        factory(definition = KoinDefinitions.walletSession)
        factory(definition = KoinDefinitions.statusBarSettingDefault)
        factory(definition = KoinDefinitions.uiNotifyController)
        factory(definition = KoinDefinitions.channelBridge)
        // The profile search's flow (ProfileSearchViewModel's).
        factory(definition = KoinDefinitions.searchCacheFactory)
    }

    /**
     * Pairs each view model type with a ViewModelFactories function reference. Both
     * app.settings.SettingsViewModel and app.deleteaccount.SettingsViewModel appear, fully
     * qualified. Koin keys by class, so they do not collide. ModifyVideoInfoAction is a factory,
     * not a view model, despite its factory's source. SoundEmitter uses the startup Context, and
     * the inline view models take their arguments by type.
     */
    @JvmField
    val DECLARATION_18: ModuleDeclaration = {
        viewModelBy<VideoPlayerViewModel>(ViewModelFactories::createVideoPlayerViewModel)
        viewModelBy<PostFeedViewModel>(ViewModelFactories::createPostFeedViewModel)
        factoryBy<ModifyVideoInfoAction>(ViewModelFactories::createModifyVideoInfoAction)
        viewModelBy<PointWalletViewModel>(ViewModelFactories::createPointWalletViewModel)
        // The benefits tab, its mission page, the level page and the FANC and TV code screens.
        viewModel { app.benefits.BenefitsViewModel(get()) }
        viewModel { ui.mission.WeeklyStatsViewModel(get(), get(), get()) }
        factory { app.feed8.LevelInfoHandler(get()) }
        // The points popup's today's and day-maximum watch-to-earn points (WteViewModel).
        factory { app.points.MaxWtePointCollector(get()) }
        factory { app.points.TodayWtePointCollector(get()) }
        viewModel { creator.level.LevelViewModel(get(), get()) }
        viewModel { otp.FanCOtpViewModel(get(), get()) }
        viewModel { app.otp.OtpViewModel(get(), get()) }
        viewModelBy<BaseBindingFragmentViewModel>(ViewModelFactories::createBaseBindingFragmentViewModel)
        viewModelBy<app.main.flow.MainFlowViewModel>(ViewModelFactories::createMainViewModel)
        viewModelBy<BaseBindingBottomSheetViewModel>(ViewModelFactories::createBaseBindingBottomSheetViewModel)
        viewModelBy<WebViewViewModel>(ViewModelFactories::createWebViewViewModel)
        viewModelBy<MusicControllerViewModel>(ViewModelFactories::createMusicControllerViewModel)
        viewModelBy<BlockViewModel>(ViewModelFactories::createBlockViewModel)
        viewModelBy<PrivacyViewModel>(ViewModelFactories::createPrivacyViewModel)
        viewModelBy<NotificationSettingViewModel>(ViewModelFactories::createNotificationSettingViewModel)
        viewModelBy<ChooseMccViewModel>(ViewModelFactories::createChooseMccViewModel)
        viewModelBy<ReportViewModel>(ViewModelFactories::createReportViewModel)
        viewModelBy<WriteQnaViewModel>(ViewModelFactories::createWriteQnaViewModel)
        viewModelBy<NotificationPermissionViewModel>(ViewModelFactories::createNotificationPermissionViewModel)
        viewModelBy<account.linking.LoginViewModel>(ViewModelFactories::createLinkingViewModel)
        viewModelBy<region.RegionSelectionViewModel>(ViewModelFactories::createChannelListCallback)
        viewModelBy<app.notification3.SplashViewModel>(ViewModelFactories::createNotificationStatusViewModel)
        viewModelBy<language.LanguageViewModel>(ViewModelFactories::createLanguageSettingViewModel)
        viewModelBy<help.HelpSettingViewModel>(ViewModelFactories::createHelpViewModel)
        viewModelBy<app.creator.CreatorViewModel>(ViewModelFactories::createCreatorViewModel)
        // The FAQ screen's list (CreatorViewModel's GetFAQUseCase).
        factory { app.sound.flow.SoundEmitter(androidContext()) }
        viewModelBy<app.maintenance.MaintenanceViewModel>(ViewModelFactories::createMaintenanceViewModel)
        viewModelBy<app.settings.SettingsViewModel>(ViewModelFactories::createAccountViewModel)
        viewModelBy<app.deleteaccount.SettingsViewModel>(ViewModelFactories::createDeleteAccountViewModel)
        viewModelBy<app.profile.delete.DeleteAccountViewModel>(ViewModelFactories::createDeleteConfirmViewModel)
        viewModelBy<sound.library.CalendarViewModel>(ViewModelFactories::createSoundLibraryViewModel)
        // The music tab of the music picker and celpick's first tab.
        viewModelBy<app.sound2.MusicMainViewModel>(ViewModelFactories::createMusicMainViewModel)
        viewModel { app.search.pick.SearchCandidatesViewModel(get(), get(), get(), get()) }
    }

    /**
     * SecondaryViewModelFactories backs the first four view models. Everything after them is
     * inline, with arguments resolved by type. LoginPhoneViewModel and SignUpViewModel take the
     * startup Context first and then four and seven get() calls. PresenterFactory is passed as the
     * whole hashtag-grid view model definition. authGate and the KoinDefinitions members register
     * under their own return types.
     */
    @JvmField
    val DECLARATION_19: ModuleDeclaration = {
        viewModelBy<MappingPresenter>(SecondaryViewModelFactories::createMappingPresenter)
        viewModelBy<MainViewModel>(SecondaryViewModelFactories::createSecureStorageViewModel)
        viewModelBy<app.qna.ui.QnaViewModel>(SecondaryViewModelFactories::createCookieSettingViewModel)
        viewModelBy<app.home2.HomeViewModel>(SecondaryViewModelFactories::createHomeViewModel)
        // The sign-in screens' view models and the sign-in steps that no definition file names.
        viewModel { login.LoginViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { app.login.phone.LoginPhoneViewModel(androidContext(), get(), get(), get()) }
        viewModel { io.ixteto.ui.v2.authentication.signup.SignUpViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
        factory { app.auth.login.LineSignInUseCase(get()) }
        // The wallet's flows beside the two that WalletDefinitions registers.
        factory { wallet.FancAuthCodeFlow(get()) }
        factory { wallet.PointHistoryTypesFlow(get()) }
        factory { wallet.BrireRiaFlow(get()) }
        // The phone-link check that the app view model takes (ViewModelDefinition looks it up as ProfileSyncAction).
        factory { app.profile.follow.PhoneProviderCheckFlow() }
        // The other user's profile screen (OtherProfileFragment) and the search browser's profile tab.
        viewModel {
            // The startup Context plus sixteen get() calls, in constructor order. Each get() takes
            // the single definition registered for its parameter's type, so the list must grow or
            // shrink with the constructor.
            app.profile.sync.OtherProfileViewModel(
                androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(),
            )
        }
        viewModel { app.profile.search.ProfileSearchViewModel(get()) }
        // The celeb pick's third tab (past winners).
        factory { usecase.GetTodayCreators(get()) }
        viewModel { search.pick3rd.PickViewModel(get(), get()) }
        // The celeb pick's second tab (today's winner).
        factory(definition = KoinDefinitions.searchHistoryFactory)
        viewModel { app.profile.actions.ProfileViewModel(get(), get(), get(), get(), get()) }
        // The celeb pick's detail screen (guide and vote history tabs).
        factory { app.editor.engine.ValbeTorUseCase(get()) }
        viewModel { io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel(get(), get()) }
        // The hashtag grid (HashTagVideoGridActivity's getViewModel) and its header's use cases (GetHashTagById/ByNameUseCase).
        factory { brireria.fetch.FeedHashtagCollector(get()) }
        factory { brireria.fetch.FeedHashtagNameCollector(get()) }
        viewModel(definition = app.hashtag.grid.PresenterFactory)
        // The search tab (SearchMainFragment): its view model and the two use cases it takes.
        factory(definition = KoinDefinitions.searchSuggestFactory)
        factory(definition = authGate)
        viewModel { search.main.SearchMainViewModel(get(), get(), get(), get()) }
        // The activity's navigator that BaseBindingFragment's screens share (getNavigator: back requests, messages).
        viewModel { viewmodel.NavigatorViewModel() }
        // The main screen's view model that the search tab (its activity's) and DeepLinkActivity take.
        viewModel { app.main.flow.MainViewModel2() }
        // The search browser (SearchBrowserActivity): history, keywords and the result tabs' query.
        viewModel { app.search.browser.SearchViewModel(get(), get(), get(), get(), get(), get()) }
        // Its result tabs (all, hashtags, sounds; the profile tab's is above) and their searches.
        factory(definition = KoinDefinitions.searchFilterFactory)
        factory(definition = KoinDefinitions.searchPagingFactory)
        viewModel { app.pages2.SearchViewModel(get()) }
        viewModel { app.hashtag.HashtagSearchViewModel(get()) }
        viewModel { aldatix.SoundSearchViewModel(get()) }
        // The editor's sticker layer (EditorMainViewModel's definition looks it up as FilterRepository).
        factory { preview.render.StickerEffectProcessor(androidContext()) }
    }
}
