package ixlania

import android.content.Intent
import app.intent.IntentExtrasWriter
import app.paging.PrivateFeedFlow
import app.prefs2.AuthLocalRepo
import feedaction.ActionViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.v2.feed.other_video_list.profile_private.ProfilePrivateVideoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import launcher.IntentSetup as IntentSetups
import q9.launch

/** The account store under the name the tab's loaders read. */
internal val IxlaNiaViewModel.authLocalRepository: AuthLocalRepo get() = authLocalRepo

/** A loaded page of private feeds: the first page replaces the list, a later one is appended. */
internal fun IxlaNiaViewModel.loadEntities(data: List<Any>) = showData(data, currentPage == 1)

/** Shows a page of feeds (replace: the list starts again from page 1) and moves the paging on. */
internal fun IxlaNiaViewModel.showData(data: List<Any>, replace: Boolean) {
    val feeds = data.filterIsInstance<FeedEntity>()
    if (replace) currentPage = 1
    launch {
        if (replace) updateFeeds(feeds) else appendFeeds(feeds)
        onPageAppended(feeds)
        onEntitiesLoaded(feeds)
    }
}

/** The page loader's results: a failure is shown by the error sink, a page goes to the success sink. */
internal class NewFeedsCollector(
    private val errorSink: IxlaNiaViewModel,
    private val successSink: IxlaNiaViewModel
) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Failure -> errorSink.showError(value.exception)
            is BaseResult.Success -> withContext(Dispatchers.IO) { IxlaNiaSuccessHandler(successSink, value)() }
            else -> Unit
        }
    }
}

/** The refresh's results: a page of feeds replaces the list; failures leave it as it was. */
internal class RefreshFeedsCollector(private val viewModel: IxlaNiaViewModel) : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        if (value is BaseResult.Success) {
            withContext(Dispatchers.IO) { viewModel.showData(value.data as List<Any>, true) }
        }
    }
}

/**
 * The private videos tab's Koin module, registered for the tab's session (BaseProfileFragment's
 * registerModule): the session scope named after the tab's scopeId, holding its view model under the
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
