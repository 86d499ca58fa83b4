/*
 * Supplier whose kind picks the product: 0 builds a new LinkAdapter on every call, and any other
 * kind builds a new LazyComponent.
 */
package account.linking

import app.linkprovider.LinkAdapter
import components.LazyComponent

class LinkProviderFactory(private val kind: Int) : () -> Any {
    companion object {
        val LINK_ADAPTER_FACTORY = LinkProviderFactory(0)
        val COMPONENT_FACTORY = LinkProviderFactory(1)
    }

    override fun invoke(): Any = when (kind) {
        0 -> LinkAdapter()
        else -> LazyComponent()
    }
}
