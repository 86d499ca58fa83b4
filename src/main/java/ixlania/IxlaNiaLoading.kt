package ixlania

import android.content.Intent
import app.intent.IntentExtrasWriter
import app.paging.PrivateFeedFlow
import app.prefs2.AuthLocalRepo
import feedaction.ActionViewModel
import io.ixteto.ui.v2.feed.other_video_list.profile_private.ProfilePrivateVideoListActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import launcher.IntentSetup as IntentSetups

/** The account store under the name the tab's loaders read. */
internal val IxlaNiaViewModel.authLocalRepository: AuthLocalRepo get() = authLocalRepo

/** A loaded page of private feeds: the first page replaces the list, a later one is appended. */
internal fun IxlaNiaViewModel.loadEntities(data: List<Any>) = showData(data, currentPage == 1)

/** The page loader's results (R8's name): a failure to the error sink, a page to the success sink (ResultCollector). */
internal fun NewFeedsCollector(errorSink: IxlaNiaViewModel, successSink: IxlaNiaViewModel) = ResultCollector(errorSink, successSink)

/** The refresh's results (R8's name): a page of feeds replaces the list, failures leave it (SuccessCollector). */
internal fun RefreshFeedsCollector(viewModel: IxlaNiaViewModel) = SuccessCollector(viewModel)

/**
 * The private videos tab's Koin module, registered for the tab's session (BaseProfileFragment's
 * loadKoinModules): the session scope named after the tab's scopeId, holding its view model under the
 * same name, which reads the signed-in profile's private feeds.
 */
internal fun ixlaNiaModule(scopeId: String): Module = module {
    scope(named(scopeId)) {
        scoped<ActionViewModel>(named(scopeId)) {
            IxlaNiaViewModel(
                PrivateFeedFlow(get()), androidContext(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get()
            )
        }
    }
}

/** Opens the private videos list at [position] in the tab's session scope (its result returns with 1541). */
internal fun IxlaNiaFragment.launchPrivateVideoList(scopeId: String, position: Int, named: String) {
    val intent = Intent(requireContext(), ProfilePrivateVideoListActivity::class.java)
    IntentSetups.DEFAULT.invoke(intent)
    IntentExtrasWriter(scopeId, position, named, 0).invoke(intent)
    startActivityForResult(intent, 1541, null)
}
