package io.ixteto.ui.fragments.chat.selection

import app.actions.AuthHost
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

/**
 * Screen for picking users to start a chat. Search results feed UserSelectionAdapter and selected
 * users feed SelectedUserAdapter, each through its own flow.
 */
class ChatSelectionActivity : AuthHost<SearchBoxBaseBinding>() {

    val viewModel: SearchViewModel by viewModel()

    private val chatState = lazy {
        SelectedUserAdapter(viewModel)
    }

    private val chatSettings = lazy {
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
                // Submit and text change each get their own ChatSearchListener instance.
                setTextChangeListener(ChatSearchListener(this@ChatSelectionActivity))
            }
            btnBack.setOnSingleClick { finish() }
            tvChat.setOnSingleClick { viewModel.createChat() }
        }
    }

    override fun onBindingReady(binding: SearchBoxBaseBinding) {
        binding.apply {
            // This is the same lazy instance that receives viewModel.users below, so the
            // suggestion list shows the collected results.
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
                    // This can run several times while the list stays at the bottom.
                    viewModel.loadMoreUserOperation()
                }
            }
        }
    }

    override fun afterViewsReady() {
        // Collectors run in lifecycleScope and stop when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.users.collect { getChatSettings().submitList(it) }
        }
        lifecycleScope.launch {
            viewModel.selectedUsers.collect { chatState.value.submitList(it) }
        }
        handleStreamMessage(viewModel.eventFlow)
    }

    fun getChatSettings() = chatSettings.value

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
