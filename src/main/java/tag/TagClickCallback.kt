package tag

/**
 * The app's tag-click callbacks, grouped by R8 as one class switching on [kind]: 2 hands the tapped
 * tag's name to the list's handler.
 */
class TagClickCallback(private val target: Any, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tag: String) {
        when (kind) {
            2 -> (target as (Any?) -> Unit).invoke(tag)
        }
    }
}
