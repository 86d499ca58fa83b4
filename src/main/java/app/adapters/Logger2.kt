package app.adapters

import android.widget.CompoundButton
import androidx.databinding.adapters.CompoundButtonBindingAdapter

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object Logger2 {
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean?) = CompoundButtonBindingAdapter.setChecked(view, checked == true)
}
