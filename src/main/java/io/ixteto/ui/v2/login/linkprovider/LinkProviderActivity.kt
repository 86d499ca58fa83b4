/*
 * Shows a carousel screen that points the user toward linking a sign-in provider. The title mixes
 * the app name for the session language with the nickname of the cached profile. A horizontal list
 * shows five provider icons and scrolls smoothly through ProviderSmoothScroller. One scroll
 * runnable is posted to the list on setup and on resume, and it is removed on stop. The next and
 * back buttons both go to LinkProviderAction, with codes 0 and 1.
 */
package io.ixteto.ui.v2.login.linkprovider

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CarouselAutoScroller

import app.actions.AuthHost

import com.bumptech.glide.ViewHelpers

import app.binding.RecyclerButtonBinding as ActivityLinkProviderBinding

import io.ixteto.th.R

import account.linking.LinkProviderClickHandler as LinkProviderAction
import account.linking.ProviderItemDecoration
import account.linking.CenteringSmoothScroller as ProviderSmoothScroller

import app.prefs2.AuthLocalRepoImpl as ProfileRepositoryImpl

import app.linkprovider.LinkAdapter as ProviderAdapter
import app.linkprovider.LinkItem as ProviderItem

import shared.PromptSignUpIntent

import util.LocaleHelper

class LinkProviderActivity : AuthHost() {

    /**
     * The same instance is both posted and removed, because removeCallbacks only cancels a
     * runnable equal to the one that was queued.
     */
    private val scrollRunnable = CarouselAutoScroller(this)

    private val adapter by lazy { ProviderAdapter() }

    /**
     * Horizontal and not reversed, so position 0 (LINE) sits at the start edge.
     */
    private val layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
        // Any smooth scroll on the list goes through ProviderSmoothScroller aimed at the given
        // position, in place of the default scroller.
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller = ProviderSmoothScroller(this@LinkProviderActivity).apply {
                targetPosition = position
            }
            startSmoothScroll(smoothScroller)
        }
    }
    private val itemDecoration = ProviderItemDecoration(0)

    override fun getLayoutId(): Int = R.layout.activity_link_provider

    override fun initView(binding: ViewDataBinding) {
        binding as ActivityLinkProviderBinding
        // When no profile is cached, the safe call passes null as the nickname argument to the
        // format.
        binding.tvTitle.text =
            getString(
                R.string.login_change_title2,
                LocaleHelper.getAppName("", getUserSession().getLanguageCode()),
                (getUserSession().profileRepository as ProfileRepositoryImpl).getCachingMyProfile()?.nickname
            )
        binding.btnNext.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, LinkProviderAction(this@LinkProviderActivity, 0), 3)
        }
        binding.toolbar.btnBack.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, LinkProviderAction(this@LinkProviderActivity, 1), 3)
        }

        binding.rvProviders.apply {
            layoutManager = this@LinkProviderActivity.layoutManager
            adapter = this@LinkProviderActivity.adapter
            addItemDecoration(this@LinkProviderActivity.itemDecoration)
            setHasFixedSize(true)

            // The list is submitted with no commit callback, in the order LINE, Facebook, Apple,
            // Kakao, Google.
            this@LinkProviderActivity.adapter.submitList(
                listOf(
                    ProviderItem(getString(R.string.line), R.drawable.ic_line_round_50),
                    ProviderItem(getString(R.string.facebook), R.drawable.ic_facebook_50),
                    ProviderItem(getString(R.string.apple), R.drawable.ic_apple_round_50),
                    ProviderItem(getString(R.string.kakao), R.drawable.ic_kakao_round_50),
                    ProviderItem(getString(R.string.google), R.drawable.ic_google_round_50)
                ),
                null
            )
            // Posting with a delay of 0 queues the runnable on the view's handler, so it runs
            // after initView returns and not inside it.
            binding.rvProviders.postDelayed(scrollRunnable, 0)

        }

        val sharedViewModel = getSharedViewModel()
        q9.CoroutineLauncher.launch(sharedViewModel, PromptSignUpIntent(sharedViewModel, true, null))
    }

    override fun onResume() {
        super.onResume()
        val binding = getBinding() as ActivityLinkProviderBinding
        // Posts again on each resume, because onStop removes any pending run.
        binding.rvProviders.postDelayed(scrollRunnable, 0)
    }

    override fun onStop() {
        super.onStop()
        val binding = getBinding() as ActivityLinkProviderBinding
        binding.rvProviders.removeCallbacks(scrollRunnable)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
