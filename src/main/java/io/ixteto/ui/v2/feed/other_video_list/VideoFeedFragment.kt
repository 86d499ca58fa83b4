package io.ixteto.ui.v2.feed.other_video_list

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import app.feed2.FeedFragment
import app.player.VideoPlayer

/**
 * The base of the video lists opened over the app (VideoListFragment): a feed pager whose view
 * model is resolved from the screen's arguments. When that fails ([readArguments] false) the list
 * is not set up and [onInitFailed] runs; else its collectors start once the view is ready
 * ([observeFlowsIfReady]). Its buttons sit over the videos, below the status bar ([setTopMargin]).
 */
abstract class VideoFeedFragment<B : ViewDataBinding> : FeedFragment<B>() {

    /** Whether the list shows the points header over its videos. */
    open val shouldShowHeader: Boolean = false

    /** Whether the view is kept while the list is in the back stack. */
    open val shouldRetainOnDestroy: Boolean = true

    override fun shouldRetainOnDestroy(): Boolean = shouldRetainOnDestroy

    /** The player of the list's videos. */
    abstract val playerController: VideoPlayer

    override val presenter: VideoPlayer
        get() = playerController

    private var argumentsRead = true

    override fun onSetupArguments() {
        argumentsRead = readArguments()
        if (!argumentsRead) onInitFailed()
    }

    override fun shouldSetupOnViewCreated(): Boolean = argumentsRead

    /** The list's view model could not be resolved. */
    open fun onInitFailed() {}

    /** Starts the pages' collector (FeedFragment's) once the list is set up. */
    open fun observeFlowsIfReady() {
        super.observeFlows()
    }

    override fun observeData() = observeFlowsIfReady()

    override fun onContentReady() {
        super.onContentReady()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            setTopMargin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }

    /** Places the buttons over the videos [topMargin] pixels down (the status bar's height). */
    open fun setTopMargin(topMargin: Int) {}

    fun onBackClicked() {
        activity?.finish()
    }

    fun onPointsClicked() = openWallet()

    fun onReplyClicked() {
        currentHolder()?.let { onReplyClick(it.feed) }
    }

    fun onUseSoundClicked() = onClickPlaySound()
}
