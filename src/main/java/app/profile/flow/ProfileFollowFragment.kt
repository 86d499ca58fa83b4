package app.profile.flow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.NavigationHelpers
import app.binding.RefreshListBinding2
import app.lambdas.CoroutineSupport
import app.main.ui.BaseBindingFragment
import app.profile2.ProfileViewModel as ProfileFollowRouter
import app.profile2.RefreshProfile
import app.profile2.ReloadFromLocalPersonalProfile
import io.ixteto.th.R
import profile.HideRefresh
import profile.ProfileEvent
import profile.RefreshLoadMore
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.feed.ui.MixedClickHandler
import app.ui.dialog.DialogHelper
import profile.ReloadLocalPersonalProfile
import kotlinx.coroutines.launch
import q9.launch as launchInViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as lazyViewModel
import profile.follow.BaseProfileFollowAdapter
import profile.follow.EmptyStateAdapter
import profile.follow.ProfileFollowItemListener

/**
 * Base fragment for a follow list page. Subclasses supply the view model and the adapter.
 */
abstract class ProfileFollowFragment : BaseBindingFragment<RefreshListBinding2>(), ProfileFollowItemListener {

    /**
     * Shares the router view model of the hosting activity (ProfileFollowActivity's ProfileViewModel),
     * so this fragment must be hosted by that activity.
     */
    private val router: ProfileFollowRouter by lazyViewModel(ownerProducer = { requireActivity() })
    private val cachePrefs by lazy { ProfileFollowCachePrefs() }
    private val toastHelper by lazy { ProfileFollowToastHelper() }
    private val layoutManager by lazy { ProfileFollowLayoutManager(this) }
    private val initialPosition: Int by lazy { ProfileFollowInitialPosition(this)() }
    private val messageDisplayer by lazy { ProfileFollowMessageDisplayer(this) }
    /** The empty list's message row under the profile rows (ListRefreshLambda submits the refresh trigger's rows). */
    @JvmField internal val emptyStateAdapter = lazy { EmptyStateAdapter() }

    abstract val viewModel: ProfileFollowViewModel
    abstract fun getProfileProvider(): BaseProfileFollowAdapter

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun getLayoutId() = R.layout.fragment_profile_follow_page

    override fun shouldHandleBackPress() = false

    override fun onSetupArguments() {
        // The initial position must be set before start() so that loading can use it.
        viewModel.pendingPosition = initialPosition

        viewModel.start()
    }

    override fun onContentReady() {
        val recyclerView = binding!!.rv
        val swipeRefresh = binding!!.srl
        // The page's rows come from the subclass's adapter, chosen once the page's profile id is set; the empty list's message row follows them.
        binding!!.adapter = ConcatAdapter(getProfileProvider(), emptyStateAdapter.value)

        // Item animations are turned off for this list.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(
            ProfileFollowScrollHandler(this)
        )
        swipeRefresh.setOnRefreshListener {
            ProfileFollowRefreshAction(fragment = this).invoke()
        }
    }

    override fun onBindingReady(binding: RefreshListBinding2) {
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

    internal fun handleEffects(effect: ProfileEvent) {
        when (effect) {
            is RefreshLoadMore -> {
                // The message text comes from the adapter's empty message, not from the effect.
                messageDisplayer.show(getProfileProvider().emptyMessage())
            }

            is HideRefresh -> {
                val swipeRefresh = binding!!.srl
                // Sets the flag only while refreshing so that an idle indicator is left unchanged.
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }
            }

            is profile.RefreshProfile -> {
                // Refresh reloads the parent profile, while ReloadLocalPersonalProfile below reloads the
                // local personal profile.
                router.sendIntent(RefreshProfile.INSTANCE)
            }

            is ReloadLocalPersonalProfile -> {
                router.sendIntent(ReloadFromLocalPersonalProfile.INSTANCE)
            }

            else -> {
            }
        }
    }

    /**
     * A follow button's click: [state] 2 means the profile is followed (so it is unfollowed), 1
     * not followed (followed, or asked for a private profile), 0 a pending request (withdrawn).
     */
    override fun onFollowUnhideClick(profileId: Int, isPublic: Boolean, state: Int) = when (state) {
        2 -> EffectDispatcher(this, profileId, isPublic, 2).invoke()
        1 -> EffectDispatcher(this, profileId, isPublic, 0).invoke()
        else -> EffectDispatcher(this, profileId, isPublic, 1).invoke()
    }

    /** A tap on a row's remove button asks first; its OK removes the follower (MixedClickHandler 4: RefuseFollow). */
    fun onNicknameClick(profileId: Int, nickname: String) {
        DialogHelper.createDialog(requireContext(), null, getString(R.string.follower_remove_confirm, nickname), NeutralButton, PositivePalette, R.string.cancel, R.string.ok, null, {
            MixedClickHandler(profileId, 4, this).invoke(it)
        }, true).show()
    }

    /** A tap on a row's avatar or name opens that user's profile. */
    override fun onCloseClick(profileId: Int) = NavigationHelpers.openProfile(this, profileId)
}
