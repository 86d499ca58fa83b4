/*
 * Shows the inbox list of follow requests by giving the NotificationListener base class its view
 * model, layout and RefreshListBinding views. It also adds a back-press callback. That callback is
 * tied to this activity's lifecycle, so it only intercepts back presses while the screen is
 * active. Every accessor casts the binding to RefreshListBinding, so the layout must produce that
 * type.
 */
package io.ixteto.ui.v2.inbox.requestfollow

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import inbox2.NotificationListener
import effects2.ViewModelInitializer
import inbox.FollowingRequestInboxViewModel
import inbox.RequestFollowBackCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.otp.verify.ProviderLambda as LinkAction
import app.binding.RefreshListBinding

class InboxRequestFollowActivity : NotificationListener() {

    /**
     * This is created on first access with no locking, and getViewModel returns it cast to
     * FollowingRequestInboxViewModel.
     */
    private val requestFollowViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, null, 17))
    /**
     * This lazy uses the default synchronized mode. It is first read in setupClickListeners, where
     * it is cast to RequestFollowBackCallback, so the provider must return that type or the cast
     * throws.
     */
    private val backPressCallback by lazy(LinkAction(this, 8))

    override fun setupClickListeners() {
        super.setupClickListeners()
        // Because the activity is passed as the LifecycleOwner, the dispatcher enables the
        // callback only while the activity is started and removes it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback as RequestFollowBackCallback)
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        val dataBinding = (binding as RefreshListBinding)
        // The base class's listAdapter is handed to the binding variable, so the list shows
        // whatever the base class puts into that adapter.
        dataBinding.adapter = listAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inbox_request_follow
    }

    override fun getBackButton(): AppCompatImageButton {
        return (this.requireBinding() as RefreshListBinding).btnBack
    }

    override fun getRecyclerView(): RecyclerView {
        return (this.requireBinding() as RefreshListBinding).rcv
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return (this.requireBinding() as RefreshListBinding).swipeRefresh
    }

    override fun getViewModel() : BaseInboxViewModel {
        return requestFollowViewModel as FollowingRequestInboxViewModel
    }
}
