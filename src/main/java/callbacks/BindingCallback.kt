package callbacks

import app.binding.SoundDetailBinding

/**
 * A no-argument callback of a screen's binding that R8 grouped as one class switching on [kind].
 * Kind 28: the music detail slider's drag starts, which enables the stroke slider (the binding's
 * favorite flag) until the waveform list settles.
 */
class BindingCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> (target as SoundDetailBinding).setFavorite(true)
        }
    }
}
