package app.text

/**
 * Told each time the text of a search box changes.
 */
fun interface BeanQualifier {
    fun trigger()
}
