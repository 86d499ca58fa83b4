package app.span

/** Takes the tap on a linked part of a text, with that part. */
fun interface ClickableSpanListener {
    fun onClick(text: String)
}
