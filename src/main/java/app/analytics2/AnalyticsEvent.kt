/*
 * Builds named analytics events, each handing a targets array and an event name to the base class
 * and then filling its extras map of string-keyed parameters. Each constructor either picks the
 * event name from an integer type code or fixes it outright, and sets extras in its body after the
 * superclass call. Every constructor except the last passes arrayOf(0) as targets and always puts
 * profile_id into extras. The last one passes the caller's targets through.
 */
package app.analytics2

import app.tracking.TrackerGroup as BaseAnalyticsEvent

class AnalyticsEvent : BaseAnalyticsEvent {
    // type selects which profile-only event is sent
    constructor(profileId: Int, type: Int) : super(arrayOf(0), when (type) {
        // Codes with no case here, such as 99, fall to point_earned_point_view.
        3 -> "point_page_view"
        2 -> "point_page"
        25 -> "camera_start"
        21 -> "camera_screen_view"
        8 -> "camera_edit_delete_complete"
        7 -> "camera_edit_delete_cancel"
        17 -> "camera_record_delete_complete"
        16 -> "camera_record_delete_cancel"
        28 -> "dm_create_channel"
        12 -> "camera_edit_text_click"
        11 -> "camera_edit_sticker_click"
        9 -> "camera_edit_effect_click"
        10 -> "camera_edit_filter_click"
        4 -> "camera_beauty_click"
        6 -> "camera_edit_cut_click"
        14 -> "camera_gallery_click"
        else -> "point_earned_point_view"
    }) {
        // This when uses the same codes as the name choice above. Every code except 25 ends up
        // with only profile_id, while 25 (camera_start) also sends page=camera.
        extras = when (type) {
            3, 2, 8 -> {
                mapOf("profile_id" to profileId)
            }
            25 -> {
                buildMap<String, Any> {
                    put("page", "camera")
                    put("profile_id", profileId)
                }
            }
            4, 6, 7, 9, 10, 11, 12, 14, 16, 17, 21, 28 -> {
                buildMap<String, Any> {
                    put("profile_id", profileId)
                }
            }
            else -> {
                mapOf("profile_id" to profileId)
            }
        }
    }

    constructor(eventName: String, profileId: Int) : super(arrayOf(0), eventName) {
        extras = mapOf("profile_id" to profileId)
    }

    constructor(profileId: Int, speed: Float) : super(arrayOf(0), "camera_speed_click") {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            put("speed", speed)
        }
    }

    constructor(profileId: Int, flash: Boolean) : super(arrayOf(0), "camera_flash_click") {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            put("flash", flash)
        }
    }

    // type selects the event and the key under which value is sent
    constructor(
        profileId: Int,
        value: Int,
        type: Int
    ) : super(arrayOf(0), when (type) {
        // Codes 29, 26 and 22 pick dm_sent, camera_timer_click and camera_sec_click, and any other
        // code means camera_recording_start.
        29 -> "dm_sent"
        26 -> "camera_timer_click"
        22 -> "camera_sec_click"
        else -> "camera_recording_start"
    }) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            when (type) {
                29 -> {
                    put("other_profile_id", value)
                }
                22 -> {
                    put("sec", value)
                }
                26 -> {
                    put("timer", value)
                }
                else -> {
                    // Code 22 stores the seconds as the Int itself, but the fallback recording
                    // event sends text with an s suffix, so value 15 gives sec=15 in one case and
                    // sec="15s" in the other.
                    put("sec", "${value}s")
                }
            }
        }
    }

    constructor(
        profileId: Int,
        value: String,
        type: Int
    ) : super(arrayOf(0), when (type) {
        // Only code 23 is matched, and any other code, including 0, sends camera_reverse_click
        // with value under reverse.
        23 -> "camera_sound_click"
        else -> "camera_reverse_click"
    }) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            when (type) {
                23 -> {
                    put("page", value)
                }
                else -> {
                    put("reverse", value)
                }
            }
        }
    }

    /**
     * A null aspectRatio or rotate leaves that key out, and mirror is always false. speedRate is
     * sent under duration, and totalDuration under the key with a space, total duration.
     */
    constructor(profileId: Int, gallery: String, aspectRatio: String?, rotate: Int?, speedRate: Long, totalDuration: Long) : super(arrayOf(0), "camera_gallery_complete") {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            put("gallery", gallery)
            if (aspectRatio != null) {
                put("ratio", aspectRatio)
            }
            if (rotate != null) {
                put("rotate", rotate)
            }
            put("mirror", false)
            put("duration", speedRate)
            put("total duration", totalDuration)
        }
    }

    constructor(
        profileId: Int,
        audio: Int?,
        effect: String?,
        sticker: Boolean,
        filter: String?,
        textInput: Boolean,
        cut: Boolean,
        speedRate: String?,
        undo: Boolean,
        mirror: Boolean,
        timer: Boolean,
        totalDuration: Float?
    ) : super(arrayOf(0), "camera_edit_complete") {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            // An audio of null or of 0 both leave sound_id out.
            if (audio != null && audio != 0) {
                put("sound_id", audio)
            }
            if (effect != null) {
                put("effect_id", effect)
            }
            // Boolean flags are always sent, while nullable values are sent only when present.
            // Keys differ from parameter names: undo goes under cut_delete, mirror under
            // cut_mirror, timer under cut_rotate, speedRate under cut_ratio and totalDuration
            // under cut_speed.
            put("sticker", sticker)
            if (filter != null) {
                put("filter_id", filter)
            }
            put("text", textInput)
            put("cut_segment", cut)
            if (speedRate != null) {
                put("cut_ratio", speedRate)
            }
            put("cut_delete", undo)
            put("cut_mirror", mirror)
            put("cut_rotate", timer)
            if (totalDuration != null) {
                put("cut_speed", totalDuration)
            }
        }
    }

    /**
     * Assigns no extras here.
     */
    constructor(targets: Array<Int>, eventName: String) : super(targets, eventName)
}
