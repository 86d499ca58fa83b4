package app.editor.dialog

import com.fenriro.sdk.export.di.VeExportKoinModule
import com.fenriro.sdk.playback.di.VePlaybackSdkKoinModule
import com.fenriro.sdk.ve.di.VeSdkKoinModule
import org.koin.core.module.Module
import org.koin.dsl.module

object VeKoinModules : () -> List<Module> {

    /**
     * The last module supplies the "VEScopeId" scope that VeBaseActivity later opens by the same
     * name.
     */
    override fun invoke(): List<Module> = listOf(
        VeSdkKoinModule().module,
        VeExportKoinModule().module,
        VePlaybackSdkKoinModule().module,
        module(moduleDeclaration = VeScopeModuleProvider.MODULE_INIT)
    )
}
