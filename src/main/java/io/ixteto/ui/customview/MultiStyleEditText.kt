/*
 * EditText that switches its text appearance between an empty style and a non-empty style. It can
 * also show digits as dash-separated phone numbers. After each edit, the appearance is updated
 * from the length. When formatPhoneNumberEnabled is set, dashes are then stripped into rawNumber
 * and the regrouped digits are written back.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import extensions.orZero
import io.ixteto.R

class MultiStyleEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), TextWatcher {
    private var primaryAppearance = -1
    private var secondaryAppearance = -1
    private var currentAppearance = -1
    private var hintColor = -1
    private var hasHintColor = false

    var formatPhoneNumberEnabled = false

    private val shortPhonePattern = "(\\d{3})(\\d{1,3})".toRegex()
    private val mediumPhonePattern = "(\\d{3})(\\d{3})(\\d{1,4})".toRegex()
    private val longPhonePattern = "(\\d{3})(\\d{4})(\\d{1,99})".toRegex()
    private val shortFormat = "$1-$2"
    private val longFormat = "$1-$2-$3"

    /**
     * Text without dashes as of the last edit. It is only updated while formatting is on.
     */
    var rawNumber = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStyleEditText)
        primaryAppearance = typedArray.getResourceId(0, -1)
        secondaryAppearance = typedArray.getResourceId(2, -1)
        hintColor = typedArray.getColor(1, -1)
        hasHintColor = typedArray.hasValue(1)
        typedArray.recycle()

        applyAppearance(0)
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        applyAppearance(editable?.length.orZero())
        if (!formatPhoneNumberEnabled) return

        // Detached while the text is rewritten so the replace below does not call this method
        // again. It is re-added at the end.
        removeTextChangedListener(this)

        rawNumber = text?.toString().orEmpty().replace("-", "")
        val newNum = try {
            // 12345 gives 123-45, 1234567 gives 123-456-7, and 12345678901 gives 123-4567-8901.
            // Input such as 123, or any text with a non-digit, matches nothing and is left with
            // its dashes removed.
            when {
                shortPhonePattern.matches(rawNumber) -> rawNumber.replace(shortPhonePattern, shortFormat)
                mediumPhonePattern.matches(rawNumber) -> rawNumber.replace(mediumPhonePattern, longFormat)
                longPhonePattern.matches(rawNumber) -> rawNumber.replace(longPhonePattern, longFormat)
                else -> rawNumber
            }
        } catch (e: Exception) {
            rawNumber
        }

        editable?.replace(0, editable.length, newNum)

        addTextChangedListener(this)
    }

    /**
     * Takes the text length: 0 picks the primary appearance and anything else the secondary. A
     * value of -1 means the attribute was absent, and a style already in use is not set again. The
     * hint color is reapplied after each switch because a text appearance can replace it.
     */
    fun applyAppearance(isEmpty: Int) {
        val newAppearance = if (isEmpty == 0) primaryAppearance else secondaryAppearance
        if (newAppearance != -1 && newAppearance != currentAppearance) {
            currentAppearance = newAppearance
            setTextAppearance(newAppearance)
            if (hasHintColor) setHintTextColor(hintColor)
        }
    }
}
