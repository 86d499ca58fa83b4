/*
 * Supplies fallback values by index: 0 gives an empty string, and any other index gives a
 * saved-state parameter over a new empty SavedStateHandle on each call.
 */
package ar

import androidx.lifecycle.SavedStateHandle
import com.bumptech.glide.NavigationHelpers

class SupplierFactory(val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when(index) {
            0 -> ""
            else -> NavigationHelpers.savedStateParameters(SavedStateHandle())
        }
    }

    companion object {
        val emptyStringSupplier = SupplierFactory(0)
        val newLifecycleSupplier = SupplierFactory(1)
    }
}
