package app.sound2

import androidx.recyclerview.widget.i_2

/**
 * Builds a diff config with field b set to false.
 */
object DiffConfigFactory : () -> Any {
    override fun invoke(): Any {
        return i_2(0).apply {
            b = false
        }.a()
    }
}
