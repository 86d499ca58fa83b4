package viewadapters

import adapters.ViewBindingAdapters as Adapters
import android.view.View
import android.widget.TextView

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun setLabel(view: TextView, label: CharSequence?) = Adapters.setText(view, label)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = Adapters.setVisible(view, visible)

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) = Adapters.setSelected(view, selected)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean?) = Adapters.setEnabled(view, enabled)

    @JvmStatic
    fun bindChecked(view: View, checked: Boolean?) = Adapters.setSelectedState(view, checked)

    @JvmStatic
    fun bindTitle(view: TextView, title: CharSequence?) = Adapters.setText(view, title)
}
