package listeners

/** A screen that takes taps on the clickable parts of its texts (spans.BindableHolder) and their edits. */
interface BindableHolder : spans.BindableHolder {
    fun onTextChanged(text: String)
}
