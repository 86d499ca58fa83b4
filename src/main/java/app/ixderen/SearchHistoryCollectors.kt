package app.ixderen

/** The history rows go to the list; with none, the list shows its empty text. */
class LinksCollector(private val fragment: SearchHistoryFragment) : suspend (List<IxdeRenItem>) -> Unit {
    override suspend fun invoke(items: List<IxdeRenItem>) {
        val binding = fragment.binding ?: return
        (binding.adapter as? IxdeRenAdapter)?.submitList(items)
    }
}

/** The history view model's one-time events; it sends none, so nothing is done with them. */
class SelectCollector(private val fragment: SearchHistoryFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {}
}
