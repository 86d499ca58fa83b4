/*
 * Builds tracking events for the sound screens by passing an event name to TrackerGroup and
 * filling extras with event parameters. The name is either fixed by the constructor or picked from
 * a numeric code. Overloads are resolved by argument types, so the argument list a caller passes
 * decides which event is built. Every variant records profile_id from its first argument, and
 * variants carrying a sound id leave it out when the id is 0.
 */
package app.sound.event

import app.tracking.TrackerGroup

/**
 * 声音相关事件
 */
class SoundEvent : TrackerGroup {

    /**
     * 时长及取消搜索事件
     */
    constructor(scenes: Int, count: String, minutes: Int) : super(
        arrayOf(0), when (minutes) {
            in listOf(4) -> "sound_home_duration"
            in listOf(13) -> "sound_search_duration"
            in listOf(11) -> "sound_search_click_cancel"
            else -> "sound_duration"
        }
    ) {
        // The minutes code picks the event name: 4 gives sound_home_duration, 13 gives
        // sound_search_duration, 11 gives sound_search_click_cancel, and any other value gives
        // sound_duration.
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            // For code 11 the string is stored as search_keyword, otherwise as time. For example,
            // (7, "30", 13) yields sound_search_duration with profile_id 7 and time "30".
            put(if (minutes == 11) "search_keyword" else "time", count)
        }
    }

    /**
     * 按类型区分的声音事件
     */
    constructor(scenes: Int, soundId: Int, state: Int, index: Int) : super(
        arrayOf(0), when (state) {
            // Codes not listed here, such as 1, fall back to sound_complete.
            2 -> "sound_edit_bar_click"
            3 -> "sound_edit_wave_click"
            7 -> "sound_pre_listen_play"
            12 -> "sound_search_click"
            15 -> "sound_volume_official"
            16 -> "sound_volume_original"
            else -> "sound_complete"
        }
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            if (soundId != 0) put("sound_id", soundId)
            // Only the search click (state 12) adds page set to camera_sound.
            if (state == 12) put("page", "camera_sound")
        }
    }

    /**
     * 音乐点击
     */
    constructor(scenes: Int, musicId: Int, position: Int) : super(
        arrayOf(0), "sound_recomm_click"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            if (musicId != 0) put("sound_id", musicId)
            // One is added to position, so position 0 is reported as sound_order_index 1.
            put("sound_order_index", position + 1)
        }
    }

    /**
     * 停止播放单次音乐
     */
    constructor(scenes: Int, musicId: Int, listen: String) : super(
        arrayOf(0), "sound_pre_listen_stop"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            if (musicId != 0) put("sound_id", musicId)
            // listen is sent unchanged as the string value of sound_time.
            put("sound_time", listen)
        }
    }

    /**
     * 音乐搜索
     */
    constructor(scenes: Int, keyword: String) : super(
        arrayOf(0), "sound_search"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            put("keyword", keyword)
            put("page", "camera_sound")
        }
    }

    /**
     * 音乐点击使用
     */
    constructor(scenes: Int, musicId: Int, position: Int, edit: Boolean) : super(
        arrayOf(0), "sound_recomm_complete"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            if (musicId != 0) put("sound_id", musicId)
            put("sound_order_index", position + 1)
            // sound_edited records the edit flag as a boolean next to the same 1-based order index
            // used by the click event.
            put("sound_edited", edit)
        }
    }

    /**
     * 官方/原声使用完成
     */
    constructor(scenes: Int, musicId: Int, originalSound: Boolean, officialSound: Boolean) : super(
        arrayOf(0), "sound_official_complete"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", scenes)
            if (musicId != 0) put("sound_id", musicId)
            put("official_sound", officialSound)
            put("original_sound", originalSound)
        }
    }

    /**
     * 声音首页浏览
     */
    constructor(e1: Int) : super(
        arrayOf(0), "sound_home_view"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", e1)
        }
    }

}
