/*
 * Adapts the definition modules' calls to the constructors of the use cases, flows, sessions and
 * view models they register: each function builds one instance from its arguments and returns it,
 * holding no state. Because the modules pass named arguments, the parameter names here must match
 * theirs. Only AuthSession changes the order of its arguments; every other function passes them
 * straight through.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.prefs2.AuthLocalRepo
import caching.prefs.SettingLocalRepository
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.benefits.attendance.AttendanceRepository
import io.ixteto.data.repo.benefits.event.EventRepository
import io.ixteto.data.repo.benefits.mission.WatchingTimeDataSource
import io.ixteto.data.repo.etc.ExternalDataSource
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.data.repo.linkprovider.LinkProviderApi
import io.ixteto.data.repo.maintenance.MaintenanceApi
import io.ixteto.data.repo.s3cookie.CookieRepository
import io.ixteto.data.repo.setting.SettingRepository
import io.ixteto.data.repo.wallet.WalletRepository

/*
 * The definition modules (FactoryDefinitions, WalletDefinitions) build their classes with named
 * arguments whose names, and at times whose order, differ from the constructors' own. Each
 * function here takes the arguments under the modules' names and hands them to the constructor of
 * the class that the module's import names.
 */

internal fun SignInUseCase(authRepository: AuthRepository) = app.auth.login.CreateFirebaseUserUseCase(authRepository)

internal fun GetSettingAuthOtpFlow(settingRepository: SettingRepository) =
    setting.usecase.GetSettingAuthOtpFlow(settingRepository)

/**
 * Reorders the arguments: the AuthRepository goes second and the AuthLocalRepo third, the reverse
 * of their order here, while the Application stays first.
 */
internal fun AuthSession(application: Application, localRepository: AuthLocalRepo, repository: AuthRepository) =
    app.session.AuthSession(application, repository, localRepository)

internal fun CreateUserAction(mainRepo: AuthRepository) = auth.signup.CreateUserAction(mainRepo)

internal fun LoginUseCase(mainRepo: AuthRepository, localRepo: AuthLocalRepo) = app.auth.login.LoginUseCase(mainRepo, localRepo)

internal fun FcmTokenUploader(mainRepo: AuthRepository, authLocalRepo: AuthLocalRepo) =
    app.auth.login.FcmTokenUploader(mainRepo, authLocalRepo)

/**
 * Passes the Context, the AuthRepository and the AuthLocalRepo in order; the result is the
 * LogoutUserUseCase that the account settings view model adapter takes.
 */
internal fun LogoutUserUseCase(context: Context, mainRepo: AuthRepository, authLocalRepo: AuthLocalRepo) =
    io.ixteto.domain.usecases.auth.LogoutUserUseCase(context, mainRepo, authLocalRepo)

internal fun SocialLoginUseCase(repository: AuthRepository) = app.auth.login.KakaoSignInUseCase(repository)

internal fun CanUploadFeedFlow(dataSource: FeedApi) = app.feed.CanUploadFeedFlow(dataSource)

/**
 * Builds the flow that the maintenance view model adapter takes, from the maintenance API and the
 * setting repository.
 */
internal fun MaintenanceInfoFlow(dataSource: MaintenanceApi, settingLocalRepository: SettingLocalRepository) =
    app.maintenance.flow.MaintenanceInfoFlow(dataSource, settingLocalRepository)

internal fun ExternalUseCase(dataSource: ExternalDataSource) = network.request.RemoteRequestHandler(dataSource)

/**
 * Returns a CookieHolder, the type that the splash view model adapter receives as
 * notificationRepository.
 */
internal fun CookieUseCase(repository: CookieRepository) = feature.cookie.CookieHolder(repository)

/**
 * This function and the next both wrap the same LinkProviderApi type, and the account linking
 * adapter takes both results.
 */
internal fun FetchLinkProviderUseCase(dataSource: LinkProviderApi) = app.auth.link.FetchLinkProviderUseCase(dataSource)

internal fun ChangeProviderUseCase(dataSource: LinkProviderApi) = app.auth.link.ChangeProviderUseCase(dataSource)

internal fun MissionUseCase(dataSource: WatchingTimeDataSource) = app.coroutine2.WatchingTimeCollector(dataSource)

internal fun GalmeRexViewModel(dataSource: EventRepository) = galmerex.GalmeRexViewModel(dataSource)

internal fun AttendanceUseCase(dataSource: AttendanceRepository) = app.attendance2.AttendanceListFlow(dataSource)

internal fun AttendanceCheckUseCase(dataSource: AttendanceRepository) = app.attendance2.AttendancePostFlow(dataSource)

/**
 * WalletUseCase and WalletHistoryUseCase both build on a WalletRepository; the latter returns the
 * PointHistoryListFlow that the point wallet adapter takes.
 */
internal fun WalletUseCase(dataSource: WalletRepository) = app.continuations.GetFancTotalPointUseCase(dataSource)

internal fun WalletHistoryUseCase(dataSource: WalletRepository) = wallet.PointHistoryListFlow(dataSource)

// ModuleFactories (chat and camera definitions)
internal fun AuthRepository(localSource: AuthLocalRepo) = sendbird.connect.ConnectSendbirdFlow(localSource)

internal fun CreatorsViewModel(authRepository: AuthLocalRepo) = app.channel.HideOrDeleteChannelUseCase(authRepository)

internal fun ArEffectStorage(androidContext: Context) = app.slideshow.LatestGalleryThumbnailFlow(androidContext)

internal fun ArEffectLoader(androidContext: Context) = mellevio.ArEffectLoader(androidContext)

/**
 * Passes the Context first and the media file name helper second to the export flow.
 */
internal fun ArEffectFileSaver(androidContext: Context, fileNameHelper: com.fenriro.sdk.core.media.MediaFileNameHelper) =
    app.slideshow.ExportUriFlow(androidContext, fileNameHelper)

/**
 * GetTimeStampUseCase here and SaveTimeStampUseCase in the next function wrap the same
 * TimeStampRepository type.
 */
internal fun EffectsRemoteSource(repo: app.channel.timestamp.TimeStampRepository) = app.channel.usecase.GetTimeStampUseCase(repo)

internal fun EffectsLocalSource(repo: app.channel.timestamp.TimeStampRepository) = app.channel.usecase.SaveTimeStampUseCase(repo)
