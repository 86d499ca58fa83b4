/*
 * Builds analytics events by choosing an event name and an extras map from constructor arguments.
 * Every constructor except the last passes priorities arrayOf(0) to TrackerGroup, with a name
 * picked by a when over an integer code, and then sets extras in its body. Any code that is not
 * listed falls to the else name. Which overload runs depends only on the argument types.
 */
package app.analytics4

import app.tracking.TrackerGroup

class LoginEvent: TrackerGroup {
    /**
     * The type code picks the join screen: 5 is gender, 6 is nick back, 8 is nick view, and any
     * other value is the birth view. The body's when must use the same codes so that the page
     * extra matches the name.
     */
    constructor(type: Int): super(
        arrayOf(0),
        when (type) {

            5 -> "join_gender_view"
            6 -> "join_nick_back"
            8 -> "join_nick_view"
            else -> "join_birth_view"
        }
    ) {
        // "join_nick_back" carries no extras
        when (type) {
            5 -> extras = buildMap { put("page", "join_gender") }
            6 -> {}
            8 -> extras = buildMap { put("page", "join_nick") }
            else -> extras = buildMap { put("page", "join_birth") }
        }
    }

    // 프로필
    constructor(profileId: Int, event: Int): super(
        arrayOf(0),
        when (event) {
            13 -> "cte_banner"
            14 -> "benefit_start"
            19 -> "creator_application_official"
            26 -> "mission_page"
            29 -> "point_nova_level_view"
            23 -> "daily_check"
            24 -> "daily_check_view"
            else -> "logout"
        }
    ) {
        // Every code, including the logout fallback, gets only the profile id.
        extras = mapOf("profile_id" to profileId)
    }

    // 크리에이터 지원서 내역 관련
    constructor(profileId: Int, watchTime: Long, event: Int): super(
        arrayOf(0),
        when (event) {
            // This overload needs a Long in the middle; called with three Ints, Kotlin picks the
            // attendance constructor instead.
            16 -> "creator_application_condition_alert_view"
            18 -> "creator_application_in_progress_alert_view"
            20 -> "creator_application_other_cases_alert_view"
            21 -> "creator_application_time_alert_view"
            else -> "creator_application_30_days_alert_view"
        }
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "watched_time" to watchTime
        )
    }

    // 매일 출석 체크 관련
    constructor(profileId: Int, attendCount: Int, event: Int): super(
        arrayOf(0),
        when (event) {
            // Only 27 is mapped here, so 23 in this overload logs daily_check_complete, not the
            // daily_check name of the two-argument form.
            27 -> "mission_page_view"
            else -> "daily_check_complete"
        }
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "attend_cnt" to attendCount
        )
    }

    /**
     * The String second argument separates this from the (Int, Int) profile overload. It always
     * logs "login".
     */
    constructor(profileId: Int, method: String): super(
        arrayOf(0),
        "login"
    ) {
        extras = mapOf(
            "profile_id" to profileId,
            "method" to method
        )
    }

    /**
     * The (String, Int) order separates this from the (Int, String) login overload. Code 11 sends
     * the value as path, and any other code sends it as method.
     */
    constructor(eventValue: String, eventType: Int): super(
        arrayOf(0),
        if (eventType == 11) "login_method_view" else "login_method"
    ) {
        extras = mapOf(
            if (eventType == 11)
                Pair("path", eventValue)
            else Pair("method", eventValue)
        )
    }

    /**
     * Passes priorities and name through unchanged and sets no extras here.
     */
    constructor(priorities: Array<Int>, name: String): super(priorities, name)
}
