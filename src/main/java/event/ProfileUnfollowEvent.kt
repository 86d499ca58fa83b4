/*
 * Builds analytics events that pass an event name and the values arrayOf(0) to TrackerGroup, then
 * fill extras with profile_id and per-event fields. Most constructors choose the event name from a
 * useProfile code, and any code they do not list falls back to that constructor's else name.
 * Kotlin picks the overload from the count, order and types of the arguments, so putting an Int
 * where a String is expected selects a different event.
 */
package event

import app.tracking.TrackerGroup
import java.util.Locale

/**
 * Profile analytics events; the trailing Int argument selects which event is reported.
 */
class ProfileUnfollowEvent : TrackerGroup {

    /**
     * Passes values and name straight to TrackerGroup and leaves extras unset.
     */
    constructor(values: Array<Int>, name: String) : super(values, name)

    /**
     * Always reports "camera_end" with profile_id as its only extra.
     */
    constructor(profileId: Int) : super(
        arrayOf(0),
        "camera_end",
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
        }
    }

    /**
     * Always reports "join_birth_skip" with profile_id and nickname.
     */
    constructor(profileId: Int, nickname: String) : super(
        arrayOf(0),
        "join_birth_skip",
    ) {
        extras = buildMap<String, Any> {
            put("profile_id", profileId)
            put("nickname", nickname)
        }
    }

    /**
     * For example, useProfile 24 gives "celpick_1stpick_tab", and an unlisted code such as 0 gives
     * "profile_start". Extras hold only profile_id.
     */
    constructor(
        profileId: Int,
        useProfile: Int,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            21 -> "my_profile_view"
            20 -> "browse_screen_view"
            19 -> "benefit_screen_view"
            11 -> "profile_update"
            23 -> "browse_start"
            24 -> "celpick_1stpick_tab"
            25 -> "celpick_hall_of_fame_tab"
            26 -> "celpick_tab"
            27 -> "celpick_today_pick"
            28 -> "how_to_pick_view"
            else -> "profile_start"
        },
    ) {
        extras = mapOf(
            "profile_id" to profileId,
        )
    }

    constructor(
        profileId: Int,
        page: String,
        genderOrBirth: String?,
        declarePurchaser: Boolean,
        useProfile: Int,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            // Only code 8 gives the gender event, and every other code reports a birth update.
            8 -> "personal_update_gender"
            else -> "personal_update_birth"
        },
    ) {
        extras = when (useProfile) {
            8 -> {
                mapOf(
                    "profile_id" to profileId,
                    "page" to page,
                    "gender" to genderOrBirth!!.lowercase(Locale.ROOT),
                    "mkt_push" to declarePurchaser,
                )
            }
            else -> {
                buildMap<String, Any> {
                    put("profile_id", profileId)
                    put("page", page)
                    put("mkt_push", declarePurchaser)
                    // Outside code 8, the birth key is left out when genderOrBirth is null.
                    genderOrBirth?.let { put("birth", it) }
                }
            }
        }
    }

    /**
     * Codes 4, 5 and 6 choose a specific notification event, and any other code reports
     * "noti_all". The flag is sent under "notification".
     */
    constructor(
        profileId: Int,
        value: Boolean,
        useProfile: Int,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            4 -> "noti_dm"
            5 -> "noti_info_push"
            6 -> "noti_mkt_push"
            else -> "noti_all"
        },
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "notification" to value,
        )
    }

    /**
     * Code 16 reports a photo update, and any other code reports an introduction update.
     */
    constructor(
        profileId: Int,
        page: String,
        useProfile: Int,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            16 -> "profile_update_photo"
            else -> "profile_update_introduce"
        },
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "page" to page,
        )
    }

    constructor(
        page: String,
        profileId: Int,
        useProfile: Int,
        content: String,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            14 -> "profile_update_name"
            15 -> "profile_update_nickname"
            else -> "profile_update_link"
        },
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "page" to page,
            when (useProfile) {
                14 -> "name" to content
                15 -> "nickname" to content
                else -> "link" to content
            },
        )
    }

    /**
     * Code 9 reports "profile_my_wallet" and any other code "my_wallet". Both branches send the
     * same keys and differ only in the order the level entries are inserted.
     */
    constructor(
        profileId: Int,
        useProfile: Int,
        point: String,
        levelWte: String?,
        levelCte: String?,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            9 -> "profile_my_wallet"
            else -> "my_wallet"
        },
    ) {
        extras = when (useProfile) {
            9 -> {
                buildMap<String, Any> {
                    put("profile_id", profileId)
                    put("point", point)
                    // A null level is left out of extras, not sent as null.
                    levelCte?.let { put("level_cte", it) }
                    levelWte?.let { put("level_wte", it) }
                }
            }
            else -> {
                buildMap<String, Any> {
                    put("profile_id", profileId)
                    put("point", point)
                    levelWte?.let { put("level_wte", it) }
                    levelCte?.let { put("level_cte", it) }
                }
            }
        }
    }

    /**
     * For example, useProfile 18 reports "unfollow" with targetId under "other_profile_id". Code
     * 29 uses "candidate_profile_id", and unlisted codes use "feed_id".
     */
    constructor(
        profileId: Int,
        targetId: Int,
        useProfile: Int,
    ) : super(
        arrayOf(0),
        when (useProfile) {
            17 -> "profile_visit_others"
            18 -> "unfollow"
            29 -> "pick_alert_cancel"
            else -> "my_uploaded_feed_view"
        },
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            when (useProfile) {
                17, 18 -> "other_profile_id" to targetId
                29 -> "candidate_profile_id" to targetId
                else -> "feed_id" to targetId
            },
        )
    }

    /**
     * Its arguments are (Int, Int, String), which keeps it apart from the (Int, String, Int)
     * constructor. A blank bannerCode such as "  " is sent as "none".
     */
    constructor(
        profileId: Int,
        banner: Int,
        bannerCode: String,
    ) : super(
        arrayOf(0),
        "browse_banner",
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "banner_id" to banner,
            "banner_code" to if (bannerCode.isBlank()) "none" else bannerCode,
        )
    }
}
