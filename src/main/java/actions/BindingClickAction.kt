package actions

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.MainScreenBinding

/**
 * Click actions on a screen's binding, grouped as one class switching on [kind]. 14: the personal
 * profile's more/less label expands or collapses the description above it.
 */
class BindingClickAction(private val binding: ViewDataBinding, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            14 -> (binding as MainScreenBinding).toolbarViewModel.expandableDescription.toggle()
        }
    }
}
