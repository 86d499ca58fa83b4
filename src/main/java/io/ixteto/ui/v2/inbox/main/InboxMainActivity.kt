/*
 * Shows the main inbox list screen by filling in the hooks of the NotificationListener base class,
 * which supplies listAdapter and requireBinding and calls these overrides. Every view accessor
 * casts the binding to ListScreenBaseBinding, so the layout returned by getLayoutId must produce
 * that binding type. Clicks on the follow-request title and on the toolbar go to two
 * InboxMainClickHandler instances that differ only by their integer argument. A private-account
 * flag is read from the cached profile when the view model is bound. Observation adds one
 * collector coroutine after the base class's own observers.
 */
package io.ixteto.ui.v2.inbox.main

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import inbox2.NotificationListener
import effects2.ViewModelInitializer
import app.inbox.InboxMainClickHandler
import app.inbox.InboxMainLifecycleCollector
import app.inbox.InboxViewModel
import io.ixteto.th.R
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.launch
import app.binding.ListScreenBaseBinding
import app.prefs2.AuthLocalRepoImpl

class InboxMainActivity : NotificationListener() {

    /**
     * The view model is built on first access with no locking, so the first read must happen on
     * the main thread. getViewModel and bindViewModel both use this same instance.
     */
    private val inboxViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, null, 16))

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // ==========================================
    // 1. Setup và Khởi tạo
    // ==========================================

    override fun setupClickListeners() {
        // The base setup runs first, so the listeners below are added on top of whatever the base
        // class attaches.
        super.setupClickListeners()
        val binding = (requireBinding() as ListScreenBaseBinding)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.flRequestFollowTitle, 0L, InboxMainClickHandler(this, 0), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.toolbar.root, 0L, InboxMainClickHandler(this, 1), 3)
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        (binding as ListScreenBaseBinding).apply {
            adapter = listAdapter
            // If there is no cached profile, or isPublic is null, the account counts as public and
            // setIsPrivate(false) is called. For example, a cached profile with isPublic = false
            // leads to setIsPrivate(true).
            val isPublic = ((inboxViewModel as InboxViewModel).authRepository as AuthLocalRepoImpl).getCachingMyProfile()?.isPublic ?: true
            setIsPrivate(!isPublic)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inbox_main
    }

    override fun startObserving() {
        super.startObserving()
        // Inside launch, the bare this is the coroutine scope and is passed to the collector,
        // while the collector itself holds the activity. The coroutine is cancelled along with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch { InboxMainLifecycleCollector(this@InboxMainActivity)(this) }
    }

    override fun getBackButton(): AppCompatImageButton {
        return (this.requireBinding() as ListScreenBaseBinding).btnBack
    }

    override fun getRecyclerView(): RecyclerView {
        return (this.requireBinding() as ListScreenBaseBinding).rcv
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return (this.requireBinding() as ListScreenBaseBinding).swipeRefresh
    }

    override fun getViewModel() : BaseInboxViewModel{
        return inboxViewModel as InboxViewModel
    }
}
