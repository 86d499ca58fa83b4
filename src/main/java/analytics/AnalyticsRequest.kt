/*
 * Builds analytics tracking events. Each constructor picks an event name, often from a numeric
 * code, and passes it with arrayOf(0) to the TrackerGroup superclass, imported as TrackingEvent.
 * Most constructors then set extras to a parameter map that starts with profile_id. In the
 * multi-code constructors, the same Int argument goes under a different key depending on the code,
 * so the name `when` and the extras `when` must stay in step. Overloads are told apart only by
 * parameter count and types.
 */
package analytics

import app.tracking.TrackerGroup as TrackingEvent

class AnalyticsRequest : TrackingEvent {

    constructor(profileId: Int, item: String) : super(arrayOf(0), "cs_send") {
        extras = mapOf(
            "profile_id" to profileId,
            "page" to "help_qna",
            "item" to item
        )
    }

    constructor(profileId: Int, pickStatus: Int) : super(
        arrayOf(0),
        when (pickStatus) {
            3 -> "pick_description_guide_tab"
            5 -> "pick_description_history_tab"
            7 -> "pick_description_history_view"
            9 -> "pick_lack_point_tap"
            12 -> "popular_creator_tab"
            15 -> "search_box_start"
            17 -> "account_delete"
            18 -> "account_setting_block"
            21 -> "cs_tab"
            22 -> "cs_write"
            else -> "pick_description"
        }
    ) {
        extras = mapOf("profile_id" to profileId)
    }

    constructor(profileId: Int, candidateFeedId: Int, pickStatus: Int) : super(
        arrayOf(0),
        when (pickStatus) {
            1 -> "pick_candidate_list_vote"
            4 -> "pick_description_guide_video"
            6 -> "pick_description_history_video"
            19 -> "account_setting_unblock"
            29 -> "sound_change_edit"
            10 -> "pick_lack_point_view"
            11 -> "pick_success_snackbar_view"
            25 -> "sound_category_back_click"
            26 -> "sound_category_click"
            else -> "pick_alert_confirm"
        }
    ) {
        // The second argument's key depends on the code. For example, code 10 with 50 sends
        // pick_lack_point_view with fee=50, code 19 sends other_profile_id, and codes 25 and 26
        // send category_id.
        extras =
            when (pickStatus) {
                1, 11 ->
                    mapOf(
                        "profile_id" to profileId,
                        "candidate_profile_id" to candidateFeedId
                    )
                10 ->
                    mapOf(
                        "profile_id" to profileId,
                        "fee" to candidateFeedId
                    )
                6 ->
                    mapOf(
                        "profile_id" to profileId,
                        "history_pick_feed_id" to candidateFeedId
                    )
                4 ->
                    mapOf(
                        "profile_id" to profileId,
                        "pick_tutorial_feed_id" to candidateFeedId
                    )
                19 ->
                    mapOf(
                        "profile_id" to profileId,
                        "other_profile_id" to candidateFeedId
                    )
                25, 26 ->
                    buildMap<String, Any> {
                        put("profile_id", profileId)
                        put("category_id", candidateFeedId)
                    }
                29 ->
                    buildMap<String, Any> {
                        put("profile_id", profileId)
                        // When the id is 0, sound_id is left out, so code 29 then carries only
                        // profile_id.
                        if (candidateFeedId != 0) {
                            put("sound_id", candidateFeedId)
                        }
                    }
                else ->
                    mapOf(
                        "profile_id" to profileId,
                        "candidate_profile_id" to candidateFeedId
                    )
            }
    }

    constructor(searchResult: String, profileId: Int, selectedId: Int, category: String) : super(
        arrayOf(0),
        "search_result_tap"
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "search_result" to searchResult,
            "category" to category,
            "selected_id" to selectedId
        )
    }

    /**
     * Three arguments typed plain Int resolve to the pickStatus constructor above as the more
     * specific overload; this one is chosen only when the second argument is typed Int?.
     */
    constructor(profileId: Int, soundId: Int?, eventType: Int) : super(
        arrayOf(0),
        when (eventType) {
            24 -> "feed_sound_join_click"
            else -> "feed_sound_click"
        }
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            // Both null and 0 leave sound_id out of the map.
            if (soundId != null && soundId != 0) {
                put("sound_id", soundId)
            }
        }
    }

    constructor(
        profileId: Int,
        candidateProfileId: Int,
        candidateFeedId: Int,
        eventType: Int
    ) : super(
        arrayOf(0),
        when (eventType) {
            27 -> "sound_category_sound_click"
            else -> "pick_feed_vote"
        }
    ) {
        extras =
            when (eventType) {
                // Code 27 reads the arguments differently: the second is the sound id, dropped
                // when 0, and the third is a zero-based position sent one-based, so 0 becomes
                // sound_order_index 1.
                27 ->
                    buildMap<String, Any> {
                        put("profile_id", profileId)
                        if (candidateProfileId != 0) {
                            put("sound_id", candidateProfileId)
                        }
                        put("sound_order_index", candidateFeedId + 1)
                    }
                else ->
                    mapOf(
                        "profile_id" to profileId,
                        "candidate_profile_id" to candidateProfileId,
                        "candidate_feed_id" to candidateFeedId
                    )
            }
    }

    /**
     * Differs from the four-Int overload above only by its Boolean last parameter.
     */
    constructor(
        profileId: Int,
        soundId: Int,
        soundIndex: Int,
        soundEdited: Boolean
    ) : super(
        arrayOf(0),
        "sound_category_sound_complete"
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            if (soundId != 0) {
                put("sound_id", soundId)
            }
            // A zero-based index is sent one-based, so soundIndex 2 gives 3.
            put("sound_order_index", soundIndex + 1)
            put("sound_edited", soundEdited)
        }
    }

    /**
     * Hands values and name straight to the superclass and sets no extras here.
     */
    constructor(values: Array<Int>, eventName: String) : super(values, eventName)

    /** An error shown on [screen] (code 4: the pick guide page's failed load), with its message. */
    constructor(screen: String, message: String?, eventType: Int) : super(arrayOf(0), "pick_description_error") {
        // The message may be null, so the map's values are nullable; type carries eventType as
        // given.
        extras = mapOf("page" to screen, "message" to message, "type" to eventType)
    }
}
