/*
 * Runs the point wallet screen. initViews gives the notice card, buttons, header, content and
 * footer click handlers that differ by number, adds a pull-to-refresh action and registers a
 * fragment result listener. onBindingReady gives the binding the notice adapter and a highlighted
 * notice text. initData dispatches two requests, restoreState calls the view model's load, and
 * afterViewsReady launches two coroutine blocks in the activity scope and observes the view
 * model's events. The adapters and the date dialog are built lazily on first use.
 */
package io.ixteto.ui.fragments.wallet

import android.os.Bundle
import activitybase.BaseBindingActivity
import activityext.activityScope
import clickaction.ViewClickAction
import databinding.ActivityWalletBinding
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import swiperefresh.SwipeRefreshAction
import textformat.TextHighlighter
import text.style.ColorSource
import app.deeplink.GetBrireRia
import app.deeplink.GetPointHistoryType
import walletscreen.NoticeAdapterProvider
import app.wallet.PointWalletViewModel
import app.wallet.WalletClickHandler
import app.wallet.WalletCreatedRepeat
import app.wallet.WalletLazyFactory
import app.wallet.WalletResumedRepeat
import app.wallet.WalletMenuAction
import app.points2.PointHistoryAdapter
import androidx.appcompat.app.AlertDialog

class WalletActivity : BaseBindingActivity<ActivityWalletBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: PointWalletViewModel by viewModel()

    /**
     * WalletLazyFactory, holding this activity, builds this on first read, so nothing is built
     * while the activity is being constructed.
     */
    val settingItemAdapter by lazy(WalletLazyFactory(this, 0))

    val noticeTextAdapter by lazy(NoticeAdapterProvider)

    /** The screen's binding, typed (activity_wallet). */
    override val binding: ActivityWalletBinding
        get() = super.binding as ActivityWalletBinding

    /** The history list's adapter, as the wallet's loaders read it. */
    @JvmField
    val pointHistoryAdapter: Lazy<PointHistoryAdapter> = lazy { noticeTextAdapter }

    /** The period's date picker (WalletMenuAction kind 0 builds it, cancelable). */
    val dateDialog: AlertDialog by lazy { WalletMenuAction(this, 0).invoke() as AlertDialog }

    override fun getLayoutId() =
        R.layout.activity_wallet

    override fun initViews() {
        binding.apply {
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(cardViewNoti, 0L, WalletClickHandler(this@WalletActivity, 0), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnFanc, 0L, WalletClickHandler(this@WalletActivity, 1), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(footerLayout, 0L, WalletClickHandler(this@WalletActivity, 2), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnMenu, 0L, WalletClickHandler(this@WalletActivity, 3), 3)

            // Unlike the other views here, this cancel button goes through ViewClickAction with
            // code 5 instead of WalletClickHandler.
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnCancelNotice, 0L, ViewClickAction(this, 5), 3)

            refreshLayout.setOnRefreshListener(SwipeRefreshAction(this@WalletActivity, 25))

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(contentLayout, 0L, WalletClickHandler(this@WalletActivity, 4), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(headerLayout, 0L, WalletClickHandler(this@WalletActivity, 5), 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnBack, 0L, WalletClickHandler(this@WalletActivity, 6), 3)

            // The activity is passed as the lifecycle owner, so results posted under this key are
            // delivered only while the activity is at least started.
            supportFragmentManager.setFragmentResultListener(
                "wallet_more_result",
                this@WalletActivity,
                androidx.fragment.app.c0_2(this@WalletActivity, 2)
            )
        }
    }

    override fun onBindingReady(binding: ActivityWalletBinding) {
        binding.apply {
            setAdapter(noticeTextAdapter)
            val notice = getString(R.string.wallet_notice)
            noticeText.text = TextHighlighter.highlight(this@WalletActivity, notice, ColorSource(R.color.colorPrimary))
        }
    }

    override fun initData() {
        // Both actions are singleton objects, so every call sends the same INSTANCE.
        viewModel.dispatch(GetBrireRia.INSTANCE)
        viewModel.dispatch(GetPointHistoryType.INSTANCE)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.load()
    }

    override fun afterViewsReady() {
        activityScope().launch(block = WalletCreatedRepeat(this, null))
        activityScope().launch(block = WalletResumedRepeat(this, null))
        observeEvents(viewModel.events)
    }

    override fun onPause() {
        // Turning off the refresh indicator before pausing keeps an unfinished swipe from still
        // showing as refreshing when the screen comes back.
        binding.refreshLayout.setRefreshing(false)
        super.onPause()
    }
}
