/*
 * Koin definition that builds FeedViewModel. The context comes from androidContext(), and every
 * other dependency is resolved by type with get(). The ParametersHolder argument is not read.
 */
package app.onboarding.flow

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any dependency has no Koin definition, get() throws when the view model is created.
 */
val FeedViewModelDefinition: Scope.(ParametersHolder) -> FeedViewModel = {
    FeedViewModel(
        context = androidContext(),
        getFeedsByHashTagId = get(),
        cookieLocalRepo = get(),
        authLocalRepo = get(),
        appViewModel = get(),
        requestFollowProfileUseCase = get(),
        deleteFollowProfileUseCase = get(),
        unFollowProfileUseCase = get(),
        likeFeedUseCase = get(),
        unLikeFeedUseCase = get(),
        getFeedUrlUseCase = get(),
        deleteFeedUseCase = get()
    )
}
