/*
 * Shows a paged grid of vote candidates and acts on the vote dialog's result. The grid's lazy
 * adapters meet in contentAdapter, the ConcatAdapter the binding receives, and the getters near
 * the end return the same lazies under other names. onStart starts the view model, launches the
 * tab's coroutines, subscribes to pick events and registers for the dialog result.
 * onFragmentResult turns that result into an analytics event plus a vote, or into an unfollow
 * event. onResume reloads vote info and onPause stops the remaining-time countdown.
 */
package io.ixteto.ui.v2.search.tab.pick.tab.tab1st

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.SwitchLambda
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import analytics.AnalyticsRequest
import app.binding.RecyclerPanelBindingBase
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.hashtag.FragmentViewModelLazy
import app.privacy.jobs.FragmentActivityProvider
import app.search.pick.LifecycleRepeatJob
import app.search.pick.PickAdapterProvider
import app.search.pick.PickFragmentResumeCoroutine
import app.search.pick.PickSpanSizeLookup
import app.search.pick.ReloadVoteInfo
import app.search.pick.ResetCandidateListSuspend
import app.search.pick.SearchAdapterItemFactory
import app.search.pick.SearchCandidatesViewModel
import app.search.pick.SearchResultSpacingDecoration
import app.search.pick.StopRemainingVotingTime
import app.search.pick.VoteCandidate
import app.search.pick.VoteIntentBuilder
import search.pick.GuideAdapter
import search.pick.PickGuideAdapter
import app.search.pick.list.PickLoadListener
import app.search.pick.list.PickRefreshListener
import app.search.pick.list.PickScrollListener
import app.search.pick.list.PickSearchListener
import app.ui.dialog.DialogHelper
import app.util2.CoroutineLauncher
import kotlinx.coroutines.launch
import event.ProfileUnfollowEvent
import extensions.applyDecoration as attachItemDecoration
import intents.IntentInitializers
import io.ixteto.core.data.model.Candidate
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import recycler.RecyclerFragment
import support.CoroutineSupport
import viewutil.ViewBindingAdapters
import androidx.lifecycle.lifecycleScope

/**
 * First pick tab. It shows a paged candidate grid and acts on the result of the CydaVik pick
 * dialog.
 */
class SearchPick1stFragment : RecyclerFragment<RecyclerPanelBindingBase>(),
    PickSearchListener,
    PickRefreshListener,
    PickLoadListener,
    PickScrollListener,
    FragmentResultListener, search.pick.LinkAction {

    /**
     * These keys are shared with the pick dialog: it posts its result under the request key, with
     * OK or CANCEL stored under the result key.
     */
    companion object {
        const val CYDAVIK_PICK_DIALOG_REQUEST_KEY = "CydaVikPickDialog_request_key"
        const val CYDAVIK_PICK_DIALOG_RESULT_KEY = "CydaVikPickDialog_result"
        const val CYDAVIK_PICK_DIALOG_OK = "CydaVikPickDialog_ok"
        const val CYDAVIK_PICK_DIALOG_CANCEL = "CydaVikPickDialog_cancel"
    }

    /**
     * NONE skips locking, so the view model must first be read from one thread only.
     */
    val viewModel: SearchCandidatesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelLazy(this, FragmentActivityProvider(11, this), null, 4)
    )

    /**
     * Each adapter is created only when .value is first read, and its type is decided by the
     * factory or provider on the right-hand side.
     */
    val stateAdapter = lazy(SearchAdapterItemFactory.createLoadingAdapter)
    val headerAdapter = lazy(PickAdapterProvider(this, 0))
    val footerAdapter = lazy(PickAdapterProvider(this, 2))
    val loadingAdapter = lazy(PickAdapterProvider(this, 3))
    @JvmField val emptyAdapter = lazy(PickAdapterProvider(this, 4))
    @JvmField val shimmerAdapter = lazy(SearchAdapterItemFactory.createPagingAdapter)
    @JvmField val skeletonAdapter = lazy(SearchAdapterItemFactory.createHeaderAdapter)
    val gridAdapter = lazy(SearchAdapterItemFactory.createFooterAdapter)
    val contentAdapter = lazy(PickAdapterProvider(this, 1))

    override val isPaginationEnabled = true

    val retryAdapter = lazy(SearchAdapterItemFactory.createEmptyAdapter)

    private val itemDecoration = lazy(PickAdapterProvider(this, 5))

    private var selectedPosition = 0

    override fun getLayoutId() = R.layout.fragment_search_pick_1st

    override fun onBindingReady(binding: RecyclerPanelBindingBase) {
        // The cast throws ClassCastException if the content provider's result is not a
        // ConcatAdapter.
        binding.adapter = contentAdapter.value as ConcatAdapter
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()

        // These coroutines run in the fragment's lifecycleScope rather than the view's, so they
        // end only when the fragment itself is destroyed.
        this.lifecycleScope.launch { PickFragmentResumeCoroutine(this@SearchPick1stFragment)() }
        this.lifecycleScope.launch { LifecycleRepeatJob(this@SearchPick1stFragment) }

        CoroutineSupport.observeEvents(this, viewModel.pickEvents)

        (footerAdapter.value as GuideAdapter).submitItems(listOf(Unit), null)

        // The listener is bound to viewLifecycleOwner, so it is dropped with the view. Registering
        // again on each onStart replaces the earlier listener for the same key.
        parentFragmentManager.setFragmentResultListener(CYDAVIK_PICK_DIALOG_REQUEST_KEY, viewLifecycleOwner, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == CYDAVIK_PICK_DIALOG_REQUEST_KEY) {
            // Any other result value, including none, does nothing.
            when (result.getString(CYDAVIK_PICK_DIALOG_RESULT_KEY)) {
                CYDAVIK_PICK_DIALOG_OK -> {
                    // getInt returns 0 for a missing key, so the check below skips the vote when
                    // either id is absent. For example, a bundle with candidate_id 12 but no
                    // candidate_profile_id posts nothing and sends no vote.
                    val candidateId = result.getInt("candidate_id")
                    val candidateProfileId = result.getInt("candidate_profile_id")
                    if (candidateId != 0 && candidateProfileId != 0) {
                        // The analytics event is posted before the vote intent and uses the
                        // signed-in profile's cached id as the voter.
                        ViewBindingAdapters.postEvent(AnalyticsRequest(viewModel.authLocalRepo.cachingProfileId, candidateProfileId, 0))
                        viewModel.sendIntent(VoteCandidate(candidateId, candidateProfileId))
                    }
                }
                CYDAVIK_PICK_DIALOG_CANCEL -> {
                    val candidateProfileId = result.getInt("candidate_profile_id")
                    ViewBindingAdapters.postEvent(ProfileUnfollowEvent(viewModel.authLocalRepo.cachingProfileId, candidateProfileId, 29))
                }
            }
        }
    }

    override fun onResume() {
        // Reloads vote info each time the tab resumes, pairing with the stop sent in onPause.
        viewModel.sendIntent(ReloadVoteInfo(false, false))
        super.onResume()
    }

    override fun onPause() {
        // Stops the remaining-time countdown whenever the tab is paused.
        viewModel.sendIntent(StopRemainingVotingTime.INSTANCE)
        super.onPause()
    }

    override fun initObservers() {
    }

    override fun getRecyclerView(): RecyclerView? = runCatching { PickAdapterProvider(this, 8).invoke() }.getOrNull() as RecyclerView?

    override fun setupRecyclerView() {
        // binding!! throws when no view exists, so this must only run between view creation and
        // destruction.
        val recyclerView = binding!!.recyclerView
        // With no item animator, list updates are applied without change animations.
        recyclerView.itemAnimator = null
        recyclerView.attachItemDecoration(itemDecoration.value as SearchResultSpacingDecoration)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = PickSpanSizeLookup(this, 0)
        gridAdapter.value.submitItems(listOf(Unit), null)
    }

    override fun initRecyclerView() {
        // While the blocked view is shown, the candidate list is left as it is.
        if (viewModel.isBlockedVisible) return
        val candidatesViewModel = viewModel
        CoroutineLauncher.launchInScope(candidatesViewModel, ResetCandidateListSuspend(candidatesViewModel, null))
    }

    override fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun openVideoList(candidate: Candidate) {
        // The video list receives the currently visible candidates along with the tapped one.
        val candidates = viewModel.getVisibleCandidates(null)
        val fillExtras = VoteIntentBuilder(candidates, this, candidate, 0)
        val context = requireContext()
        val defaultInit = IntentInitializers.DEFAULT
        val intent = Intent(context, CydaVikVideoListActivity::class.java)
        // Defaults are applied first, so the extras written afterwards by VoteIntentBuilder win on
        // any key they share.
        defaultInit.invoke(intent)
        fillExtras.invoke(intent)
        // A negative request code means no result comes back to onActivityResult.
        startActivityForResult(intent, -1, null)
    }

    fun showUnblockDialog(candidate: Candidate) {
        // The dialog is not cancelable. Its positive button hands the candidate to SwitchLambda,
        // and the neutral button has no action attached.
        DialogHelper.showDialog(
            context = requireContext(),
            title = getString(R.string.sure_to_unblock_title),
            msg = getString(R.string.sure_to_unblock_content),
            neutralButton = NeutralButton.instance,
            positiveButton = PositivePalette.instance,
            neutralBtnText = R.string.cancel,
            positiveBtnText = R.string.unblock,
            isCancelable = false,
            neutralFunction = null,
            positiveFunction = SwitchLambda(27, this, candidate),
        ).show()
    }

    // The adapters, the list's spacing and the decoration under the names PickAdapterProvider and
    // the tab's collectors read: the same objects as the fields above.
    val concatConfig get() = stateAdapter
    /**
     * These casts are unchecked on Lazy's type argument, so a wrong type fails only where .value
     * is used, not here.
     */
    val bannerSliderAdapter get() = headerAdapter as Lazy<search.pick.BannerSliderAdapter>
    val guideAdapter get() = footerAdapter as Lazy<GuideAdapter>
    val candidateAdapter2 get() = loadingAdapter as Lazy<search.pick.CandidateAdapter2>
    val candidateAdapter get() = emptyAdapter as Lazy<search.pick.CandidateAdapter>
    val pickGuideAdapter get() = gridAdapter
    val searchPickAdapter get() = skeletonAdapter
    val preparingAdapter get() = shimmerAdapter
    val itemSpacing get() = retryAdapter
    val concatAdapter get() = contentAdapter as Lazy<ConcatAdapter>

    /** The guide row's detail button: the celeb pick guide sheet. */
    override fun startKeywordExperimentActivity() =
        app.cydavik.CydavikGuideSheet().show(childFragmentManager, "CydavikGuideSheet")

    /** The tab tapped again: the vote info and the candidates load again. */
    override fun refresh() = viewModel.reload(reloadCandidates = true)

    /** The signed-in profile the vote events are tracked under. */
    val tracker: app.search.pick.PickTracker get() = app.search.pick.PickTracker(viewModel.authLocalRepo.cachingProfileId)

    /** Extra room below the top the vote message leaves (the parent screen's tab bar sets it). */
    var dimenOffset = 0

    // The candidate rows' taps under the names the cards call (CandidateHolder,
    // VotedCandidateHolder, CandidateClickCallback): a candidate opens the video list, a blocked
    // user asks to unblock, the voted row's button shows the ranking tab.
    fun onCandidateClick(candidate: Candidate) = openVideoList(candidate)

    fun H1(candidate: Candidate) = showUnblockDialog(candidate)

    fun G1(candidate: Candidate) = openVideoList(candidate)

    /**
     * Switches the parent pager to page index 1. Nothing happens if the parent is another fragment
     * or its binding is null.
     */
    fun onRankingClick() {
        (parentFragment as? io.ixteto.ui.v2.search.tab.pick.SearchPickFragment)?.binding?.pickViewPager?.currentItem = 1
    }

    /** The fee row's text sizes go to the view model (TextSizeCallback's name for it). */
    fun F1() = viewModel

    /** A tapped banner of the slider row: its link opens in the web view. */
    fun onBannerClick(index: Int) {
        val slider = bannerSliderAdapter.value
        // Only the slider's first item is read, as a BannerItem that holds all the banners.
        val item = if (slider.itemCount > 0) slider.getItem(0) as? search.pick.BannerItem else null
        // An out-of-range index is ignored: with three banners, index 5 gets null from getOrNull
        // and nothing opens.
        item?.banners?.getOrNull(index)?.let { openWebView(it.linkUrl, null) }
    }

    /** The signed-in profile's id as the lack-of-points button's analytics reads it (PickClickHandler). */
    fun component(): java.util.function.Supplier<Int> = java.util.function.Supplier { viewModel.authLocalRepo.cachingProfileId }
}
