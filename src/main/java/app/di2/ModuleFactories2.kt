/*
 * Top-level factory lambdas in the shape Koin uses for a definition: each takes a Scope and a
 * ParametersHolder and builds one new instance. Constructor arguments are filled with s.get(), and
 * Kotlin infers the requested type from the matching constructor parameter, so lookup is by type
 * and the val name plays no part. Every lambda ignores the ParametersHolder, so parameters
 * supplied at injection time never reach these constructors.
 */
package app.di2

import sendbird.connect.UnblockUserAction as DraftCache
import sendbird.connect.BlockUserAction as SettingsCache
import app.editor.engine.BannerFlow
import app.editor.engine.PlayFeedFlow
import app.editor.engine.SearchHistoryLoader
import app.editor.engine.SearchHistorySaver
import app.editor.engine.SearchKeywordsClearer
import app.editor.engine.SearchPageListFlow
import app.editor.engine.SearchPickSaver
import app.editor.engine.SearchPickStatusFlow
import engine.SearchCursor
import engine.SearchSuggest
import engine.SecureTokenStore
import app.editor.engine.SoundSearchFlow
import app.editor.engine.VoteCandidateFlow
import app.editor.engine.VoteInfoFlow
import app.profile.follow.ReportVocUseCase as AuthStore
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetProfileByNicknameUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.GetProfileUrlUseCase
import follow.PlainHelper
import app.profile.follow.PostPrivateProfileAction
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.UnreadMessageChecker
import app.profile.follow.UserInfoLoader
import app.profile.follow.ReportVocFlow as VocPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.region.CountryListUseCase
import app.region.ProvinceListUseCase
import app.region.RegionUseCase

// ===== profile =====
val authStore:            (Scope, ParametersHolder) -> AuthStore              ={s,_ -> AuthStore(s.get())}
/**
 * One s.get() means a single constructor argument, resolved from the scope each time the lambda
 * runs. If the scope has no matching definition, Koin throws at resolution time rather than when
 * the module loads.
 */
val profileStore:   (Scope, ParametersHolder) -> UnreadMessageChecker ={s,_ -> UnreadMessageChecker(s.get())}
/**
 * Built with no arguments, so the Scope goes unused and the instance depends on nothing in the
 * container.
 */
val plainHelper:      (Scope, ParametersHolder) -> PlainHelper         ={s,_ -> PlainHelper()}
val profileLoader: (Scope, ParametersHolder) -> PostPrivateProfileAction ={s,_ -> PostPrivateProfileAction(s.get())}
/**
 * Two s.get() calls resolve in constructor-parameter order, and each type is inferred on its own,
 * so the two arguments can be different types.
 */
val profileSyncer:(Scope, ParametersHolder) -> DeleteFollowRequestAction={s,_ -> DeleteFollowRequestAction(s.get(), s.get())}
val vocPresenter:(Scope, ParametersHolder) -> VocPresenter             ={s,_ -> VocPresenter(s.get())}
val profileSyncWorker:     (Scope, ParametersHolder) -> UnfollowProfileAction ={s,_ -> UnfollowProfileAction(s.get(), s.get())}
val profileReader:     (Scope, ParametersHolder) -> GetProfileInfoUseCase   ={s,_ -> GetProfileInfoUseCase(s.get())}
val authSyncer:     (Scope, ParametersHolder) -> UserInfoLoader   ={s,_ -> UserInfoLoader(s.get(), s.get())}
val profileCacheReader:(Scope, ParametersHolder) -> GetProfileByNicknameUseCase ={s,_ -> GetProfileByNicknameUseCase(s.get())}
val defaultCache:(Scope, ParametersHolder) -> GetProfileUrlUseCase      ={s,_ -> GetProfileUrlUseCase()}

/**
 * DraftCache and SettingsCache are import aliases for the sendbird.connect action classes, so
 * these two build those types with no arguments.
 */
val draftCache:(Scope, ParametersHolder) -> DraftCache ={s,_ -> DraftCache()}
val settingsCache:             (Scope, ParametersHolder) -> SettingsCache ={s,_ -> SettingsCache()}
/**
 * Each region lambda resolves exactly one dependency, whose type comes from that use case's
 * constructor.
 */
val regionLocal:(Scope, ParametersHolder) -> CountryListUseCase          ={s,_->CountryListUseCase(s.get())}
val regionRemote:         (Scope, ParametersHolder) -> ProvinceListUseCase                ={s,_->ProvinceListUseCase(s.get())}
val regionMapper:       (Scope, ParametersHolder) -> RegionUseCase                      ={s,_->RegionUseCase(s.get())}

// ===== browse =====
internal val searchIndexer:    (Scope, ParametersHolder) -> SoundSearchFlow          ={s,_ -> SoundSearchFlow(s.get())}
/**
 * Three type-inferred s.get() calls fill three constructor parameters. The next three lambdas
 * repeat this shape, each resolving its own arguments independently.
 */
val secureTokenStore:      (Scope, ParametersHolder) -> SecureTokenStore ={s,_ -> SecureTokenStore(s.get(), s.get(), s.get())}
internal val secureKeyStore: (Scope, ParametersHolder) -> SearchHistoryLoader={s,_ -> SearchHistoryLoader(s.get(), s.get(), s.get())}
internal val secureCipher:       (Scope, ParametersHolder) -> SearchKeywordsClearer  ={s,_ -> SearchKeywordsClearer(s.get(), s.get(), s.get())}
val secureVault:        (Scope, ParametersHolder) -> SearchHistorySaver ={s,_ -> SearchHistorySaver(s.get(), s.get(), s.get())}
internal val searchHistory:     (Scope, ParametersHolder) -> PlayFeedFlow              ={s,_ -> PlayFeedFlow(s.get())}
val searchSuggest:        (Scope, ParametersHolder) -> SearchSuggest         ={s,_ -> SearchSuggest(s.get())}
internal val searchResults:      (Scope, ParametersHolder) -> BannerFlow                ={s,_ -> BannerFlow(s.get())}
/**
 * A fresh SearchPickStatusFlow is built on every resolution, and its three dependencies are looked
 * up again each time.
 */
val authGate:        (Scope, ParametersHolder) -> SearchPickStatusFlow    ={s,_ -> SearchPickStatusFlow(s.get(), s.get(), s.get())}
internal val tokenGate:       (Scope, ParametersHolder) -> SearchPickSaver            ={s,_ -> SearchPickSaver(s.get(), s.get())}
val searchFilter:    (Scope, ParametersHolder) -> VoteCandidateFlow         ={s,_ -> VoteCandidateFlow(s.get(), s.get())}
val searchPager:            (Scope, ParametersHolder) -> VoteInfoFlow          ={s,_ -> VoteInfoFlow(s.get())}
/**
 * SearchCursor and SearchSuggest come from the engine package, not app.editor.engine, but they are
 * resolved from the scope in the same way.
 */
val searchCursor:     (Scope, ParametersHolder) -> SearchCursor           ={s,_ -> SearchCursor(s.get())}
val searchRanker:    (Scope, ParametersHolder) -> SearchPageListFlow   ={s,_ -> SearchPageListFlow(s.get())}
