/*
 * Builds a FeedViewModel for Koin from the Android context and ten dependencies resolved by type
 * with get(), in constructor order; the ParametersHolder argument is ignored.
 */
package app.feed5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedViewModelFactory {
    val FACTORY: Scope.(ParametersHolder) -> FeedViewModel = {
        FeedViewModel(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
