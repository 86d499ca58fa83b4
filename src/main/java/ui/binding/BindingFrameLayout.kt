/*
 * Inflates its layout through data binding during construction, adds the root as its only child
 * and keeps the generated binding. In the layout editor it uses plain inflation instead.
 */
package ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFrameLayout<T : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    InflatingFrameLayout(context, attrs, defStyleAttr) {
    var _binding: T? = null

    /**
     * Throws in edit mode, where _binding stays null.
     */
    val binding: T
        get() = _binding!!

    init {
        // Runs inside the base constructor, so layoutResourceId must come from a getter and not
        // from a field the subclass initializes.
        addView(createView(context))
    }

    final override fun createView(context: Context): View {
        return if (isInEditMode) {
            super.createView(context)
        } else {
            val binding = DataBindingUtil.inflate<T>(
                LayoutInflater.from(context), layoutResourceId, this, false
            )
            _binding = binding
            binding.getRoot()
        }
    }
}
