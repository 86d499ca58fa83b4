package app.profile.flow

import androidx.lifecycle.lifecycleScope
import app.binding.RefreshListBinding2
import app.lambdas.CoroutineSupport
import app.main.ui.BaseBindingFragment
import app.profile.parent.ProfileFollowRouter
import app.profile2.RefreshProfile
import app.profile2.ReloadFromLocalPersonalProfile
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.follow.base.model.BaseProfileFollowEffect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as lazyViewModel
import profile.follow.BaseProfileFollowAdapter
import profile.follow.ProfileFollowItemListener

/**
 * Base fragment for a follow list page. Subclasses supply the view model and the adapter.
 */
abstract class ProfileFollowFragment : BaseBindingFragment<RefreshListBinding2>(), ProfileFollowItemListener {

    /**
     * Shares the router view model of the parent fragment, so this fragment must be attached to a
     * parent fragment.
     */
    private val router: ProfileFollowRouter by lazyViewModel(ownerProducer = { requireParentFragment() })
    private val cachePrefs by lazy { ProfileFollowCachePrefs() }
    private val toastHelper by lazy { ProfileFollowToastHelper() }
    private val layoutManager by lazy { ProfileFollowLayoutManager(this) }
    private val initialPosition: Int by lazy { ProfileFollowInitialPosition(this)() }
    private val messageDisplayer by lazy { ProfileFollowMessageDisplayer(this) }

    abstract val viewModel: ProfileFollowViewModel
    abstract fun getProfileProvider(): BaseProfileFollowAdapter

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun getLayoutId() = R.layout.fragment_profile_follow_page

    override fun shouldHandleBackPress() = false

    override fun setupArguments() {
        // The initial position must be set before start() so that loading can use it.
        viewModel.pendingPosition = initialPosition

        viewModel.start()
    }

    override fun setupViews() {
        val recyclerView = binding.rv
        val swipeRefresh = binding.srl

        // Item animations are turned off for this list.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(
            ProfileFollowScrollHandler(this)
        )
        swipeRefresh.setOnRefreshListener {
            ProfileFollowRefreshAction(fragment = this).invoke()
        }
    }

    override fun initializeView(binding: RefreshListBinding2) {
        binding.sglm = layoutManager
    }

    override fun observeFlows() {
        super.observeFlows()

        // Each collector runs in its own coroutine because repeatOnLifecycle suspends until the
        // lifecycle is destroyed.
        lifecycleScope.launch {
            StartedStateCollector(
                this@ProfileFollowFragment
            ).invoke(this)
        }
        lifecycleScope.launch {
            ResumedStateCollector(
                this@ProfileFollowFragment
            ).invoke(this)
        }

        CoroutineSupport.observeRefreshTrigger(this, viewModel.refreshTrigger)
    }

    internal fun handleEffects(effect: BaseProfileFollowEffect) {
        when (effect) {
            is BaseProfileFollowEffect.ShowMessage -> {
                // The message text comes from the adapter's empty message, not from the effect.
                messageDisplayer.show(getProfileProvider().emptyMessage())
            }

            is BaseProfileFollowEffect.StopRefreshing -> {
                val swipeRefresh = binding.srl
                // Sets the flag only while refreshing so that an idle indicator is left unchanged.
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }
            }

            is BaseProfileFollowEffect.RefreshParentProfile -> {
                // Refresh reloads the parent profile, while ReloadParentProfile below reloads the
                // local personal profile.
                router.sendIntent(RefreshProfile)
            }

            is BaseProfileFollowEffect.ReloadParentProfile -> {
                router.sendIntent(ReloadFromLocalPersonalProfile)
            }

            else -> {
            }
        }
    }

}
