// The state of the backend replacement (see Backend.kt): every record it keeps, in memory, loaded at its start from
// seed.json beside this file. Records keep the API's field names, so that the answers (Api.kt) read like its shapes;
// dates in the seed that must fall around today are given as "daysAgo".
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class User(
    var uid: String = "",
    var phoneNumber: String? = null,
    var countryNumber: String? = null,
    var email: String? = null,
    var birth: String? = null,
    var genderType: String? = null,
    var providerType: String? = null,
    /** The provider accounts it signs in with ("<provider>:<account>": a phone number, a Google ID token, a Kakao or LINE token). */
    var signIns: MutableList<String> = mutableListOf(),
    var pushToken: String? = null,
    var regionType: String = "TH",
    var languageCode: String = "en",
    var country: String? = null,
    var province: String? = null,
    var isAdvertisePush: Boolean = false,
    var advertisePushChangeDateTime: String? = null,
    /** The marketing popup is not shown again before this day. */
    var advertisePopupAfter: String? = null,
    var tvAuthCode: String? = null,
    var fancAuthCode: String? = null,
    /** Linked to the partner's points service (which links with the FanC code on its side). */
    var isFancLinked: Boolean = false,
    /** The number an SMS code was sent to, with the code. */
    var pendingPhone: String? = null,
    var pendingCode: String? = null,
)

class Profile(
    var id: Int = 0,
    var uid: String = "",
    var type: String = "GENERAL",
    var watchToEarnType: String = "LEVEL_1",
    var nickname: String = "",
    var name: String? = null,
    var introduce: String? = null,
    var thumbnailUrl: String? = null,
    var referralCode: String? = null,
    var isPublic: Boolean = true,
    var isPush: Boolean = true,
    var feedViewOption: String = "ALL",
    var registerDateTime: String = "",
    var links: MutableList<String> = mutableListOf(),
    /** Ids of the profiles this one follows. */
    var following: MutableSet<Int> = linkedSetOf(),
    /** Ids of the profiles that asked to follow this (private) one. */
    var requests: MutableSet<Int> = linkedSetOf(),
    var blocked: MutableSet<Int> = linkedSetOf(),
    var achievements: MutableList<String> = mutableListOf(),
    var appliedCreator: Boolean = false,
    var officialApplication: JsonObject? = null,
)

class Feed(
    var id: Int = 0,
    var profileId: Int = 0,
    var type: String = "VIDEO",
    var content: String = "",
    var hashtags: MutableList<String> = mutableListOf(),
    var soundId: Int? = null,
    /** ALL, FRIEND (followers) or NONE (the owner alone). */
    var viewType: String = "ALL",
    var videoUrl: String? = null,
    var thumbnailUrl: String? = null,
    var thumbnailWidth: Int = 720,
    var thumbnailHeight: Int = 1280,
    var videoRunningTime: Int = 15,
    var isAllowReply: Boolean = true,
    var isAllowSave: Boolean = true,
    var uploadStatus: String = "COMPLETE",
    var likes: MutableSet<Int> = linkedSetOf(),
    var tagged: MutableList<Int> = mutableListOf(),
    var readCount: Int = 0,
    /** In the editors' picks that the Recommend tab shows first. */
    var recommended: Boolean = false,
    var registerDateTime: String = "",
)

class Reply(
    var id: Int = 0,
    var feedId: Int = 0,
    var parentId: Int? = null,
    var profileId: Int = 0,
    var content: String = "",
    var likes: MutableSet<Int> = linkedSetOf(),
    var writtenDateTime: String = "",
)

class Hashtag(
    var id: Int = 0,
    var name: String = "",
    var description: String? = null,
    var thumbnailUrl: String? = null,
    /** The lists it is shown in ("play": the challenges of the search tab). */
    var types: MutableList<String> = mutableListOf(),
    var soundId: Int? = null,
)

class Candidate(var id: Int = 0, var feedId: Int = 0)

class Vote(var profileId: Int = 0, var candidateId: Int = 0, var daysAgo: Long = 0, var voteDay: String = "")

class Winner(var id: Int = 0, var feedId: Int = 0, var daysAgo: Long = 1, var voteDay: String = "")

class Attendance(var id: Int = 0, var profileId: Int = 0, var daysAgo: Long = 0, var attendanceDay: String = "", var point: Int = 0)

class PointEntry(
    var profileId: Int = 0,
    var point: Double = 0.0,
    var pointTransactionType: String = "",
    var isIn: Boolean = true,
    var daysAgo: Long = 0,
    var transactionDateTime: String = "",
)

/** Watching: [ms] of [feedId] watched by [profileId] on [day]. */
class View(var feedId: Int = 0, var profileId: Int = 0, var ms: Long = 0, var daysAgo: Long = 0, var day: String = "")

class Qna(
    var id: Int = 0,
    var profileId: Int = 0,
    var type: String = "",
    var content: String = "",
    var registerDateTime: String = "",
    var adminAnswer: String? = null,
    var adminAnswerDateTime: String? = null,
)

class Report(var reporterId: Int = 0, var feedId: Int? = null, var profileId: Int? = null, var replyId: Int? = null, var reason: String = "")

/** A chat conversation the chat replacement starts with: its members' profile ids and the messages, sender id first. */
class Conversation(var members: List<Int> = listOf(), var messages: List<List<String>> = listOf())

class State(
    /** The answers that are settings of the service: app version, signed cookie, maintenance, assets, amounts. */
    var config: JsonObject = JsonObject(),
    var users: MutableList<User> = mutableListOf(),
    var profiles: MutableList<Profile> = mutableListOf(),
    var feeds: MutableList<Feed> = mutableListOf(),
    var replies: MutableList<Reply> = mutableListOf(),
    var hashtags: MutableList<Hashtag> = mutableListOf(),
    var sounds: MutableList<JsonObject> = mutableListOf(),
    var soundCategories: MutableList<JsonObject> = mutableListOf(),
    var banners: MutableList<JsonObject> = mutableListOf(),
    var keywords: MutableList<JsonObject> = mutableListOf(),
    var events: MutableList<JsonObject> = mutableListOf(),
    var countries: MutableList<JsonObject> = mutableListOf(),
    var provinces: MutableList<JsonObject> = mutableListOf(),
    var candidates: MutableList<Candidate> = mutableListOf(),
    var votes: MutableList<Vote> = mutableListOf(),
    var winners: MutableList<Winner> = mutableListOf(),
    var attendances: MutableList<Attendance> = mutableListOf(),
    var points: MutableList<PointEntry> = mutableListOf(),
    var views: MutableList<View> = mutableListOf(),
    var qna: MutableList<Qna> = mutableListOf(),
    var reports: MutableList<Report> = mutableListOf(),
    /** The realtime database's tree at the start (the inbox's notifications and follow requests). */
    var database: JsonObject = JsonObject(),
    var conversations: MutableList<Conversation> = mutableListOf(),
    /** What was PUT to the upload addresses, by path under media/. */
    @Transient var media: MutableMap<String, ByteArray> = mutableMapOf(),
) {
    private var lastId = 1000

    fun nextId(): Int = ++lastId

    fun user(uid: String?): User? = users.find { it.uid == uid }

    /**
     * The sign-in service's accounts of [u] (what its ID token names, as the service reads them): those it didn't have
     * are links, and a phone account's link makes the linked provider its log-in.
     */
    fun takeSignIns(u: User, accounts: List<String>) {
        val linked = accounts - u.signIns.toSet()
        u.signIns.addAll(linked)
        linked.lastOrNull { !it.startsWith("phone:") }?.let { if (u.providerType == "PHONE") u.providerType = it.substringBefore(':').substringBefore('.').uppercase() }
    }

    fun profile(id: Int?): Profile? = profiles.find { it.id == id }

    fun profile(nickname: String): Profile? = profiles.find { it.nickname.equals(nickname, ignoreCase = true) }

    fun feed(id: Int?): Feed? = feeds.find { it.id == id }

    fun hashtag(name: String): Hashtag? = hashtags.find { it.name.equals(name, ignoreCase = true) }

    fun sound(id: Int?): JsonObject? = sounds.find { it["id"].asInt == id }

    /** The ids of the profiles that follow [p]. */
    fun followers(p: Profile): List<Profile> = profiles.filter { p.id in it.following }

    fun blockedBetween(a: Profile?, b: Profile): Boolean = a != null && (b.id in a.blocked || a.id in b.blocked)

    /** Whether [viewer] (null: a guest) may see [p]'s videos. */
    fun seesVideosOf(viewer: Profile?, p: Profile): Boolean =
        viewer?.id == p.id || (!blockedBetween(viewer, p) && (p.isPublic || (viewer != null && p.id in viewer.following)))

    fun visible(viewer: Profile?, f: Feed): Boolean {
        val owner = profile(f.profileId) ?: return false
        if (viewer?.id == owner.id) return true
        return f.uploadStatus == "COMPLETE" && seesVideosOf(viewer, owner) && when (f.viewType) {
            "ALL" -> true
            "FRIEND" -> viewer != null && owner.id in viewer.following
            else -> false
        }
    }

    /** Removes [p] and all that is its own; the others' follows, requests, likes and blocks of it go too. */
    fun delete(p: Profile) {
        profiles.remove(p)
        feeds.filter { it.profileId == p.id }.forEach { deleteFeed(it) }
        replies.removeAll { it.profileId == p.id }
        profiles.forEach { it.following.remove(p.id); it.requests.remove(p.id); it.blocked.remove(p.id) }
        feeds.forEach { it.likes.remove(p.id) }
        replies.forEach { it.likes.remove(p.id) }
        if (profiles.none { it.uid == p.uid }) users.removeAll { it.uid == p.uid }
    }

    fun deleteFeed(f: Feed) {
        feeds.remove(f)
        replies.removeAll { it.feedId == f.id }
        candidates.removeAll { it.feedId == f.id }
    }

    companion object {
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** A day as the app reads it (a birthday, "1996.08.14"). */
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")

        /** The service's zone of days (a vote's, an attendance's), as the app counts them; its date-times are UTC's. */
        val ZONE: ZoneOffset = ZoneOffset.ofHours(9)

        fun now(): String = LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME)

        fun today(): String = LocalDate.now(ZONE).toString()

        fun daysAgo(days: Long): LocalDate = LocalDate.now(ZONE).minusDays(days)

        /** The day of one of the service's date-times. */
        fun dayOf(dateTime: String): String = LocalDateTime.parse(dateTime, DATE_TIME).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZONE).toLocalDate().toString()

        /** The state of [seed], its relative days made dates. */
        fun load(seed: File): State = Gson().fromJson(seed.readText(), State::class.java).apply {
            media = mutableMapOf()
            votes.forEach { it.voteDay = daysAgo(it.daysAgo).toString() }
            winners.forEach { it.voteDay = daysAgo(it.daysAgo).toString() }
            attendances.forEach { it.attendanceDay = daysAgo(it.daysAgo).toString() }
            views.forEach { it.day = daysAgo(it.daysAgo).toString() }
            points.forEach { it.transactionDateTime = daysAgo(it.daysAgo).atTime(10, 0).format(DATE_TIME) }
            lastId = maxOf(lastId, (profiles.map { it.id } + feeds.map { it.id } + replies.map { it.id } + qna.map { it.id }).maxOrNull() ?: 0)
        }
    }
}
