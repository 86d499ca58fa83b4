/*
 * Routes view-model effects to StickerFragment. List effects refresh the matching content type
 * with their items and no-result flag, and the query effect reapplies the filter. Each create
 * effect dispatches an add-element action through viewModl's view model and then calls
 * initListeners on the parent StickerSearchSheet. Errors show the empty state. Any other event,
 * null included, matches no branch and does nothing.
 */
package app.feed4

import app.viewmodel.dispatch
import androidx.core.net.toUri
import app.editor.action.AddElementEmoji
import app.editor.action.AddElementLocalSticker
import app.editor.action.AddElementSticker

/**
 * Handles the effects sent to [StickerFragment]
 */
class StickerEventHandler(private val fragment: StickerFragment) {

    /**
     * Reacts to an [event] emitted by the sticker view model
     */
    fun handle(event: Any?) {
        // Only the first matching type runs. The three create branches require the fragment's
        // parent to be a StickerSearchSheet, or the cast throws ClassCastException.
        when (event) {
            is GetStickersEffect -> fragment.updateContent(
                fragment.viewModel.stickerContentType,
                event.stickers,
                event.noResult
            )
            is GetGifsEffect -> fragment.updateContent(fragment.viewModel.gifContentType, event.gifs, event.noResult)
            is GetEmojisEffect -> fragment.updateContent(fragment.viewModel.emojiContentType, event.emojis, event.noResult)
            is ApplyQueryEffect -> fragment.applyContentFilter(event.query)
            is CreateRemoteStickerEffect -> {
                // Create sticker
                fragment.viewModl.value.dispatch(AddElementSticker(event.file.toUri(),
                    event.fileName))
                (fragment.requireParentFragment() as StickerSearchSheet).initListeners()
            }
            is CreateLocalStickerEffect -> {
                // Create sticker
                fragment.viewModl.value.dispatch(AddElementLocalSticker(event.bitmap, event.fileName))
                (fragment.requireParentFragment() as StickerSearchSheet).initListeners()
            }

            is CreateLocalEmojiEffect -> {
                // Create emoji
                fragment.viewModl.value.dispatch(AddElementEmoji(event.bitmap, event.fileName))
                (fragment.requireParentFragment() as StickerSearchSheet).initListeners()
            }
            is ErrorEffect -> {
                // Both flags passed as true, together with the fragment's recyclerTextBinding, put
                // the list into its empty state for the error.
                fragment.run {
                    updateEmptyState(recyclerTextBinding!!, true, true)
                }
            }
        }
    }
}
