/*
 * Koin definition lambda in which kind picks what gets built. Kind 0 builds a configured
 * ExoPlayer, and any other kind builds a SoundPlayerViewModel from the scope's context and
 * resolved dependencies.
 */
package app.gallery.data

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SoundModuleDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when(kind) {
            0 -> {
                com.google.android.exoplayer2.ExoPlayer.Builder(p1.androidContext()).build().apply {
                    // EXACT makes seeks land on the requested position instead of a nearby sync
                    // point.
                    setSeekParameters(com.google.android.exoplayer2.SeekParameters.EXACT)
                    // Repeat mode 2 is Player.REPEAT_MODE_ALL, so the sound loops.
                    setRepeatMode(2)
                    setPlayWhenReady(true)
                }
            }
            else -> {
                // Each p1.get() resolves by the type of the parameter it fills, so every one needs
                // a matching definition.
                SoundPlayerViewModel(
                    p1.androidContext(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
                )
            }
        }
    }

    companion object {
        /**
         * factoryInstance uses kind 0 and builds the player, while scopedInstance uses kind 1 and
         * builds the view model.
         */
        val factoryInstance = SoundModuleDefinition(0)
        val scopedInstance = SoundModuleDefinition(1)
    }
}
