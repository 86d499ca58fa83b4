/*
 * Runs the trimming screen for one gallery item: parseIntent loads the media and the remaining
 * allowed duration into VideoPlayerViewModel, setupTimeline derives the seek bar's limits and
 * first range from them, and bindListeners turns clicks, drags and progress changes into
 * dispatched actions. Results return through the flows collected in observeState, and lifecycle
 * callbacks pause, resume and release the player.
 */
package io.ixteto.ui.ve.gallery.trimming

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import editor.effect.list.FrameEffectAdapter as TrimmingUiState
import com.bumptech.glide.setOnSingleClickListener
import app.editor.dialog.VeBaseActivity
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.binding.VideoEditorBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.trimming.Done
import app.trimming.PausePlayer
import app.trimming.PreparePlayer
import app.trimming.Resume
import app.trimming.Rotate
import app.trimming.SetRatio
import app.trimming.ToggleRatio
import app.trimming.UpdateTrimmer
import app.trimming.VideoPlayerViewModel
import app.trimming.VideoRatio
import app.trimming.DefaultRatio
import app.trimming.Ratio16to9
import app.trimming.Ratio4to5
import app.trimming.Ratio4to3
import app.viewmodel.dispatch
import app.trimming.ResumedLifecycleContinuation
import app.trimming.TrimStartContinuation
import app.trimming.ViewModelFactory
import app.trimming.ViewModelFactoryProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

class VEGalleryTrimmingActivity : VeBaseActivity() {

    /**
     * The JVM getter is renamed because a property called viewModel would otherwise compile to
     * getViewModel() and clash with the override below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: VideoPlayerViewModel by viewModel()

    /** The trimming screen's view model, for its click and seek handlers. */
    override fun getViewModel(): VideoPlayerViewModel = viewModel
    /**
     * Built on first read; bindBinding reads it and sets it as the binding's clipAdapter.
     */
    @JvmField val uiStateLazy = lazy { TrimmingUiState() }

    /** The view model as the screen's collectors resolve it (the same instance, from the screen's store). */
    @Suppress("UNCHECKED_CAST")
    private val viewModel4 = lazy(ViewModelFactoryProvider(this, ViewModelFactory.sharedViewModelFactory as () -> ParametersHolder, 0))
    fun getViewModel4(): VideoPlayerViewModel = viewModel4.value as VideoPlayerViewModel

    fun getBinding(): VideoEditorBaseBinding = bindingPart as VideoEditorBaseBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_ve_gallery_trimming
    }

    override fun setupTimeline(savedInstanceState: Bundle?) {
        val binding = bindingPart as VideoEditorBaseBinding
        val mediaDuration = viewModel.mediaDuration
        val isVideo = viewModel.isVideo()

        // The selection may not get shorter than one second.
        binding.seekBar.minProgress =
            if (mediaDuration < 1000L) {
                // Under one second the minimum is the whole bar, which also keeps a zero duration
                // out of the division below.
                1f
            } else {
                // For example, 5000 ms gives 0.2, one fifth of the bar.
                1000f / mediaDuration
            }

        // Only a video longer than the remaining time is capped; a still image keeps the full bar
        // even when its 3000 ms exceeds remainDuration.
        binding.seekBar.maxProgress =
            if (isVideo && mediaDuration >= viewModel.remainDuration) {
                // For example, 10000 ms left of a 30000 ms video gives 0.333; parseIntent only
                // lets through a remainDuration above zero, so mediaDuration here is above zero
                // too.
                viewModel.remainDuration.toFloat() / mediaDuration
            } else {
                1f
            }

        // Same condition as maxProgress, so the first selection runs from 0 to exactly the cap:
        // 10000 ms in that example.
        val initialDuration =
            if (isVideo && mediaDuration >= viewModel.remainDuration) {
                viewModel.remainDuration
            } else {
                mediaDuration
            }
        viewModel.dispatch(UpdateTrimmer(0L, initialDuration))
        viewModel.dispatch(PreparePlayer(binding.surfaceView.holder))
        updateRatioSelection()
    }

    override fun observeState() {
        // Both collectors run in lifecycleScope and stop when the activity is destroyed; each
        // emitted item processes itself against this activity.
        lifecycleScope.launch {
            viewModel.state.collect {
                it.process(this@VEGalleryTrimmingActivity)
            }
        }
        lifecycleScope.launch {
            viewModel.resumedState.collect {
                it.process(this@VEGalleryTrimmingActivity)
            }
        }

        // The events (the trimmed clip) and the strip, the playhead and the ratio: the screen's collectors.
        lifecycleScope.launch { ResumedLifecycleContinuation(this@VEGalleryTrimmingActivity)(this) }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = TrimStartContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Each tab's selected state comes from its own predicate on videoRatio; within this class it
     * is called only from setupTimeline.
     */
    private fun updateRatioSelection() {
        val binding = bindingPart as VideoEditorBaseBinding
        binding.tvDefault.isSelected = viewModel.videoRatio.isDefaultRatio()
        binding.tv16P9.isSelected = viewModel.videoRatio.is16P9Ratio()
        binding.tv4P5.isSelected = viewModel.videoRatio.is4P5Ratio()
        binding.tv4P3.isSelected = viewModel.videoRatio.is4P3Ratio()
    }

    /**
     * Converts the seek bar's fractions to milliseconds, truncating: 0.25 and 0.75 of an 8000 ms
     * clip give UpdateTrimmer(2000, 6000).
     */
    private fun updateTrimmer(startProgress: Float, endProgress: Float) {
        viewModel.dispatch(
            UpdateTrimmer(
                (startProgress * viewModel.mediaDuration).toLong(),
                (endProgress * viewModel.mediaDuration).toLong()
            )
        )
    }

    override fun bindBinding(binding: ViewDataBinding) {
        binding as VideoEditorBaseBinding
        binding.clipAdapter = uiStateLazy.value
    }

    override fun bindListeners() {
        val binding = bindingPart as VideoEditorBaseBinding
        binding.btnClose.setOnSingleClickListener {
            viewModel.dispatch(PausePlayer.INSTANCE)
            finish()
        }

        binding.btnDone.setOnSingleClickListener {
            viewModel.dispatch(Done)
        }

        // Pausing when a handle drag begins keeps playback from running while the range is being
        // changed.
        binding.seekBar.onDragStart = {
            viewModel.dispatch(PausePlayer.INSTANCE)
        }

        binding.seekBar.onProgressChanged = ::updateTrimmer

        binding.clipList.h { }

        binding.llShowRatio.setOnSingleClickListener {
            viewModel.dispatch(ToggleRatio)
        }

        binding.btnBack.setOnSingleClickListener {
            // Routed through the dispatcher so any registered back callbacks handle it as they
            // would a system back press.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.imgRotate.setOnSingleClickListener {
            viewModel.dispatch(Rotate)
        }

        binding.tvDefault.setOnSingleClickListener {
            viewModel.dispatch(SetRatio(VideoRatio.DefaultRatio))
        }

        binding.tv16P9.setOnSingleClickListener {
            viewModel.dispatch(SetRatio(VideoRatio.Ratio16to9))
        }

        binding.tv4P5.setOnSingleClickListener {
            viewModel.dispatch(SetRatio(VideoRatio.Ratio4to5))
        }

        binding.tv4P3.setOnSingleClickListener {
            viewModel.dispatch(SetRatio(VideoRatio.Ratio4to3))
        }
    }

    override fun onPause() {
        viewModel.dispatch(PausePlayer.INSTANCE)
        super.onPause()
    }

    override fun onResume() {
        viewModel.dispatch(Resume.INSTANCE)
        super.onResume()
    }

    override fun parseIntent() {
        val intent = intent
        // API 33 added the typed getParcelableExtra; on older versions the safe cast turns an
        // extra of another type into null.
        val media: GalleryMedia? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("GalleryMediaKey", GalleryMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("GalleryMediaKey") as? GalleryMedia
        }
        // Without media, or with no positive remaining duration (a missing extra reads as 0), the
        // screen closes before the view model is initialised.
        if (media == null) {
            finish()
            return
        }
        val remainDuration = getIntent().getLongExtra("RemainDurationKey", 0L)
        if (remainDuration <= 0L) {
            finish()
            return
        }
        // Still images are shown for three seconds.
        val mediaDuration = if (media.isVideo()) media.duration else 3000L

        viewModel.initVideoPlayer(
            mediaUri = media.uri,
            isVideo = media.isVideo(),
            mediaDuration = mediaDuration,
            remainDuration = remainDuration
        )
    }

    override fun onDestroy() {
        // Releases the player held by the view model before the base class's own teardown.
        viewModel.release()
        super.onDestroy()
    }

    companion object {
        /** R8's default-argument flag of the screen's collectors. */
        @JvmField val defaultFlag = 0
    }
}
