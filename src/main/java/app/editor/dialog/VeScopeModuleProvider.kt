/*
 * Koin declaration blocks for the "VEScopeId" scope: MODULE_INIT declares the scope on a Module,
 * and SCOPE_DEFINITION_INIT, run inside it, registers the scoped VideoMetadataStore.
 */
package app.editor.dialog

import app.prefs2.AuthLocalRepo
import app.flow.chain.ChainRunner
import app.video.metadata.VideoMetadataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL

class VeScopeModuleProvider(private val type: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            // One VideoMetadataStore per scope instance, built from the Android context and the
            // AuthLocalRepo and ChainRunner that Koin resolves.
            0 -> (value as ScopeDSL).scoped(named("VEScopeId")) {
                VideoMetadataStore(
                    androidContext(),
                    get<AuthLocalRepo>(),
                    get<ChainRunner>()
                )
            }

            else -> (value as Module).scope(named("VEScopeId"), SCOPE_DEFINITION_INIT)
        }
    }

    companion object {
        @JvmField
        val SCOPE_DEFINITION_INIT = VeScopeModuleProvider(0)

        @JvmField
        val MODULE_INIT = VeScopeModuleProvider(1)
    }
}
