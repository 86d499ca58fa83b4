/*
 * Builds profile-related tracker events for TrackerGroup. Each constructor passes the tracker
 * array arrayOf(0) and an event name chosen from eventId. Most constructors then fill extras with
 * the profile id plus at most two keyed values. Overloads differ only by parameter types, so a
 * String or Int in the same position selects a different name table. Unmatched ids fall back to
 * the else branch, so any id still yields an event.
 */
package app.api.request

import app.tracking.TrackerGroup
import kotlin.Pair

class ProfileEvent : TrackerGroup {

    constructor(
        profileId: Int,
        eventId: Int
    ) : super(
        arrayOf(0),
        eventId.nameForId()
    ) {
        // Only the profile id is attached; for example, eventId 5 yields account_help_faq.
        extras = mapOf("profile_id" to profileId)
    }

    constructor(
        profileId: Int,
        answer: String,
        eventId: Int
    ) : super(
        arrayOf(0),
        if (eventId == 9)
            "account_language"
        else if (eventId == 19)
            "account_setting_language"
        else
            "faq_watching"
    ) {
        // The answer's key follows the same split as the name: 9 keys it language_now, 19 keys it
        // language, any other id keys it answer.
        extras = arrayOf(
            Pair("profile_id", profileId),
            Pair(
                when (eventId) {
                    9 -> "language_now"
                    19 -> "language"
                    else -> "answer"
                },
                answer
            )
        ).toMap()
    }

    constructor(
        profileId: Int,
        targetId: Int,
        eventId: Int
    ) : super(
        arrayOf(0),
        when (eventId) {
            24 -> "account_unblock"
            27 -> "my_liked_feed_view"
            29 -> "my_private_feed_view"
            else -> "account_block"
        }
    ) {
        // Ids 27 and 29 key the target as feed_id; 24 and all other ids key it as
        // other_profile_id.
        extras = arrayOf(
            Pair("profile_id", profileId),
            if (eventId == 27 || eventId == 29)
                Pair("feed_id", targetId)
            else Pair("other_profile_id", targetId)
        ).toMap()
    }

    constructor(
        profileId: Int,
        isPrivacyEnabled: Boolean,
        eventId: Int
    ) : super(
        arrayOf(0),
        if (eventId == 20) "account_setting_privacy" else "account_privacy"
    ) {
        // eventId 20 stores the flag as privacy, while any other id stores it as privacy_now under
        // account_privacy.
        extras = arrayOf(
            Pair("profile_id", profileId),
            if (eventId == 20) Pair("privacy", isPrivacyEnabled) else Pair(
                "privacy_now",
                isPrivacyEnabled
            )
        ).toMap()
    }

    /**
     * A String third argument selects this fixed error event rather than the Int-eventId
     * overloads.
     */
    constructor(
        profileId: Int,
        code: String,
        path: String
    ) : super(
        arrayOf(0),
        "error"
    ) {
        extras = arrayOf(
            Pair("profile_id", profileId),
            Pair("code", code),
            Pair("path", path)
        ).toMap()
    }

    constructor(
        method: String,
        profileId: Int,
        targetId: Int,
        eventId: Int
    ) : super(
        arrayOf(0),
        if (eventId == 22) "account_share_complete" else "account_report"
    ) {
        // For eventId 22 the pair is shared_profile_id and method; otherwise it is
        // other_profile_id and type under account_report.
        extras = arrayOf(
            Pair("profile_id", profileId),
            if (eventId == 22) Pair("shared_profile_id", targetId) else Pair(
                "other_profile_id",
                targetId
            ),
            if (eventId == 22) Pair("method", method) else Pair(
                "type",
                method
            )
        ).toMap()
    }

    /**
     * Passes trackers and name through unchanged and sets no extras here.
     */
    constructor(
        trackers: Array<Int>,
        name: String
    ) : super(
        trackers,
        name
    )

    private companion object {

        /** Event name for the events that only carry the profile id. */
        private fun Int.nameForId(): String {
            // Any unlisted id, such as 9 or 19, returns account_help_consent.
            return when (this) {
                5 -> "account_help_faq"
                4 -> "account_help"
                6 -> "account_help_guidelines"
                7 -> "account_help_privacy"
                8 -> "account_help_terms"
                11 -> "account_noti"
                12 -> "account_otp"
                17 -> "account_profile"
                16 -> "account_profile_edit"
                10 -> "account_level"
                25 -> "fanc_tab"
                21 -> "account_setting_start"
                26 -> "my_liked_feed"
                14 -> "account_OTP_wallet"
                13 -> "account_OTP_TV"
                28 -> "my_private_feed"
                else -> "account_help_consent"
            }
        }
    }
}
