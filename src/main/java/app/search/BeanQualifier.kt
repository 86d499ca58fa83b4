package app.search

/**
 * Told when the search key is pressed in a search box, with its trimmed text.
 */
fun interface BeanQualifier {
    fun onSearch(text: String?)
}
