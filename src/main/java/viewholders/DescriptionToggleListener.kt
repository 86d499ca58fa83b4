/*
 * Switches a toggle label between the "more" and "less" strings when an ExpandableDescriptionView
 * reports it has collapsed or expanded. The label is written into one of two layouts, and the kind
 * field decides which one.
 */
package viewholders

import androidx.databinding.ViewDataBinding

import app.binding.BaseProfileBinding
import app.binding.MainScreenBinding

import app.textview.expandable.ExpandListener

import io.ixteto.th.R
import io.ixteto.util.customview.textview.ExpandableDescriptionView

class DescriptionToggleListener(
    val binding: ViewDataBinding,
    val kind: Int
) : ExpandListener {

    override fun showMoreLabel(view: ExpandableDescriptionView) {
        // When kind is 0, binding is cast to BaseProfileBinding; any other value casts it to
        // MainScreenBinding. If kind and binding do not match, the label update throws
        // ClassCastException.
        when (kind) {
            0 -> (binding as BaseProfileBinding).tvToggle.text =
                view.context.getString(R.string.more_title)
            else -> (binding as MainScreenBinding).toolbarViewModel.tvToggle.setText(R.string.more_title)
        }
    }

    override fun showLessLabel(view: ExpandableDescriptionView) {
        when (kind) {
            0 -> (binding as BaseProfileBinding).tvToggle.text =
                view.context.getString(R.string.less_title)
            else -> (binding as MainScreenBinding).toolbarViewModel.tvToggle.setText(R.string.less_title)
        }
    }
}
