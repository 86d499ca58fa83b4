package app.text

/** Told the new text each time the text of a search box changes. */
interface OnTextChangedListener {
    fun onTextChanged(value: String)
}
