/*
 * Builds view models and a presenter for Koin: each function takes a Koin scope and a parameter
 * holder and returns a new instance. Each function pulls its collaborators from the scope by type
 * with scope.get. Only createMappingPresenter reads the parameter holder, and it expects a
 * SavedStateHandle at index 0. The others ignore it, and createHomeViewModel ignores the scope as
 * well. If the scope has no definition for a requested type, the matching get call fails while the
 * object is being built.
 */
package app.di

import app.qna.ui.QnaViewModel as CookieSettingViewModel
import androidx.lifecycle.SavedStateHandle
import app.main.flow.MainFlowViewModel
import app.main.flow.MainViewModel as SecureStorageViewModel
import io.ixteto.data.repo.local.secure.SecurePreferences
import app.cookie.CookieLocalRepo
import app.sound.SoundsByCategoryFlow
import sound.mapping.MappingPresenter
import setting.usecase.SettingRepoHolder
import app.home2.HomeViewModel

/** ViewModel 生成ファクトリ。 */
internal object SecondaryViewModelFactories {
    /**
     * Its dependencies are resolved from the scope by their inferred types; the parameters are
     * not read.
     */
    fun createMainFlowViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): MainFlowViewModel =
        MainFlowViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())

    /**
     * This ignores both arguments and always builds an instance with
     * no dependencies.
     */
    fun createHomeViewModel(
        @Suppress("UNUSED_PARAMETER") scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): HomeViewModel =
        HomeViewModel()

    /**
     * SecureStorageViewModel is the local alias of app.main.flow.MainViewModel. Its only
     * dependency is the SecurePreferences definition, looked up by explicit type.
     */
    fun createSecureStorageViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): SecureStorageViewModel =
        SecureStorageViewModel(
            securePreferences = scope.get<SecurePreferences>()
        )

    /**
     * CookieSettingViewModel is the alias of app.qna.ui.QnaViewModel. It is built from the
     * SettingRepoHolder and CookieLocalRepo definitions, both fixed by explicit type.
     */
    fun createCookieSettingViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): CookieSettingViewModel =
        CookieSettingViewModel(
            settingRepoHolder = scope.get<SettingRepoHolder>(),
            cookieLocalRepo = scope.get<CookieLocalRepo>()
        )

    fun createMappingPresenter(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): MappingPresenter {
        // The saved state handle is passed as the first view model parameter.
        val savedStateHandle = params.elementAt<SavedStateHandle>(0, SavedStateHandle::class)
        // The SoundsByCategoryFlow is looked up by its explicit type, so the scope must provide a
        // definition under that type and not just a compatible one.
        return MappingPresenter(
            savedState = savedStateHandle,
            getSoundsByCategoryId = scope.get<SoundsByCategoryFlow>()
        )
    }

}
