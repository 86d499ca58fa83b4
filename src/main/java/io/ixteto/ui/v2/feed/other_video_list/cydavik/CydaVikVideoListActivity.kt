/*
 * Runs a video list screen for items passed in the intent. resolveScope loads a Koin module that
 * binds a FeedViewModel under this screen's scopeId, links the activity scope to a new scope of
 * that id, and hands the intent's list to the view model. observerLiveData shows vote messages as
 * toasts, forwards search picks to the feed model and registers for pick-dialog results. A vote
 * from the list fragment sends analytics and opens the pick dialog; the dialog's cancel or ok
 * result sends analytics, and ok also submits a PickCandidate. The activity also watches the
 * process lifecycle, finishes itself when the app is stopped, and undoes its registrations in
 * onDestroy.
 */
package io.ixteto.ui.v2.feed.other_video_list.cydavik

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsSender
import celebetfeed.FeedViewModel
import com.bumptech.glide.NavigationHelpers
import events.CelebSelectedEventEvent
import events.WebViewCelebetVoteButtonEvent
import extras.property
import feed.FeedListViewModel
import app.feed.action.GetFeeds
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import app.reply.ui.CydavikPickDialogLambda
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pick.PickCandidate
import app.search.pick.SearchCandidatesViewModel
import tracking.WebViewCelebetSkipEvent
import app.video.list.VideoListActivity
import app.feed5.RepeatOnCreatedCoroutine
import app.feed5.RepeatOnResumedCoroutine

class CydaVikVideoListActivity : VideoListActivity(), FragmentResultListener, DefaultLifecycleObserver {

    /**
     * Assigned only in resolveScope; reloadData and observerLiveData read it, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FeedViewModel
    /**
     * Fetched without a qualifier, unlike viewModel; its pickFlow feeds viewModel.onPicked and it
     * receives the PickCandidate from an ok dialog result.
     */
    lateinit var searchPick1stViewModel: SearchCandidatesViewModel

    /**
     * Lazy, so resolveScope loads and onDestroy unloads the same Module instance; the scopeId
     * qualifier keeps each screen's FeedViewModel binding under its own key.
     */
    private val koinModule: Module by lazy {
        module {
            single<FeedListViewModel>(named(scopeId)) { FeedViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        }
    }

    val voteFee: Int by property { 0 }

    /**
     * The module must be loaded before the qualified get below, or no definition exists for that
     * qualifier; linking lets lookups on the activity scope fall through to the new scope.
     */
    override fun resolveScope() {
        loadKoinModules(koinModule)
        val newScope = getKoin().createScope(scopeId, named(scopeId))
        scope.linkTo(newScope)

        viewModel = get<FeedListViewModel>(named(scopeId)) as FeedViewModel
        searchPick1stViewModel = get<SearchCandidatesViewModel>()
        searchPick1stViewModel.isEnableBroadcastForced = false

        // Retrieve the video list from the intent
        val videoList: ArrayList<FeedEntity>? = if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the class-typed lookup is used; older releases fall back to the
            // deprecated untyped call.
            IntentCompat.getParcelableArrayListExtra(intent, "data", FeedEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("data")
        }
        // finish() does not return, so with no "data" list the following lines still run and only
        // initData is skipped.
        if (videoList == null) {
            finish()
        } else {
            viewModel.initData(videoList)
        }
        // Store the scope id so the screen can find its scope again
        intent?.putExtra("named", scopeId)
    }

    /**
     * DefaultLifecycleObserver already supplies no-op defaults; of these overrides only onStop
     * acts.
     */
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    /**
     * The observer is registered on ProcessLifecycleOwner, so this fires when the whole app moves
     * to the background, not when only this activity stops; any exception from finish is
     * swallowed.
     */
    override fun onStop(owner: LifecycleOwner) {
        try {
            if(this.isFinishing.not()) {
                finish()
            }
        } catch (e: Exception) {

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * Removing the observer stops process events reaching a destroyed activity; closing the scope
     * and unloading the module lets a later instance register the same qualifier again.
     */
    override fun onDestroy() {
        super<VideoListActivity>.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        getKoin().getScopeOrNull(scopeId)?.close()
        unloadKoinModules(koinModule)
    }

    /**
     * Restarts the feed model, requests feeds and reloads the pick candidates.
     */
    override fun reloadData() {
        viewModel.start()
        viewModel.handle(GetFeeds.INSTANCE)
        searchPick1stViewModel.reload(reloadCandidates = true)
    }

    override fun observerLiveData() {
        super.observerLiveData()

        // Paired with removeObserver in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.voteMessageFlow.collect { messageId ->
                Toast.makeText(this@CydaVikVideoListActivity, messageId, Toast.LENGTH_SHORT).show()
            }
        }
        lifecycleScope.launch {
            searchPick1stViewModel.pickFlow.collect { viewModel.onPicked(it) }
        }
        // The list's warnings, the pick outcomes and its items while created; the pick's loading while resumed.
        lifecycleScope.launch(block = RepeatOnCreatedCoroutine(this))
        lifecycleScope.launch(block = RepeatOnResumedCoroutine(this))

        // With this activity as the lifecycle owner, results arrive only while it is at least
        // STARTED.
        supportFragmentManager.setFragmentResultListener(
            "CydaVikPickDialog_request_key",
            this,
            this
        )
    }

    /**
     * getInt yields 0 for a missing key, so a cancel without candidate_profile_id is still
     * reported with celebId 0.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "CydaVikPickDialog_request_key") {
            when (result.getString("CydaVikPickDialog_result")) {
                "CydaVikPickDialog_cancel" -> {
                    val candidateProfileId = result.getInt("candidate_profile_id")
                    AnalyticsSender.send(
                        WebViewCelebetSkipEvent(
                            cacheProfileId = searchPick1stViewModel.authLocalRepo.getCachingProfileId(),
                            celebId = candidateProfileId
                        )
                    )
                }
                "CydaVikPickDialog_ok" -> {
                    val candidateId = result.getInt("candidate_id")
                    val candidateProfileId = result.getInt("candidate_profile_id")
                    // Zero means the id was absent; for example candidate_id 5 with
                    // candidate_profile_id 0 sends nothing and picks nothing.
                    if (candidateId != 0 && candidateProfileId != 0) {
                        AnalyticsSender.send(
                            CelebSelectedEventEvent(
                                cacheProfileId = searchPick1stViewModel.authLocalRepo.getCachingProfileId(),
                                celebId = candidateProfileId
                            )
                        )
                        searchPick1stViewModel.handle(
                            PickCandidate(
                                candidateId = candidateId,
                                candidateProfileId = candidateProfileId,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Overload taking the bundle first, with keys and data sent by the list fragment.
     */
    override fun onFragmentResult(data: Bundle, requestKey: String) {
        when (requestKey) {
            "VideoListFragment_Action" -> {
                when (data.getString("VideoListFragment_Action")) {
                    "VideoListFragment_Vote" -> {
                        val candidateId = data.getInt("candidate_id", 0)
                        val candidateProfileId = data.getInt("candidate_profile_id", 0)
                        val nick = data.getString("nickname").orEmpty()
                        val feedId = data.getInt("feed_id", 0)
                        // The vote-button event is sent before the login check, so it is recorded
                        // even when the dialog does not open.
                        AnalyticsSender.send(
                            WebViewCelebetVoteButtonEvent(
                                cacheProfileId = userSession().getUserId(),
                                celebId = candidateProfileId,
                                sourceId = feedId,
                            )
                        )
                        NavigationHelpers.runIfLoggedIn(this) {
                            CydavikPickDialogLambda(this, candidateId, candidateProfileId, nick).invoke()
                        }
                    }
                }
            }
        }
    }

}
