/*
 * Koin factory for VideoViewModel. It passes the Android context first and then resolves the other
 * eleven dependencies by type with scope.get(), in constructor order.
 */
package video

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedLoaderFactory : (Scope, ParametersHolder) -> VideoViewModel {
    /**
     * The parameters holder is not read, so construction depends only on what the scope provides.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): VideoViewModel {
        return VideoViewModel(scope
            .androidContext(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get(), scope
            .get())
    }
}
