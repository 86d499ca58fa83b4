/*
 * Registers the video editor's license token from string resources, then starts the global Koin
 * container. The container holds the editor's three SDK modules and the app's setting modules. The
 * license call runs before startKoin, so it is done before any Koin definition is created. This
 * init can succeed only once per process, because startKoin refuses to start a second global
 * context.
 */
package io.ixteto.app.initializer

import android.app.Application
import app.di.SettingKeyD
import app.di.SettingKeyE
import app.di.SettingKeyF
import app.di.SettingKeyG
import app.di.SettingKeyI
import app.di.SettingKeyK
import app.di.SettingKeyL
import app.di.SettingKeyN
import app.di.SettingKeyO
import app.di.SettingKeyP
import app.di.SettingKeyQ
import app.di.SettingKeyR
import app.di.SettingKeyW
import com.fenriro.sdk.core.license.FenriroVideoEditor
import com.fenriro.sdk.export.di.VeExportKoinModule
import com.fenriro.sdk.playback.di.VePlaybackSdkKoinModule
import com.fenriro.sdk.ve.di.VeSdkKoinModule
import io.ixteto.th.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

internal class ModuleInitializer : AppInitializer {
    override fun init(application: Application) {
        FenriroVideoEditor.initialize(application.getString(R.string.fenriro_token))
        startKoin {
            // Makes the Application resolvable wherever a module asks for an Android Context.
            androidContext(application)
            // The editor's SDK, export and playback modules come first, followed by the app's
            // setting modules in this list order.
            modules(
                VeSdkKoinModule().module,
                VeExportKoinModule().module,
                VePlaybackSdkKoinModule().module,
                SettingKeyP.setting,
                SettingKeyD.setting,
                SettingKeyR.setting,
                SettingKeyF.setting,
                SettingKeyE.setting,
                SettingKeyI.setting,
                SettingKeyO.setting,
                SettingKeyG.setting,
                SettingKeyN.setting,
                SettingKeyW.setting,
                SettingKeyK.setting,
                SettingKeyL.setting
            )
            // SettingKeyQ is registered in its own call after the list, so it is loaded after
            // every module above.
            modules(SettingKeyQ.setting)
        }
    }
}
