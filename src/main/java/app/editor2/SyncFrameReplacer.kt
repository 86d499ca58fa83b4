package app.editor2

import io.ixteto.lib.model.SyncFrame

/**
 * The sync-frame list's replacement of [frame] (ToggleSyncFrame): kind 0 tests whether an element
 * is the frame at the same offset, any other kind gives the new frame in its place.
 */
class SyncFrameReplacer(private val frame: SyncFrame, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as SyncFrame).offset == frame.offset
        else -> frame
    }
}
