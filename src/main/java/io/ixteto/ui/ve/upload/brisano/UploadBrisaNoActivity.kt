/*
 * Lets the user tag friends on a video. initData reads the already-tagged profiles, the video path
 * and a modify flag from the intent into the view model before starting it. A motion layout
 * switches between the tag list at progress 0 and the search view at progress 1, and
 * onTransitionProgress sets keyboard and focus for each end. Back either closes the search or, at
 * the list end, returns the tagged profiles with RESULT_OK and finishes. The preview's player is
 * prepared in initViews and is paused, played and released with the activity.
 */
package io.ixteto.ui.ve.upload.brisano

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.c0_2
import androidx.lifecycle.lifecycleScope
import vebase.VEBaseActivity as VeBaseActivity
import extensions.orFalse
import app.binding.SearchScreenBinding as ActivityUploadTagBinding
import app.binding.TextInputBaseBinding as SearchBoxBinding
import app.brisano.ClearSearchData
import app.brisano.CollectWhileResumedContinuation
import app.brisano.CollectWhileStartedContinuation
import app.brisano.ExitOnBackCallback
import app.brisano.BrisaNoActivityLambda
import app.brisano.PreparePlayerAction
import app.brisano.ProfileTagLambda
import app.brisano.SavedStateHandleFactory
import app.brisano.UploadBrisaNoViewModel
import app.events2.SearchAdapter as BrisaNoHeaderAdapter
import app.events2.TagAdapter as FriendTagsState
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.trimming.ViewModelFactoryProvider
import motion.TransitionListener
import app.ui.outline.ClipOutlineProvider
import profilelist.FriendListAdapter
import viewext.hideKeyboard
import viewext.runDeferred
import viewext.setupAdapter
import app.viewmodel.dispatch

class UploadBrisaNoActivity : VeBaseActivity<ActivityUploadTagBinding>(),

    TransitionListener {

    /**
     * Each lazy here is built on first read and then returns the same object; this one skips
     * locking, so it must only be read on the main thread.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, SavedStateHandleFactory.instance, 2)
    )
    @JvmField
    val friendTagsState = lazy(BrisaNoActivityLambda(this, 6))
    @JvmField
    val headerAdapter = lazy(BrisaNoActivityLambda(this, 5))
    val friendAdapter = lazy(BrisaNoActivityLambda(this, 1))
    val backCallback = lazy(BrisaNoActivityLambda(this, 0))
    val searchAdapter = lazy(BrisaNoActivityLambda(this, 4))

    val viewModel: UploadBrisaNoViewModel
        get() = viewModelLazy.value as UploadBrisaNoViewModel

    /**
     * Progress values strictly between 0 and 1 match neither branch, so back does nothing while
     * the transition is moving.
     */
    fun handleBackPress() {
        val progress = binding().motionLayout.progress
        if (progress == 0f) {
            // The tagged friends go back to the post (UploadActivity's ActivityResultHandler reads them).
            setResult(RESULT_OK, android.content.Intent().putParcelableArrayListExtra("TaldeRioKey", ArrayList(viewModel.selectedTagsFlow.value)))
            finish()
        } else if (progress == 1f) {
            clearSearch()
        }
    }

    /**
     * The back button and the empty text get single-click handlers, the search box reports focus
     * and text changes, and motion layout progress comes back to this activity through
     * TransitionListener.
     */
    override fun setupListeners() {
        val binding = binding()
        binding.searchBox.also {
            it.setTextFocusChangeListener(c0_2(binding, 9))
            it.setTextChangeListener(c0_2(this, 10))
        }
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.backButton, 0L, ProfileTagLambda(this, 0), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.emptyText, 0L, ProfileTagLambda(this, 1), 3)
        binding.motionLayout.setTransitionListener(this)

        // Tied to this activity's lifecycle, so the callback stops handling back once the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback.value as ExitOnBackCallback)
    }

    override fun onTransitionStateChanged(state: Int) = Unit

    override fun onBindingCreated(binding: ActivityUploadTagBinding) {
        binding.adapter = friendTagsState.value as FriendTagsState
        binding.setState(headerAdapter.value as BrisaNoHeaderAdapter)
    }

    override fun getLayoutId() = R.layout.activity_upload_tag

    override fun initData() {
        val isModifyVideo = intent.getBooleanExtra("IsModifyVideoKey", false).orFalse()
        val videoPath = intent.getStringExtra("VideoPathKey") ?: ""
        val intent = intent
        val list =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentCompat.getParcelableArrayListExtra(intent, "TaldeRioKey", Profile::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<Profile>("TaldeRioKey")
            }
        // A missing tag list becomes an empty list before it is handed to the view model.
        val tagged = list?.toList() ?: emptyList()

        viewModel.savedStateHandle["SAVED_IS_MODIFY"] = isModifyVideo
        viewModel.savedStateHandle["SAVED_VIDEO_PATH"] = videoPath
        viewModel.currentFriendTags.value = tagged

        // Started only after the flag, the path and the tags are in place.
        viewModel.start()
    }

    override fun initViews(bundle: Bundle?) {
        binding().rcvTag.setupAdapter(friendAdapter.value as FriendListAdapter)
        // Both lists get the same FriendListAdapter object, because the lazy returns one instance.
        binding().rcvSearch.setupAdapter(friendAdapter.value as FriendListAdapter)

        binding().playerView.also {
            // Clips the preview to the shape its outline provider gives, before the view model
            // prepares a player for the view.
            it.outlineProvider = ClipOutlineProvider(this, 2)
            it.clipToOutline = true
            viewModel.dispatch(PreparePlayerAction(it))
        }
    }

    override fun observeData() {
        // Both collectors are launched on lifecycleScope, so they end when the activity is
        // destroyed.
        lifecycleScope.launch(block = CollectWhileStartedContinuation(this, null))

        lifecycleScope.launch(block = CollectWhileResumedContinuation(this, null))
    }

    override fun onTransitionCompleted() = Unit

    override fun onDestroy() {
        // player may be null if none was set, so each lifecycle call here is null-safe; release
        // comes before super.onDestroy.
        binding().playerView.player?.release()

        super.onDestroy()
    }

    override fun onPause() {
        binding().playerView.player?.pause()
        super.onPause()
    }

    override fun onResume() {
        binding().playerView.player?.play()
        super.onResume()
    }

    override fun useDefaultTransition(): Boolean = false

    override fun onTransitionProgress(progress: Float) {
        binding().also {
            // The keyboard may only show when the search view is fully open at progress 1.
            val preventShowKeyboard = progress != 1f
            it.searchBox.preventShowKeyboard = preventShowKeyboard

            when (progress) {
                // These are exact float matches: only the resting ends take the 0 and 1 branches,
                // and every frame in between runs the deferred step of the else branch.
                0f -> {
                    val searchBox = binding().searchBox
                    (searchBox.binding as SearchBoxBinding).input.clearFocus()
                    searchBox.hideKeyboard()
                    runDeferred(BrisaNoActivityLambda(this, 2))
                }

                1f -> {
                    val view: View = binding().searchBox
                    // Posted to the view, so it runs on a later pass of the main thread's queue
                    // rather than inside this callback.
                    view.post(app.runnable.IntroduceObserver(view, 27))
                }

                else -> {
                    runDeferred(BrisaNoActivityLambda(this, 3))
                }
            }
        }
    }

    fun clearSearch() {
        // Clears the text, sends the clear to the view model and animates back to the start, where
        // onTransitionProgress at 0 drops focus and hides the keyboard.
        binding().searchBox.text = null
        viewModel.dispatch(ClearSearchData.INSTANCE)
        binding().motionLayout.transitionToStart()
    }

    companion object {
        /** The flag value the screen's Java steps read before they touch its lists. */
        const val DEFAULT_VALUE = 0

        /** The back callback's call: back closes the search, or leaves the screen. */
        @JvmStatic
        fun handleTransitionEnd(activity: UploadBrisaNoActivity) = activity.handleBackPress()
    }
}
