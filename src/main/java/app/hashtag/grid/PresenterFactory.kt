/*
 * A Koin definition that builds a HashTagViewModel from the scope: the Android context first, then
 * thirteen dependencies resolved with get. Some are typed explicitly and the rest are inferred
 * from the constructor parameter types.
 */
package app.hashtag.grid

import app.prefs2.AuthLocalRepo
import app.cookie.CookieLocalRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import feed.AppViewModel
import org.koin.android.ext.koin.androidContext

object PresenterFactory : (Scope, ParametersHolder) -> HashTagViewModel {
    @Override
    override fun invoke(p1: Scope, p2: ParametersHolder): HashTagViewModel {
        // Argument order must match the HashTagViewModel constructor, and any missing definition
        // makes get throw at resolution.
        return HashTagViewModel(
            p1.androidContext(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get<CookieLocalRepo>(),
            p1.get<AuthLocalRepo>(),
            p1.get<AppViewModel>(),
            p1.get<RequestFollowProfileUseCase>(),
            p1.get(),
            p1.get<UnfollowProfileAction>(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
