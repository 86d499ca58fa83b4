package io.ixteto.ui.fragments.chat.channel

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.AuthHost
import app.binding.AbstractChatBinding
import app.loadmore.LoadMoreHandler
import app.runnable.LoadErrorPolicy
import app.ui.contracts.ChatAdapter
import app.util2.CoroutineLauncher
import chat2.ChannelLifecycleLauncher
import chat2.ChannelSyncStarter
import chat2.ChatChannelsClickListener
import chat2.ChatChannelsLambda
import chat2.ChatChannelsViewModel
import chat2.ScrollToTopObserver
import io.ixteto.th.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The list of the user's 1:1 chat channels: pull to refresh, a page more when the list is scrolled
 * to its end, a tap opens the conversation and a long press offers mute and delete; the chat
 * button opens the user selection to start a new chat.
 */
class ChatChannelsActivity : AuthHost() {

    val channelsViewModel: ChatChannelsViewModel by viewModel()

    /** The page size of the channel list. */
    val queryLimit: Int = QUERY_LIMIT

    /** Asks for the next page once the list is scrolled to its last rows. */
    val adapterLazy: Lazy<LoadMoreHandler> = lazy { ChatChannelsLambda(this, 2)() as LoadMoreHandler }

    /** The paging of the list, reset when the list is pulled to refresh. */
    val pagingState: Lazy<LoadMoreHandler> get() = adapterLazy

    private val channelAdapterLazy = lazy { ChatChannelsLambda(this, 1)() as ChatAdapter }

    val channelAdapter: ChatAdapter get() = channelAdapterLazy.value

    fun channelsViewModel(): ChatChannelsViewModel = channelsViewModel

    override fun getLayoutId(): Int = R.layout.activity_chat_channels

    override fun initViews() {
        intent.putExtra(QUERY_LIMIT_KEY, queryLimit)
        with(binding as AbstractChatBinding) {
            backButton.setOnClickListener { ChatChannelsClickListener(this@ChatChannelsActivity, 1)(it) }
            refreshButton.setOnClickListener { ChatChannelsClickListener(this@ChatChannelsActivity, 0)(it) }
            recyclerView.layoutManager = LinearLayoutManager(this@ChatChannelsActivity)
            adapter = channelAdapter
            channelAdapter.registerAdapterDataObserver(ScrollToTopObserver(this@ChatChannelsActivity))
            swipeRefresh.setOnRefreshListener(LoadErrorPolicy(this@ChatChannelsActivity, 19))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    val position = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    adapterLazy.value.checkLoadMore(position)
                }
            })
            executePendingBindings()
        }
    }

    override fun initData() {
        channelsViewModel.start()
    }

    override fun afterViewsReady() {
        lifecycleScope.launch { ChannelLifecycleLauncher(this@ChatChannelsActivity).launch() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, ChannelSyncStarter(this@ChatChannelsActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showSnackBar(parent: View, content: String) {
        CoroutineLauncher.showSnackBar(this, parent, content)
    }

    companion object {
        const val QUERY_LIMIT = 20

        /** The saved-state key under which the view model reads the page size. */
        const val QUERY_LIMIT_KEY = "QUERY_LIMIT_KEY"
    }
}
