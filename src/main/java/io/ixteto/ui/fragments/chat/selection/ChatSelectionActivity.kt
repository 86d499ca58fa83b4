/*
 * Runs a chat-creation screen where the user searches for people, picks some and creates a chat.
 * Search input goes through ChatSearchListener into the shared SearchViewModel. Its rowsState
 * feeds the suggestion list's UserSelectionAdapter, and its selectedUsers feeds a
 * SelectedUserAdapter. Scrolling to the bottom of the suggestions asks the view model for the next
 * page. Both adapters are lazy and wrap the same view model, and the view model's event flow is
 * passed to handleStreamMessage.
 */
package io.ixteto.ui.fragments.chat.selection

import app.actions.AuthHost
import app.actions.TypedAuthHost
import androidx.databinding.ViewDataBinding
import recycler.ListItem
import app.loadmore.LoadMoreHandler
import app.search4.ChatCreatedCollectJob
import app.search4.ChatResumedCollectJob
import app.search4.ChatSelectionFactory
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.search4.ChatSearchListener
import app.search4.SearchViewModel
import chatselectionlist.SelectedUserAdapter
import chat.selection.UserSelectionAdapter
import com.bumptech.glide.setOnSingleClickListener as setOnSingleClick
import app.binding.SearchBoxBaseBinding
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatSelectionActivity : TypedAuthHost<SearchBoxBaseBinding>() {

    val viewModel: SearchViewModel by viewModel()

    /**
     * Built on its first read of value, which happens in the selectedUsers collector started by
     * afterViewsReady.
     */
    private val chatState = lazy {
        SelectedUserAdapter(viewModel)
    }

    /**
     * getChatSettings, listAdapter and adapter all return this one instance, so a list submitted
     * through any of them reaches the same suggestion list.
     */
    val chatSettings = lazy {
        UserSelectionAdapter(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_selection
    }

    override fun initViews() {
        with(binding) {
            searchBox.apply {
                val listener = ChatSearchListener(this@ChatSelectionActivity)
                setSearchListener(listener)
                // Search submits and text changes each get their own ChatSearchListener, both
                // bound to this activity.
                setTextChangeListener(ChatSearchListener(this@ChatSelectionActivity))
            }
            btnBack.setOnSingleClick { finish() }
            tvChat.setOnSingleClick { viewModel.createChat() }
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as SearchBoxBaseBinding).apply {
            // Assigning the adapter here forces the lazy chatSettings to be created when the
            // binding becomes ready.
            suggestionAdapter = getChatSettings()
        }
    }

    override fun initData() {
        viewModel.start()
    }

    override fun restoreState(savedInstanceState: Bundle?) {

        with(binding) {
            // Requests the next page once the list can no longer scroll down
            suggestionList.setOnScrollChangeListener { _, _, _, _, _ ->
                if (!suggestionList.canScrollVertically(1)) {
                    // The listener fires on every scroll change, so this call can repeat while the
                    // list rests at its bottom edge, where canScrollVertically(1) is false.
                    viewModel.loadMoreUserOperation()
                }
            }
        }
    }

    override fun afterViewsReady() {
        lifecycleScope.launch {
            // Only ListItem entries of each emitted list are submitted; any other entries are
            // dropped by filterIsInstance.
            viewModel.rowsState.collect { getChatSettings().submitList(it.filterIsInstance<ListItem>()) }
        }
        lifecycleScope.launch {
            viewModel.selectedUsers.collect { chatState.value.submitList(it) }
        }
        handleStreamMessage(viewModel.eventFlow)
    }

    fun getChatSettings() = chatSettings.value

    /** The user rows' adapter, as the rows' update step (DispatchRunnable 17) reads it. */
    fun listAdapter() = chatSettings.value

    /** The user rows' adapter and the followings' paging, as the screen's collectors read them. */
    val adapter: UserSelectionAdapter get() = chatSettings.value

    /**
     * The handler comes from a factory call on first read; the cast throws ClassCastException at
     * that read if the factory returns anything other than a LoadMoreHandler.
     */
    val chatStateLazy: Lazy<LoadMoreHandler> = lazy { ChatSelectionFactory(this, 1)() as LoadMoreHandler }

    val loadMoreHandler: LoadMoreHandler get() = chatStateLazy.value

    /** Starts the screen's collectors: the rows and loading while it exists, the view model's events while it is in front. */
    override fun startObserving() {
        lifecycleScope.launch { ChatCreatedCollectJob(this@ChatSelectionActivity).run() }
        lifecycleScope.launch { ChatResumedCollectJob(this@ChatSelectionActivity).run() }
    }

    companion object{
        const val DEFAULT_VALUE = 0

        /** Read by the screen's decompiled collectors. */
        const val classMarker = 0
    }
}
