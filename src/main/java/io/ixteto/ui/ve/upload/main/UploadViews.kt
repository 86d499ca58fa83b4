package io.ixteto.ui.ve.upload.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatScreenBinding
import app.binding.MediaCardBinding
import app.binding.PostUploadBinding
import app.upload3.UploadRepository

// The upload screen's views (activity_upload, its included view_ve_select_thumbnail) under the
// names of their layout ids, which the screen and its handlers read; the bindings hold them under
// the names of their constructors' parameters (PostUploadBinding, EditElementBinding).

val ChatScreenBinding.btnBack get() = backButton

val ChatScreenBinding.btnUpload get() = sendButton

val ChatScreenBinding.dimView get() = divider

val ChatScreenBinding.ivPreview get() = avatar

val ChatScreenBinding.rcvHashTag get() = messageList

val ChatScreenBinding.tvSelectThumbnail get() = nameText

val ChatScreenBinding.tvTagTitle get() = countText

val ChatScreenBinding.tvTitle get() = timeText

val ChatScreenBinding.tvWhoSeeTitle get() = emptyText

val MediaCardBinding.cardThumbnail get() = cardView

val MediaCardBinding.deleteView get() = container

val MediaCardBinding.elementEditorView get() = photoEditor

val MediaCardBinding.ivAddText get() = imageView

val MediaCardBinding.ivPlay get() = thumbnail

val MediaCardBinding.mainPlayerView get() = playerView

val MediaCardBinding.thumbnailPlayerView get() = secondPlayerView

val MediaCardBinding.tvCancel get() = titleText

val MediaCardBinding.tvDone get() = subtitleText

val ChatScreenBinding.tvTag get() = statusText

/** The title's text watcher under the name the screen gives it (the hashtag being typed is searched). */
typealias TagChangeListener = app.upload3.UploadTitleTextWatcher

/** The list's adapter as the binding's variable: the list takes it at the next rebind. */
var ChatScreenBinding.adapter: RecyclerView.Adapter<*>?
    get() = (this as PostUploadBinding).mItem
    set(value) {
        val binding = this as PostUploadBinding
        binding.mItem = value
        synchronized(binding) { binding.mDirtyFlags = binding.mDirtyFlags or 0x20L }
        binding.requestRebind()
    }

/** The media card's layout under the name the screen gives it. */
val MediaCardBinding.motionLayout: ConstraintLayout get() = contentLayout

/** Runs [listener] after each layout pass of the card's layout. */
fun ConstraintLayout.setListener(listener: () -> Unit) =
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> listener() }

/**
 * Keeps the card's element layer (stickers and text over the cover) with the screen's motion:
 * it moves by [offset] px, within the screen's height.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun Lazy<*>.applyMotionTranslation(activity: UploadActivity, screenWidth: Int, screenHeight: Int, offset: Float) {
    activity.binding.mediaBinding.elementEditorView.translationY =
        offset.coerceIn(-screenHeight.toFloat(), screenHeight.toFloat())
}

/** The upload view model's state as the screen binds it: whether it is loading. */
val UploadRepository.state: LiveData<Boolean> get() = loading.asLiveData()

/**
 * Follows a view model's state while the screen lives: while its loading flag says loading, the
 * upload button can't be pressed. The preview's state (whether its player is ready, and the motion's
 * state id) holds no loading flag and leaves the button as it is.
 */
fun UploadActivity.bindStates(state: LiveData<*>) = state.observe(this) { value ->
    if (value is Boolean) binding.btnUpload.isEnabled = !value
}
