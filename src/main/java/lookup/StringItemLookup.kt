package lookup

/** R8's lookup of a selection dialog's string row: the value [target] it holds ([kind] 4). */
class StringItemLookup(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target
}
