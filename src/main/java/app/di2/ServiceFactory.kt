/*
 * Builds one of thirty objects for a Koin scope, chosen by the integer index fixed when each
 * ServiceFactory is created. Each instance is a two-argument function from a Scope and a
 * ParametersHolder, so it can serve as a definition lambda. On each call, invoke resolves the
 * chosen class's constructor dependencies from the scope by class alone and returns a new object.
 * The params argument is never read. Any index without its own branch falls through to the else
 * branch and builds GuestSession.
 */
package app.di2

import app.profile.continuation.CollectHost
import app.profile.continuation.FlowHost
import app.profile.continuation.GetInboxDataUseCase
import app.profile.continuation.SingleHost
import feed.AppViewModel
import app.flow.continuations.MarketingPopupInfoFlow
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.PostMarketingPopupFlow
import app.flow.continuations.SystemPushFlow
import app.points.MaxWtePointCollector
import app.points.TodayWtePointCollector
import app.profile.follow.UploadAvatarFlow as AccountLinker
import app.profile.follow.AcceptFollowingUseCase
import app.profile.follow.GetFollowersUseCase as AvatarLoader
import app.profile.follow.BlockProfileUseCase
import app.profile.follow.ApplyForCreatorUseCase as CreatorsViewModel
import app.profile.follow.DeleteAvatarAction
import app.profile.follow.UpdateUserGenderUseCase as GuestSession
import app.profile.follow.CheckNicknameFlow as LoginHandler
import app.profile.follow.UpdateNicknameFlow as PasswordResetter
import app.profile.follow.GetFollowingsFlow as ProfileSyncer
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.RequestFollowInboxUseCase
import app.profile.follow.VerifyOtpFlow as TokenRefresher
import app.profile.follow.UnBlockProfileUseCase
import app.profile.follow.UpdateBirthDayAction
import app.profile.follow.UpdateProfileNameUseCase
import app.profile.follow.UpdateProfileUrlsUseCase
import app.profile.follow.SendOtpFlow as VerificationSender
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.notification.NotificationApi
import io.ixteto.data.repo.point.PointApi
import io.ixteto.data.repo.profile.ProfileApi
import io.ixteto.data.repo.search.SearchRepository
import io.ixteto.data.repo.setting.SettingRepository
import kotlin.jvm.internal.Lambda
import sendbird.connect.SearchProfilesFlow as SearchHistory
import sendbird.connect.BlockUserAction as SettingsCache
import sendbird.connect.UnblockUserAction as SettingsSyncer
import org.koin.core.scope.Scope
import app.prefs2.AuthLocalRepo
import org.koin.core.parameter.ParametersHolder
import app.profile.follow2.RequestFollowProfileUseCase
import org.koin.android.ext.koin.androidContext

/**
 * Factory definitions; [index] selects which object [invoke] builds from the scope's dependencies.
 */
class ServiceFactory(val index: Int) : Lambda<Any?>(2),
    Function2<Scope, ParametersHolder, Any?> {

    /**
     * Holds one shared instance per index, 0 through 29, with no gaps or repeats. Only the index
     * decides what gets built, not the property name: profileUpdater holds 4, which builds
     * RequestFollowInboxUseCase.
     */
    companion object {
        val notificationCoordinator = ServiceFactory(0)
        val emptyStateProvider = ServiceFactory(1)
        val defaultLoader = ServiceFactory(2)
        val settingsLoader = ServiceFactory(3)
        val profileUpdater = ServiceFactory(4)
        val idleHandler = ServiceFactory(5)
        val profileReader = ServiceFactory(6)
        val profileWriter = ServiceFactory(7)
        val notificationReader = ServiceFactory(8)
        val notificationMarker = ServiceFactory(9)
        val notificationSender = ServiceFactory(10)
        val pointReader = ServiceFactory(11)
        val pointWriter = ServiceFactory(12)
        val settingsStore = ServiceFactory(13)
        val settingsSyncer = ServiceFactory(14)
        val avatarLoader = ServiceFactory(15)
        val profileCache = ServiceFactory(16)
        val searchHistory = ServiceFactory(17)
        val authSession = ServiceFactory(18)
        val loginHandler = ServiceFactory(19)
        val logoutHandler = ServiceFactory(20)
        val tokenRefresher = ServiceFactory(21)
        val passwordResetter = ServiceFactory(22)
        val profileImageUploader = ServiceFactory(23)
        val signUpHandler = ServiceFactory(24)
        val verificationSender = ServiceFactory(25)
        val accountLinker = ServiceFactory(26)
        val googleSignIn = ServiceFactory(27)
        val profileSyncer = ServiceFactory(28)
        /**
         * Index 29 has no branch of its own in invoke; it reaches the else branch, as would any
         * unlisted index such as 30 or -1.
         */
        val guestSession = ServiceFactory(29)
    }

    /**
     * The result is typed Any?, so the caller must know which class the index yields. Every
     * resolve call passes null for both the qualifier and the parameters, so each dependency is
     * the scope's unqualified definition of that class. If the scope cannot supply one, the
     * failure leaves invoke and no object is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Because index is a constructor value and never changes, a given instance takes the same
        // branch on every call.
        return when (index) {
            // Arguments are resolved left to right, AuthLocalRepo before NotificationApi, matching
            // the constructor's parameter order.
            0 -> SystemPushFlow(scope.resolve(null, AuthLocalRepo::class, null), scope.resolve(null, NotificationApi::class, null))
            // Indices 1, 2 and 5 build objects with no constructor arguments, so the scope is not
            // consulted for them.
            1 -> CollectHost()
            2 -> GetInboxDataUseCase()
            3 -> FlowHost(scope.resolve(null, AuthLocalRepo::class, null))
            // AppViewModel is taken from the same scope, so whether it is shared or new depends on
            // how the scope defines it, not on this factory.
            4 -> RequestFollowInboxUseCase(scope.resolve(null, ProfileApi::class, null), scope.resolve(null, AppViewModel::class, null))
            5 -> SingleHost()
            6 -> AcceptFollowingUseCase(scope.resolve(null, ProfileApi::class, null))
            7 -> RefuseFollowRequestAction(scope.resolve(null, ProfileApi::class, null))
            8 -> MarketingPushFlow(scope.resolve(null, NotificationApi::class, null))
            9 -> MarketingPopupInfoFlow(scope.resolve(null, NotificationApi::class, null))
            10 -> PostMarketingPopupFlow(scope.resolve(null, NotificationApi::class, null))
            11 -> MaxWtePointCollector(scope.resolve(null, PointApi::class, null))
            12 -> TodayWtePointCollector(scope.resolve(null, PointApi::class, null))
            // Takes four dependencies; the third is SettingsCache here, while index 14 passes
            // SettingsSyncer in that position.
            13 -> BlockProfileUseCase(scope.resolve(null, SettingRepository::class, null), scope.resolve(null, AuthLocalRepo::class, null), scope.resolve(null, SettingsCache::class, null), scope.resolve(null, AppViewModel::class, null))
            // Mirrors index 13 except for the class built and the third argument.
            14 -> UnBlockProfileUseCase(scope.resolve(null, SettingRepository::class, null), scope.resolve(null, AuthLocalRepo::class, null), scope.resolve(null, SettingsSyncer::class, null), scope.resolve(null, AppViewModel::class, null))
            15 -> AvatarLoader(scope.resolve(null, ProfileApi::class, null))
            16 -> CreatorsViewModel(scope.resolve(null, ProfileApi::class, null))
            17 -> SearchHistory(scope.resolve(null, SearchRepository::class, null))
            // Indices 18 through 22 each take only AuthRepository; swapping two of these branches
            // would still compile but would change which object a definition yields.
            18 -> UpdateProfileNameUseCase(scope.resolve(null, AuthRepository::class, null))
            19 -> LoginHandler(scope.resolve(null, AuthRepository::class, null))
            20 -> UpdateProfileUrlsUseCase(scope.resolve(null, AuthRepository::class, null))
            21 -> TokenRefresher(scope.resolve(null, AuthRepository::class, null))
            22 -> PasswordResetter(scope.resolve(null, AuthRepository::class, null))
            // The Android context is taken from the scope on every invocation.
            23 -> RequestFollowProfileUseCase(scope.androidContext(), scope.resolve(null, ProfileApi::class, null), scope.resolve(null, AppViewModel::class, null))
            // Index 24 skips the pattern of 23 and needs only AuthRepository.
            24 -> UpdateBirthDayAction(scope.resolve(null, AuthRepository::class, null))
            25 -> VerificationSender(scope.resolve(null, AuthRepository::class, null))
            // The context comes second here, after the repository, while index 23 passes it first.
            26 -> AccountLinker(scope.resolve(null, AuthRepository::class, null), scope.androidContext())
            27 -> DeleteAvatarAction(scope.resolve(null, AuthRepository::class, null))
            // Index 28 is the last explicit branch; every index above it goes to the else branch.
            28 -> ProfileSyncer(scope.resolve(null, ProfileApi::class, null))
            else -> GuestSession(scope.resolve(null, AuthRepository::class, null))
        }
    }
}
