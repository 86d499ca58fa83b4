package app.editor

import io.ixteto.core.data.model.Sound
import io.ixteto.ui.ve.editor.main.VEditorActivity

/**
 * The editor's sound state on its screen, under the name its collector gives it: SoundThumbnailTask
 * shows the picked sound's cover on the music button (the sound icon), or the plain icon.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SoundStateAction(activity: VEditorActivity, continuation: Any?): suspend (Sound) -> Unit =
    SoundThumbnailTask(activity, null) as suspend (Sound) -> Unit
