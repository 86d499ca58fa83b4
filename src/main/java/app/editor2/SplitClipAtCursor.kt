/*
 * Splits the selected clip in two at the timeline cursor. The clip's timeline start is the sum of
 * the durations of all earlier clips. The split is refused with a message, and pendingSplit is
 * cleared, when the cursor lies less than 1000 from either edge of the clip. Otherwise the clip is
 * replaced by two copies at the same index. The second copy is selected, playback is cancelled and
 * a ReplyExtrasSetter is posted to the player view.
 */
package app.editor2

import app.editor.events.ShowMessage
import app.editor.events.SplitAtCursor
import app.feed.ui.ReplyExtrasSetter
import io.ixteto.th.R

suspend fun splitClipAtCursor(editor: EditorViewModel) {
    val selectedClip = editor.clips().firstOrNull { it.id == editor.selectedId() }
    if (selectedClip == null) {
        editor.pendingSplit = null
        return
    }

    val indexOf = editor.clips().indexOf(selectedClip)

    val cursorPosition = editor.cursor()
    // calculate clip position on timeline
    val start = editor.clips().take(indexOf)
        .sumOf { clipInfo -> clipInfo.duration() }
    val clipEnd = start + selectedClip.duration()
    // Example: earlier clips totalling 4000 and a cursor at 6500 give 2500 into this clip. With a
    // startTime of 1000, the cut falls at source time 3500.
    val clipCursorPosition = cursorPosition - start

    if (clipCursorPosition < 1000L) {
        editor.showMessage(ShowMessage(R.string.video_crop_cursor))
        editor.pendingSplit = null
        return
    }
    if ((clipEnd - editor.cursor()) < 1000L) {
        editor.showMessage(ShowMessage(R.string.video_crop_cursor))
        editor.pendingSplit = null
        return
    }

    editor.emit(
        SplitAtCursor(
            editor.cursor()
        )
    )

    val mutableClips = editor.clips().toMutableList()
    // only the first clip with the selected id is removed
    val iterator = mutableClips.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().id == editor.selectedId()) {
            iterator.remove()
            break
        }
    }
    val mutableList = mutableClips.toMutableList()

    //add first clip
    val firstClip = selectedClip.copy(
        id = System.currentTimeMillis().toString(),
        endTime = clipCursorPosition + selectedClip.startTime
    )
    mutableList.add(indexOf, firstClip)

    //add second clip
    val secondClip = selectedClip.copy(
        id = System.currentTimeMillis().toString() + "1",
        startTime = clipCursorPosition + selectedClip.startTime
    )
    mutableList.add(indexOf + 1, secondClip)

    editor.clipsState.value = mutableList
    editor.playbackJob?.cancel()
    editor.selectionFlow.emit(secondClip.id)
    editor.onClipsChanged()
    editor.playerView().post(
        ReplyExtrasSetter(
            editor,
            mutableList,
            indexOf + 1,
            2
        )
    )
}
