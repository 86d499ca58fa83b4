package app.editor.dialog

import com.fenriro.sdk.export.di.VeExportKoinModule
import com.fenriro.sdk.playback.di.VePlaybackSdkKoinModule
import com.fenriro.sdk.ve.di.VeSdkKoinModule
import org.koin.core.module.Module
import org.koin.dsl.module

object VeKoinModules : () -> List<Module> {

    override fun invoke(): List<Module> = modules

    /**
     * The last module supplies the "VEScopeId" scope that VeBaseActivity later opens by the same
     * name. The same modules each time: a screen that loads them again (VeBaseActivity does while
     * the SDK makes no player) keeps the scope's instances, so the screens share one store.
     */
    private val modules = listOf(
        VeSdkKoinModule().module,
        VeExportKoinModule().module,
        VePlaybackSdkKoinModule().module,
        module(moduleDeclaration = VeScopeModuleProvider.MODULE_INIT)
    )
}
