package io.ixteto.util.customview.textinputlayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's text input layout (the layouts' search and text boxes): a TextInputLayout that keeps
 * no room below the box for an error, helper text or counter while none is shown.
 */
class ZeroIndicatorTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        isErrorEnabled = errorText != null
    }

    override fun setHelperText(helperText: CharSequence?) {
        super.setHelperText(helperText)
        isHelperTextEnabled = helperText != null
    }
}
