/*
 * Factory lambda whose mode picks what it builds for the fragment: mode 0 gives a FeedVideoAdapter
 * over the shared cache data source with two scroll handlers, any other mode gives the FeedLoader
 * from the fragment's Koin scope.
 */
package app.home2

import app.feed9.FeedVideoAdapter
import org.koin.android.ext.android.getKoinScope

class DependencyProvider(val fragment: HomeRecommendFragment, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val value = fragment.getSharedViewModel().cacheDataSourceFactory
                val first = ScrollableHandler(fragment, 1)
                val second = ScrollableHandler(fragment, 2)
                return FeedVideoAdapter(value, fragment, first, second)
            }
            else -> return fragment.getKoinScope().get<FeedLoader>(null, null) as FeedLoader
        }
    }

}
