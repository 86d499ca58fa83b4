/*
 * Builds a ConcatAdapter config that lets child adapters share view types.
 */
package app.sound2

import androidx.recyclerview.widget.ConcatAdapter

object DiffConfigFactory : () -> Any {
    override fun invoke(): Any {
        return ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
    }
}
