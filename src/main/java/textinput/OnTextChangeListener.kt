package textinput

/** A text input's text changed, with the new text. */
interface OnTextChangeListener {
    fun onTextChanged(newText: String?)
}
