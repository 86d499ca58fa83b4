package app.text

/**
 * The zero-width space that the post's text field puts after a hashtag or a tagged name, so that
 * the next character starts outside the span; the posted content goes without it.
 */
val virtualSpace = Regex("\u200B")
