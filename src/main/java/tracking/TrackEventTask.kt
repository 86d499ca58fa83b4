package tracking

import app.tracking.TrackerGroup

/**
 * The video editor's analytics events, sent to every tracker with the profile id: a tool or exit
 * choice by its code, or a tool opened from a page.
 */
class TrackEventTask : TrackerGroup {

    /** A tool tapped or an exit choice made in the editor, by its code. */
    constructor(profileId: Int, code: Int) : super(
        arrayOf(0), when (code) {
            6 -> "editor_trim_click"
            7 -> "editor_exit_cancel"
            8 -> "editor_exit_delete"
            9 -> "editor_effect_click"
            10 -> "editor_filter_click"
            11 -> "editor_sticker_click"
            12 -> "editor_text_click"
            else -> "editor_click"
        }
    ) {
        extras = mapOf("profile_id" to profileId)
    }

    /** The sound control opened from [page] (code 23). */
    constructor(profileId: Int, page: String, code: Int) : super(
        arrayOf(0), if (code == 23) "editor_sound_click" else "editor_click"
    ) {
        extras = mapOf("profile_id" to profileId, "page" to page)
    }
}
