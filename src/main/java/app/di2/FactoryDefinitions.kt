/*
 * Declares a Koin module that tells the container how to build the auth, session, link, feed,
 * maintenance, mission, event and attendance classes. Every entry except CanUploadFeedFlow is a
 * factory, so each injection gets a new instance. Constructor arguments come from get(), which
 * Koin resolves by type from the definitions loaded into the same container.
 */
package app.di2

import app.auth.link.ChangeProviderUseCase
import app.auth.link.CheckPhoneLinkedUseCase
import app.auth.link.FetchLinkProviderUseCase
import app.auth.link.LinkCredentialUseCase
import app.auth.link.RefreshUserUseCase
import app.auth.link.UnlinkProviderUseCase
import app.auth.login.CheckLoginUseCase
import app.auth.login.FcmTokenUploader
import app.auth.login.SignInWithCredentialUseCase as LoginFlow
import app.auth.login.SignInWithCustomTokenUseCase as LoginPasswordUseCase
import app.auth.login.LoginUseCase
import app.auth.login.LinkCredentialUseCase as LoginViewModel
import app.auth.login.LogoutViewModel
import app.auth.login.CreateFirebaseUserUseCase as SignInUseCase
import app.auth.login.KakaoSignInUseCase as SocialLoginUseCase
import app.auth.login.CheckPhoneNumberUseCase as PhoneAuthUseCase
import app.attendance2.AttendancePostFlow as AttendanceCheckUseCase
import app.attendance2.AttendanceListFlow as AttendanceUseCase
import feature.cookie.CookieHolder as CookieUseCase
import network.request.RemoteRequestHandler as ExternalUseCase
import app.feed.CanUploadFeedFlow
import app.maintenance.flow.MaintenanceInfoFlow
import app.session.AuthSession
import app.session.PushTokenUseCase
import app.coroutine2.WatchingTimeCollector as MissionUseCase
import app.ui.flow.FcmTokenFlow as FlowViewModel
import auth.signup.CreateUserAction
import galmerex.GalmeRexViewModel
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import setting.usecase.GetSettingAuthOtpFlow

/**
 * Takes effect only once loaded into Koin; androidApplication() and androidContext() below resolve
 * only if the container was started with an Android context.
 */
val factoryDefinitions = module {
    /**
     * Global
     */
    /** Auth **/
    factory { SignInUseCase(authRepository = get()) }

    /**
     * Local
     */
    factory { GetSettingAuthOtpFlow(settingRepository = get()) }
    // Each consumer gets its own AuthSession, so no state is shared between them.
    factory { AuthSession(application = androidApplication(), localRepository = get(), repository = get() ) }

    // An import alias does not change the bound type: this entry is registered as
    // SignInWithCustomTokenUseCase, and consumers must request that class.
    factory { LoginPasswordUseCase() }
    factory { FlowViewModel() }
    factory { PhoneAuthUseCase(get()) }
    factory { CreateUserAction(mainRepo = get()) }
    factory { LoginUseCase(mainRepo = get(), localRepo = get()) }
    factory { FcmTokenUploader(mainRepo = get(), authLocalRepo = get()) }
    // Each unnamed get() is resolved by the declared type of the parameter in its position.
    factory { PushTokenUseCase(get(), get()) }
    factory { LoginViewModel() }
    factory { LoginFlow() }
    factory { LogoutViewModel(repository = get()) }
    factory { LogoutUserUseCase(context = androidContext(), mainRepo = get(), authLocalRepo = get()) }
    factory { SocialLoginUseCase(repository = get()) }
    // This single creates one CanUploadFeedFlow, lazily, and hands that same instance to every
    // injection, so any state it holds is shared app-wide.
    single { CanUploadFeedFlow(dataSource = get()) }
    factory { MaintenanceInfoFlow(dataSource = get(), settingLocalRepository = get()) }
    factory { ExternalUseCase(dataSource = get()) }
    factory { CheckLoginUseCase(repository = get()) }
    factory { CookieUseCase(repository = get()) }

    /** 링크 관련 **/
    factory { LinkCredentialUseCase() }
    factory { FetchLinkProviderUseCase(dataSource = get()) }
    factory { ChangeProviderUseCase(dataSource = get()) }
    factory { CheckPhoneLinkedUseCase() }
    factory { RefreshUserUseCase() }
    factory { UnlinkProviderUseCase() }

    /** 미션 **/
    factory { MissionUseCase(dataSource = get()) }

    /** 이벤트 **/
    factory { GalmeRexViewModel(dataSource=get()) }

    // 출석체크
    factory { AttendanceUseCase(dataSource = get()) }
    factory { AttendanceCheckUseCase(dataSource = get()) }

}
