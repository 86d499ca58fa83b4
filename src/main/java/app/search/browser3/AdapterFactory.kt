package app.search.browser3

import androidx.recyclerview.widget.ConcatAdapter
import app.search3.KeywordAdapter

// kind 0 builds the concat adapter config, any other kind the keyword adapter
class AdapterFactory(private val kind: Int) : Function0<Any> {

    /**
     * View types are not isolated, so the combined adapters must not reuse view type ids for
     * different layouts.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        else -> KeywordAdapter()
    }

    companion object {
        /**
         * Kind 0 yields the concat config, which is what adapterConfig casts it to.
         */
        val INSTANCE_LAYOUT = AdapterFactory(0)
        /**
         * Any nonzero kind yields a KeywordAdapter, used as the loading adapter.
         */
        val INSTANCE_DECORATION = AdapterFactory(1)
    }
}
