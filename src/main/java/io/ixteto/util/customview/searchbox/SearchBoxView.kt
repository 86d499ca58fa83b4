package io.ixteto.util.customview.searchbox

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.addTextChangedListener
import app.binding.TextInputBaseBinding
import io.ixteto.th.R.styleable as AttrStyleables
import app.dispatch.FocusRouter
import app.feed4.SearchActionListener
import app.text.BackPressCallback
import io.ixteto.th.R
import ui.binding.BindingFrameLayout

/** This widget hosts a [com.google.android.material.textfield.TextInputEditText] for the user to type a search keyword in. **/
class SearchBoxView(
    context: Context, attr: AttributeSet?
) : BindingFrameLayout<TextInputBaseBinding>(context, attr, DEFAULT_STYLE_ATTR) {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    override val layoutResourceId: Int
        get() = R.layout.view_search_box

    var textChangeListener: app.text.BeanQualifier? = null
    var searchListener: app.search.BeanQualifier? = null
    var textFocusChangeListener: BackPressCallback? = null

    /** Sets [listener] to be told the search box's text on each change (the chat user-selection screen). */
    fun setTextChangeListener(listener: app.text.OnTextChangedListener) {
        textChangeListener = app.text.BeanQualifier { listener.onTextChanged(textString.orEmpty()) }
    }

    /** The box's text after each change, to [listener] (the country picker's form). */
    fun setTextChangeListener(listener: textinput.OnTextChangeListener) {
        textChangeListener = app.text.BeanQualifier { listener.onTextChanged(textString) }
    }

    /** The focus changes, to [listener] (the form the country picker calls). */
    @JvmName("setTextFocusListener")
    fun setTextFocusChangeListener(listener: BackPressCallback) {
        textFocusChangeListener = listener
    }

    /** Sets [listener] to be told the search key with this box and its text. */
    fun setSearchListener(listener: app.searchbox.OnSearchListener) {
        searchListener = app.search.BeanQualifier { listener.onSearch(this, it) }
    }

    private fun setup(attr: AttributeSet?) {
        if (!isInEditMode) {
            binding.input.apply {
                // text change listener
                addTextChangedListener { textChangeListener?.trigger() }

                // focus change listener, wrapping the previously set one
                onFocusChangeListener = FocusRouter(
                    1,
                    onFocusChangeListener,
                    this@SearchBoxView
                )

                // search listener
                setOnEditorActionListener(SearchActionListener(this@SearchBoxView, 2))
            }

            // parse attribute values
            data class Attributes(
                val hint: CharSequence?,
                val text: CharSequence?,
                val boxBackgroundColor: Int?,
                val textColor: Int?
            )

            val (hint, text, boxBackgroundColor, textColor) = if (attr == null) {
                Attributes(null, null, null, null)
            } else {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                val array = context.obtainStyledAttributes(attr, AttrStyleables.SearchBoxView)
                try {
                    // getColor falls back to the colors the inflated layout already has, so an
                    // unset attribute leaves them unchanged.
                    val attributes = Attributes(
                        array.getString(2),
                        array.getString(4),
                        array.getColor(
                            0,
                            binding.inputLayout.boxBackgroundColor
                        ),
                        array.getColor(
                            1,
                            binding.input.currentTextColor
                        )
                    )
                    // Read here, before recycle. When true, the setter turns showSoftInputOnFocus
                    // off.
                    preventShowKeyboard = array.getBoolean(3, false)
                    attributes
                } finally {
                    array.recycle()
                }
            }

            // set hint, text content, etc. values in XML
            this.hint = hint
            this.text = text
            // getColor never returns null, so this fallback only applies when attr is null.
            this.boxBackgroundColor = boxBackgroundColor ?: binding.inputLayout.boxBackgroundColor
            this.textColor = textColor ?: binding.input.currentTextColor
        }
    }

    var hint: CharSequence?
        get() = binding.input.hint
        set(value) {
            binding.hint = value
        }

    var text: CharSequence?
        get() = binding.input.text
        set(value) {
            binding.text = value
        }

    /**
     * Trimmed, so whitespace-only input gives an empty string. This is null only when text is
     * null.
     */
    val textString: String?
        get() = text?.toString()?.trim()

    var textColor: Int
        get() = binding.input.currentTextColor
        set(value) {
            binding.input.setTextColor(value)
        }

    var boxBackgroundColor: Int
        get() = binding.inputLayout.boxBackgroundColor
        set(value) {
            binding.inputLayout.boxBackgroundColor = value
        }

    /**
     * Assigning the initial false does not run the setter, so it leaves showSoftInputOnFocus
     * untouched.
     */
    var preventShowKeyboard: Boolean = false
        set(value) {
            binding.input.showSoftInputOnFocus = !value
            field = value
        }

    init {
        setup(attr)
    }
}
