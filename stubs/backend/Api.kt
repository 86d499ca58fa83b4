// The calls of the backend replacement (see Backend.kt): each route does its work on the State as the calling
// profile and answers the body of the API's envelope, in the shapes that the app's response models read.
// Refusals come from the state, under the codes the app tells apart (NO_USER "201": the sign-in has no account).
package backend

import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sendbird.android.SendbirdChat
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import kotlin.random.Random

object Api {
    const val NO_USER = "201"
    const val NOT_FOUND = "404"
    const val BAD_REQUEST = "400"
    const val FEED_DELETED = "999"
    const val NICKNAME_TAKEN = "202"
    const val NO_PROVIDER_CHANGE = "205"
    const val FEED_IN_VOTE = "1004"
    const val FEED_WON = "1002"
    const val VOTE_REFUSED = "6001"

    /** The code of every call's answer (HTTP 500) while the service is in maintenance. */
    const val MAINTENANCE = "05"

    /** A day as the app sends it (its birthday, "1996-8-14"). */
    private val SENT_DATE = DateTimeFormatter.ofPattern("yyyy-M-d")

    /** Every paged list of the app asks for pages of this many (a shorter page is the last). */
    private const val PAGE = 30

    private fun <T> List<T>.page(pageNo: Int): List<T> = drop((pageNo - 1).coerceAtLeast(0) * PAGE).take(PAGE)

    private val state get() = Backend.state

    /** A media path of the state ("media/...") as the app fetches it: this server serves them. */
    fun media(path: String?): String? = path?.let { if (it.startsWith("media/") || it.startsWith("upload/")) Backend.baseUrl.trimEnd('/') + "/" + it else it }

    /** A record of the seed kept as the API's own shape, its media paths made addresses. */
    private fun withMedia(record: JsonObject): JsonObject = record.deepCopy().apply {
        entrySet().filter { (key, value) -> key.endsWith("Url") && value.isJsonPrimitive }.forEach { (key, value) -> addProperty(key, media(value.asString)) }
    }

    private fun config(name: String) = state.config[name]

    private fun refuse(code: String, message: String): Nothing = throw Refusal(code, message)

    // The answers' shapes.

    fun profile(p: Profile, viewer: Profile?): Map<String, Any?> {
        val own = viewer?.uid == p.uid
        val user = state.user(p.uid)
        val feeds = state.feeds.filter { it.profileId == p.id && state.visible(viewer, it) }
        return mapOf(
            "id" to p.id, "uid" to p.uid, "type" to p.type, "watchToEarnType" to p.watchToEarnType,
            "nickname" to p.nickname, "name" to p.name, "introduce" to p.introduce, "thumbnailUrl" to media(p.thumbnailUrl),
            "referralCode" to p.referralCode, "phoneNumber" to user?.phoneNumber?.takeIf { own }, "birth" to user?.birth?.takeIf { own },
            "followerCount" to state.followers(p).size, "followingCount" to p.following.size,
            "linkUrlList" to p.links.map { mapOf("linkUrl" to it) }, "isPublic" to p.isPublic, "isPush" to p.isPush,
            "isBlock" to (viewer != null && p.id in viewer.blocked),
            "videoFeedCount" to feeds.count { it.type == "VIDEO" }, "photoFeedCount" to feeds.count { it.type == "PHOTO" }, "feedCount" to feeds.size,
            "isFollowing" to (viewer != null && p.id in viewer.following), "isFollowingRequest" to (viewer != null && viewer.id in p.requests),
            "registerDateTime" to p.registerDateTime, "feedViewOption" to p.feedViewOption,
        )
    }

    fun sound(s: JsonObject?): JsonObject? = s?.let(::withMedia)?.apply { addProperty("useCount", state.feeds.count { it.soundId == get("id").asInt }) }

    private fun hashtagBrief(name: String) = state.hashtag(name)?.let { mapOf("id" to it.id, "name" to it.name) } ?: mapOf("name" to name)

    fun feed(f: Feed, viewer: Profile?): Map<String, Any?> = mapOf(
        "id" to f.id, "type" to f.type, "content" to f.content, "hashtagList" to f.hashtags.map(::hashtagBrief),
        "isAllowReply" to f.isAllowReply, "isAllowSave" to f.isAllowSave, "isLike" to (viewer?.id in f.likes), "likeCount" to f.likes.size,
        "profile" to state.profile(f.profileId)?.let { profile(it, viewer) }, "readCount" to f.readCount,
        "replyCount" to state.replies.count { it.feedId == f.id }, "smallThumbnailUrl" to media(f.thumbnailUrl), "sound" to sound(state.sound(f.soundId)),
        "thumbnailHeight" to f.thumbnailHeight, "thumbnailUrl" to media(f.thumbnailUrl), "thumbnailWidth" to f.thumbnailWidth,
        "videoRunningTime" to f.videoRunningTime, "videoUrl" to media(f.videoUrl), "viewType" to f.viewType, "uploadStatus" to f.uploadStatus,
        "taldeRioCount" to f.tagged.size, "registerDateTime" to f.registerDateTime,
        "celpickVote" to state.candidates.find { it.feedId == f.id }?.let { mapOf("voteDay" to State.today()) },
    )

    private fun simpleFeed(f: Feed) = mapOf("id" to f.id, "smallThumbnailUrl" to media(f.thumbnailUrl), "readCount" to f.readCount)

    private fun reply(r: Reply, viewer: Profile?): Map<String, Any?> = mapOf(
        "id" to r.id, "feedId" to r.feedId, "parentId" to r.parentId, "content" to r.content, "isLike" to (viewer?.id in r.likes),
        "likeCount" to r.likes.size, "profile" to state.profile(r.profileId)?.let { profile(it, viewer) }, "writtenDateTime" to r.writtenDateTime,
        "parentProfile" to r.parentId?.let { id -> state.replies.find { it.id == id } }?.let { state.profile(it.profileId) }?.let { profile(it, viewer) },
        "childReplyList" to state.replies.filter { it.parentId == r.id }.map { reply(it, viewer) },
    )

    /** The feeds [viewer] may see, newest first. */
    private fun feeds(viewer: Profile?, which: (Feed) -> Boolean) =
        state.feeds.filter { which(it) && state.visible(viewer, it) }.sortedByDescending { it.id }

    private fun hashtagFeeds(h: Hashtag, viewer: Profile?) = feeds(viewer) { f -> f.hashtags.any { it.equals(h.name, true) } }

    private fun hashtag(h: Hashtag, viewer: Profile?) = hashtagFeeds(h, viewer).let { list ->
        mapOf("id" to h.id, "name" to h.name, "feedCount" to list.size, "feedList" to list.page(1).map { feed(it, viewer) }, "play" to play(h))
    }

    private fun play(h: Hashtag) = mapOf(
        "id" to h.id, "name" to h.name, "description" to h.description, "thumbnailUrl" to media(h.thumbnailUrl), "sound" to sound(state.sound(h.soundId)),
    )

    private fun container(h: Hashtag, viewer: Profile?) = hashtagFeeds(h, viewer).let { list ->
        mapOf("id" to h.id, "name" to h.name, "feedCount" to list.size, "feedList" to list.take(PAGE).map(::simpleFeed), "play" to play(h))
    }

    private fun candidate(c: Candidate, viewer: Profile?): Map<String, Any?>? {
        val f = state.feed(c.feedId) ?: return null
        val owner = state.profile(f.profileId) ?: return null
        return feed(f, viewer) + mapOf(
            "id" to f.id,
            "celpickVoteCandidate" to mapOf("id" to c.id, "voteCount" to state.votes.count { it.candidateId == c.id && it.voteDay == State.today() }),
            "isBlockMe" to (viewer != null && viewer.id in owner.blocked), "isBlockUser" to (viewer != null && owner.id in viewer.blocked),
        )
    }

    // Points: a profile's history, balance and the day's watching.

    private fun pointsOf(p: Profile) = state.points.filter { it.profileId == p.id }

    private fun balance(p: Profile) = pointsOf(p).sumOf { if (it.isIn) it.point else -it.point }

    private fun earn(p: Profile, point: Double, type: String, isIn: Boolean = true) {
        state.points += PointEntry(p.id, point, type, isIn, transactionDateTime = State.now())
    }

    private fun watchedToday(p: Profile) = pointsOf(p).filter { it.pointTransactionType == "WATCH_TO_EARN" && State.dayOf(it.transactionDateTime) == State.today() }.sumOf { it.point }

    private fun weekStart(): LocalDate = State.daysAgo(0).with(DayOfWeek.MONDAY)

    /** Watching of [p]'s own videos in the week from [from]. */
    private fun viewTimeOfVideos(p: Profile, from: LocalDate) = state.views.filter { v ->
        state.feed(v.feedId)?.profileId == p.id && LocalDate.parse(v.day).let { !it.isBefore(from) && it.isBefore(from.plusDays(7)) }
    }.sumOf { it.ms } / 1000

    private fun dateTimeAt(seconds: String?) = seconds?.toLongOrNull()?.let { Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).toLocalDateTime() }

    private fun wallet(c: Call, isIn: Boolean?): Map<String, Any?> {
        val me = c.requireMe()
        val from = dateTimeAt(c.query["startEpochSecond"]) ?: LocalDateTime.MIN
        val to = dateTimeAt(c.query["endEpochSecond"]) ?: LocalDateTime.MAX
        val type = c.query["pointTransactionType"]
        val history = pointsOf(me).filter { e ->
            val at = LocalDateTime.parse(e.transactionDateTime, State.DATE_TIME)
            !at.isBefore(from) && !at.isAfter(to) && (isIn == null || e.isIn == isIn) && (type == null || e.pointTransactionType == type)
        }.sortedByDescending { it.transactionDateTime }
        return mapOf(
            "totalPoint" to balance(me), "isFancLinked" to (c.user?.isFancLinked == true),
            "pointTransactionHistoryList" to history.map {
                mapOf("nickname" to me.nickname, "point" to it.point, "pointTransactionType" to it.pointTransactionType, "profileId" to me.id,
                    "transactionDateTime" to it.transactionDateTime, "isIn" to it.isIn)
            },
        )
    }

    // Changes with their notifications.

    private fun follow(me: Profile, target: Profile): Map<String, Boolean> {
        if (state.blockedBetween(me, target) || me.id == target.id) refuse(BAD_REQUEST, "can't follow ${target.id}")
        if (target.id in me.following) return mapOf("isRequest" to false, "isAccept" to true)
        if (!target.isPublic) {
            if (target.requests.add(me.id)) Backend.notify(target, me, "FOLLOWING_REQ", node = "followingRequestMessages")
            return mapOf("isRequest" to true, "isAccept" to false)
        }
        me.following += target.id
        Backend.notify(target, me, "FOLLOWING")
        return mapOf("isRequest" to false, "isAccept" to true)
    }

    private fun ownFeed(c: Call): Feed {
        val f = state.feed(c.int("id")) ?: refuse(FEED_DELETED, "no feed ${c.path["id"]}")
        if (f.profileId != c.requireMe().id) refuse(BAD_REQUEST, "feed ${f.id} is not yours")
        return f
    }

    private fun visibleFeed(c: Call): Feed = state.feed(c.int("id"))?.takeIf { state.visible(c.me, it) } ?: refuse(FEED_DELETED, "no feed ${c.path["id"]}")

    /** A new feed or an edit of [f] from the upload screen's request. */
    private fun writeFeed(c: Call, f: Feed) {
        c.field("content")?.asString?.let { f.content = it }
        c.field("viewType")?.asString?.let { f.viewType = it }
        c.field("isAllowReply")?.asBoolean?.let { f.isAllowReply = it }
        c.field("isAllowSave")?.asBoolean?.let { f.isAllowSave = it }
        c.field("videoRunningTime")?.asString?.toDoubleOrNull()?.let { f.videoRunningTime = it.toInt() }
        c.field("thumbnailWidth")?.asInt?.let { f.thumbnailWidth = it }
        c.field("thumbnailHeight")?.asInt?.let { f.thumbnailHeight = it }
        c.field("sound")?.asJsonObject?.get("id")?.takeIf { it.isJsonPrimitive }?.let { f.soundId = it.asInt }
        c.field("hashtagNameList")?.asJsonArray?.let { names ->
            f.hashtags = names.map { it.asString.removePrefix("#") }.toMutableList()
            f.hashtags.filter { state.hashtag(it) == null }.forEach { state.hashtags += Hashtag(state.nextId(), it) }
        }
        c.field("taldeRioNicknameList")?.asJsonArray?.let { names -> f.tagged = names.mapNotNull { state.profile(it.asString)?.id }.toMutableList() }
    }

    private fun searchWord(c: Call) = c.query["searchKeyword"].orEmpty().trim().removePrefix("#").lowercase()

    private fun profilesFound(c: Call) = searchWord(c).let { w ->
        state.profiles.filter { p -> w.isNotEmpty() && !state.blockedBetween(c.me, p) && (p.nickname.lowercase().contains(w) || p.name.orEmpty().lowercase().contains(w)) }
    }

    /** Hashtags named with the word, then those of the videos whose words (besides their hashtags) have it. */
    private fun hashtagsFound(c: Call) = searchWord(c).let { w ->
        if (w.isEmpty()) return@let emptyList()
        val named = state.hashtags.filter { it.name.lowercase().contains(w) }
        val ofVideos = feeds(c.me) { it.content.replace(Regex("#\\S+"), "").lowercase().contains(w) }.flatMap { it.hashtags }.mapNotNull { state.hashtag(it) }
        (named + ofVideos).distinct()
    }

    private fun soundsFound(c: Call) = searchWord(c).let { w ->
        state.sounds.filter { s -> w.isNotEmpty() && listOf("title", "artist").any { s[it]?.asString.orEmpty().lowercase().contains(w) } }
    }

    /**
     * What was PUT at [path]. Media with no file here (the seed's own) are plain placeholders: a picture of one colour
     * each, a sound of a second's silence (MPEG audio frames of 128 kbit/s at 44.1 kHz, 417 bytes each).
     */
    private fun stored(path: String): Raw {
        state.media[path]?.let { return Raw(200, it) }
        if (path.endsWith(".mp3")) {
            val frames = ByteArray(417 * 38).also { b -> for (i in b.indices step 417) byteArrayOf(-1, -5, -112, 100).copyInto(b, i) }
            return Raw(200, frames, "audio/mpeg")
        }
        if (!path.endsWith(".png") && !path.endsWith(".jpg")) return Raw(404)
        val image = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.45f, 0.85f); fillRect(0, 0, 90, 160); dispose() }
        return Raw(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    /** The custom token of the account that signs in with [account] (a Kakao or LINE one); a new account's is the account itself. */
    private fun signInOf(account: String) = state.users.find { account in it.signIns }?.uid ?: account

    private fun code(digits: Int) = (1..digits).joinToString("") { Random.nextInt(10).toString() }

    /** Keeps a phone ("+84912345678") as the app reads it: the national number ("912345678") beside its country code ("84"). */
    private fun User.setPhone(international: String) = PhoneNumberUtil.getInstance().let { util ->
        util.parse(international, null).let { countryNumber = it.countryCode.toString(); phoneNumber = util.getNationalSignificantNumber(it) }
    }

    private fun uploadUrl(path: String) = media("upload/$path")

    /** The unread messages of [p] in the chat replacement. */
    private fun unreadMessages(p: Profile): Boolean = runCatching {
        SendbirdChat.sendbirdChatMain(false).channelManager.channelCacheManager.groupChannels.any { it.unreadCountOf(p.id.toString()) > 0 }
    }.getOrDefault(false)

    val routes: List<Route> = listOf(
        // The service's settings.
        Route("GET", "/config/v1/app-version") { config("appVersion") },
        Route("GET", "/config/v1/s3/signed-cookie") { config("signedCookie") },
        Route("GET", "/config/v1/service-maintenance") { config("maintenance") },
        Route("GET", "/config/v1/assets/watch-to-earn") { config("watchToEarnLevels") },
        Route("GET", "/config/v1/assets/point-transaction") { config("pointTransactionTypes") },
        Route("GET", "/config/v1/assets/qna") { config("qnaTypes") },
        Route("GET", "/config/v1/fanc/status") { config("fancStatus") },

        // Accounts: the sign-in's uid finds its account; sign-up makes one.
        Route("POST", "/auth/v1/users") {
            val uid = header("x-access-token")?.removePrefix("local-")?.takeIf { it.isNotEmpty() } ?: refuse(NO_USER, "not signed in")
            val nickname = field("nickname")?.asString.orEmpty()
            if (nickname == "USER_CREATE_FIREBASE_ONLY") return@Route me?.id ?: refuse(NO_USER, "no account for $uid")
            if (listOf("isOver14Years", "isTermsOfService", "isPrivacyPolicy").any { field(it)?.asBoolean != true }) refuse(BAD_REQUEST, "consents missing")
            if (nickname.isBlank() || state.profile(nickname) != null) refuse(NICKNAME_TAKEN, "nickname $nickname is taken")
            val account = user ?: User(uid).also { u ->
                u.providerType = uid.substringBefore(':', "").substringBefore('.').uppercase().ifEmpty { "CUSTOM" }
                if (uid.startsWith("phone:")) u.setPhone(uid.removePrefix("phone:"))
                state.users += u
            }
            account.isAdvertisePush = field("isAdvertisePush")?.asBoolean == true
            account.advertisePushChangeDateTime = State.now()
            Profile(state.nextId(), uid, nickname = nickname, name = nickname, registerDateTime = State.now(), referralCode = code(8)).also { state.profiles += it }.id
        },
        Route("GET", "/auth/v1/users") {
            val u = requireUser()
            mapOf(
                "uid" to u.uid, "profileId" to requireMe().id, "phoneNumber" to u.phoneNumber, "countryNumber" to u.countryNumber, "email" to u.email,
                "birth" to u.birth, "genderType" to u.genderType, "isAdvertisePush" to u.isAdvertisePush, "advertisePushChangeDateTime" to u.advertisePushChangeDateTime,
                "platformType" to "AOS", "providerType" to u.providerType, "pushToken" to u.pushToken, "regionType" to u.regionType,
            )
        },
        Route("GET", "/auth/v1/users/login") { Raw(if (me != null) 200 else 401) },
        // Logged out, the device gets no more pushes.
        Route("POST", "/auth/v1/users/logout") { requireUser().pushToken = null; true },
        Route("DELETE", "/auth/v1/profiles") {
            val ids = body?.asJsonArray?.map { it.asInt }.orEmpty()
            val own = state.profiles.filter { it.uid == requireUser().uid && it.id in ids }
            if (own.isEmpty()) refuse(NOT_FOUND, "none of $ids is yours")
            own.forEach { state.delete(it) }
            true
        },
        Route("POST", "/auth/v1/users/push-token") { requireUser().pushToken = header("push-token"); true },
        Route("POST", "/auth/v1/users/line") { signInOf("line:" + (header("certification") ?: refuse(BAD_REQUEST, "no LINE token"))) },
        Route("POST", "/auth/v1/users/kakao") { signInOf("kakao:" + (header("certification") ?: refuse(BAD_REQUEST, "no Kakao token"))) },
        // Only a phone account takes another log-in: the app reads false as its "exist" popup.
        Route("PUT", "/auth/v1/users/provider") { requireUser().providerType == "PHONE" },
        Route("PUT", "/auth/v1/users/provider/{type}") {
            val u = requireUser()
            if (u.providerType != "PHONE") refuse(NO_PROVIDER_CHANGE, "only a phone account takes another log-in")
            val account = header("certification") ?: refuse(BAD_REQUEST, "no ${path["type"]} token")
            u.providerType = path["type"]!!.uppercase()
            u.signIns += path["type"]!!.lowercase() + ":" + account // its later log-ins with that account come here
            u.uid // the custom token of the account: signing in with it keeps the account
        },
        Route("GET", "/auth/v1/profiles/achievements") { requireMe().achievements },
        Route("GET", "/auth/v1/create-to-earn") {
            val me = requireMe()
            val level = if (me.type == "GENERAL") me.watchToEarnType else me.type
            mapOf(
                "lastWeekUniqueViewTime" to viewTimeOfVideos(me, weekStart().minusDays(7)), "currentWeekUniqueViewTime" to viewTimeOfVideos(me, weekStart()),
                "totalCreateToEarnPoint" to pointsOf(me).filter { it.pointTransactionType == "IXTETO_ACTIVE" }.sumOf { it.point },
                "profileType" to level, "isAvailableApplyCreator" to (level == "LEVEL_3" && !me.appliedCreator),
            )
        },
        Route("GET", "/auth/v1/users/phone-number/{number}/check-code") {
            val u = requireUser()
            u.pendingPhone = path["number"]
            u.pendingCode = code(6)
            println("backend: no SMS can be sent here; the code for +${u.pendingPhone} is ${u.pendingCode}")
            true
        },
        Route("POST", "/auth/v1/users/phone-number/check") {
            val u = requireUser()
            val ok = u.pendingCode != null && field("authCode")?.asString == u.pendingCode
            if (ok) u.setPhone("+" + u.pendingPhone.also { u.pendingCode = null })
            ok
        },
        Route("GET", "/auth/v1/users/phone-number/{number}/exist") {
            val digits = path["number"]!!.filter(Char::isDigit)
            state.users.any { u -> u.phoneNumber?.let { u.countryNumber + it }?.filter(Char::isDigit)?.endsWith(digits.trimStart('0')) == true }
        },
        Route("GET", "/auth/v1/users/advertise-push/popup") {
            val u = requireUser()
            !u.isAdvertisePush && (u.advertisePopupAfter == null || u.advertisePopupAfter!! <= State.today())
        },
        Route("POST", "/auth/v1/users/advertise-push/popup") {
            requireUser().advertisePopupAfter = State.daysAgo(0).plusDays(query["day"]?.toLongOrNull() ?: 0).toString()
            true
        },
        Route("POST", "/auth/v1/users/advertise-push") {
            requireUser().apply { isAdvertisePush = field("isAllow")?.asBoolean == true; advertisePushChangeDateTime = State.now() }
            true
        },
        Route("GET", "/auth/v1/users/tv-auth-code") { code(6).also { requireUser().tvAuthCode = it } },
        Route("GET", "/auth/v1/users/fanc-auth-code") { code(6).also { requireUser().fancAuthCode = it } },
        Route("POST", "/auth/v1/users/language-code") { requireUser().languageCode = header("language-code") ?: refuse(BAD_REQUEST, "no language"); true },
        Route("POST", "/auth/v1/users/country-province") {
            requireUser().apply { country = field("country")?.asString; province = field("province")?.asString }
            true
        },
        Route("POST", "/auth/v1/users/gender-type") { requireUser().genderType = field("genderType")?.asString; true },
        Route("POST", "/auth/v1/users/birth") {
            val birth = field("birth")?.asString?.let { runCatching { LocalDate.parse(it, SENT_DATE) }.getOrNull() } ?: refuse(BAD_REQUEST, "birth ${field("birth")}")
            requireUser().birth = birth.format(State.DATE)
            true
        },
        Route("GET", "/auth/v1/points/watch-to-earn/today") { watchedToday(requireMe()) },
        Route("GET", "/auth/v1/points/total") { balance(requireMe()) },
        Route("GET", "/auth/v1/wallets") { wallet(this, null) },
        Route("GET", "/auth/v1/wallets/{type}") { wallet(this, when (path["type"]) { "earned" -> true; "spent" -> false; else -> null }) },
        Route("GET", "/auth/v1/profiles/unread-message-count") { mapOf("isExist" to unreadMessages(requireMe())) },

        // Profiles.
        Route("GET", "/auth/v1/profiles") { profile(requireMe(), me) },
        Route("GET", "/auth/v1/profiles/all") { state.profiles.filter { it.uid == requireUser().uid }.map { profile(it, me) } },
        Route("GET", "/auth/v1/profiles/nickname/{nickname}/check") { state.profile(path["nickname"]!!) == null },
        Route("GET", "/auth/v1/profiles/nickname/{nickname}") { profile(state.profile(path["nickname"]!!) ?: refuse(NOT_FOUND, "no profile ${path["nickname"]}"), me) },
        Route("GET", "/auth/v1/profiles/{id}") { profile(state.profile(int("id")) ?: refuse(NOT_FOUND, "no profile ${path["id"]}"), me) },
        Route("POST", "/auth/v1/profiles/thumbnail-url") { uploadUrl("avatars/${requireMe().id}") },
        Route("DELETE", "/auth/v1/profiles/thumbnail-url") { requireMe().thumbnailUrl = null; true },
        Route("POST", "/auth/v1/profiles/nickname") {
            val nickname = field("nickname")?.asString.orEmpty()
            if (nickname.isBlank() || state.profile(nickname).let { it != null && it != me }) refuse(NICKNAME_TAKEN, "nickname $nickname is taken")
            requireMe().nickname = nickname
            true
        },
        Route("POST", "/auth/v1/profiles/name") { requireMe().name = field("name")?.asString; true },
        Route("POST", "/auth/v1/profiles/introduce") { requireMe().introduce = field("introduce")?.asString; true },
        Route("POST", "/auth/v1/profiles/name-and-introduce") {
            requireMe().apply { name = field("name")?.asString; introduce = field("introduce")?.asString }
            true
        },
        Route("POST", "/auth/v1/profiles/apply-creator") {
            val me = requireMe()
            if (me.watchToEarnType != "LEVEL_3" || me.type != "GENERAL") refuse(BAD_REQUEST, "not open to apply")
            me.appliedCreator = true
            true
        },
        Route("POST", "/auth/v1/profiles/link-urls") { requireMe().links = body?.asJsonArray?.map { it.asString }.orEmpty().toMutableList(); true },
        Route("DELETE", "/auth/v1/profiles/link-urls") { requireMe().links.clear(); true },
        Route("POST", "/auth/v1/profiles/apply-celeb/OFFICIAL") { requireMe().officialApplication = body as? JsonObject; true },
        Route("POST", "/auth/v1/profiles/public") {
            val me = requireMe()
            me.isPublic = field("isPublic")?.asBoolean ?: refuse(BAD_REQUEST, "isPublic missing")
            // A profile made public takes the waiting requests as follows.
            if (me.isPublic) {
                me.requests.mapNotNull { state.profile(it) }.forEach { it.following += me.id }
                me.requests.clear()
            }
            true
        },
        Route("POST", "/auth/v1/profiles/push") { requireMe().isPush = field("isPush")?.asBoolean == true; true },
        Route("POST", "/auth/v1/profiles/feed-view-option") { requireMe().feedViewOption = field("type")?.asString ?: "ALL"; true },
        Route("GET", "/resource/v1/search/tutorial/profiles") { profilesFound(this).ifEmpty { state.profiles.filter { it.isPublic && it != me } }.page(page()).map { profile(it, me) } },

        // Follows.
        Route("POST", "/resource/v1/follows/{id}/request") { follow(requireMe(), state.profile(int("id")) ?: refuse(NOT_FOUND, "no profile ${path["id"]}")) },
        Route("DELETE", "/resource/v1/follows/{id}/request") { state.profile(int("id"))?.requests?.remove(requireMe().id); true },
        Route("DELETE", "/resource/v1/follows/{id}/unfollow") { requireMe().following.remove(int("id")); true },
        Route("POST", "/resource/v1/follows/{id}/accept") {
            val me = requireMe()
            val follower = state.profile(int("id"))?.takeIf { me.requests.remove(it.id) } ?: refuse(NOT_FOUND, "no request of ${path["id"]}")
            follower.following += me.id
            Backend.notify(follower, me, "FOLLOWING_ACCEPT")
            true
        },
        Route("DELETE", "/resource/v1/follows/{id}/cut-follow") {
            val me = requireMe()
            me.requests.remove(int("id"))
            state.profile(int("id"))?.following?.remove(me.id)
            true
        },
        Route("GET", "/resource/v1/follows/{id}/follower") {
            val p = state.profile(int("id")) ?: refuse(NOT_FOUND, "no profile ${path["id"]}")
            state.followers(p).filter { query["isBothFollow"] != "1" || it.id in p.following }.page(page()).map { profile(it, me) }
        },
        Route("GET", "/resource/v1/follows/{id}/following") {
            val p = state.profile(int("id")) ?: refuse(NOT_FOUND, "no profile ${path["id"]}")
            p.following.mapNotNull { state.profile(it) }.filter { query["isBothFollow"] != "1" || p.id in it.following }.page(page()).map { profile(it, me) }
        },

        // Videos.
        Route("GET", "/resource/v1/recommend-feeds/admin") { feeds(me) { it.recommended && it.viewType == "ALL" }.page(page()).map { feed(it, me) } },
        Route("GET", "/resource/v1/recommend-feeds/personalize") {
            feeds(me) { !it.recommended && it.viewType == "ALL" && it.profileId != me?.id }
                .sortedByDescending { f -> (if (me != null && f.profileId in me.following) 1000 else 0) + f.likes.size }.page(page()).map { feed(it, me) }
        },
        Route("GET", "/resource/v1/feeds/following") { val me = requireMe(); feeds(me) { it.profileId in me.following }.page(page()).map { feed(it, me) } },
        Route("GET", "/resource/v1/feeds/profile/{id}/view-request-type/{type}") {
            val p = state.profile(int("id")) ?: refuse(NOT_FOUND, "no profile ${path["id"]}")
            when (path["type"]) {
                "PUBLIC" -> feeds(me) { it.profileId == p.id && it.viewType == "ALL" }
                "PRIVATE" -> feeds(me) { it.profileId == p.id && it.viewType == "NONE" }
                "FEED_LIKE" -> if (state.seesVideosOf(me, p)) feeds(me) { p.id in it.likes } else emptyList()
                else -> feeds(me) { it.profileId == p.id && it.viewType != "NONE" }
            }.page(page()).map { feed(it, me) }
        },
        Route("GET", "/resource/v1/feeds/hashtags/{id}") {
            val h = state.hashtags.find { it.id == int("id") } ?: refuse(NOT_FOUND, "no hashtag ${path["id"]}")
            hashtagFeeds(h, me).page(page()).map { feed(it, me) }
        },
        Route("GET", "/resource/v1/feeds/sound-type/{type}/sound-id/{id}") { feeds(me) { it.soundId == int("id") }.page(page()).map { feed(it, me) } },
        Route("GET", "/resource/v1/feeds/{id}/tagged-profiles") { visibleFeed(this).tagged.mapNotNull { state.profile(it) }.map { profile(it, me) } },
        Route("GET", "/resource/v1/feeds/{id}/like-profiles") {
            visibleFeed(this).likes.mapNotNull { state.profile(it) }.filter { !state.blockedBetween(me, it) }.page(page()).map { profile(it, me) }
        },
        Route("GET", "/resource/v1/feeds/{id}") { feed(visibleFeed(this), me) },
        Route("DELETE", "/resource/v1/feeds/{id}") { state.deleteFeed(ownFeed(this)); true },
        Route("POST", "/resource/v1/feeds/{id}/view") {
            val f = visibleFeed(this)
            f.readCount++
            val me = me ?: return@Route mapOf("watchToEarnPoint" to 0.0, "point" to 0.0)
            val ms = field("viewTime")?.asLong ?: 0L
            state.views += View(f.id, me.id, ms, day = State.today())
            val max = config("watchToEarnLevels")?.asJsonArray?.map { it.asJsonObject }
                ?.find { it["type"].asString == me.watchToEarnType }?.get("dailyWatchToEarnMaxPoint")?.asDouble ?: 0.0
            val point = minOf(ms / 60_000.0 * (config("watchToEarnPointPerMinute")?.asDouble ?: 0.0), max - watchedToday(me)).coerceAtLeast(0.0)
            if (point > 0) earn(me, point, "WATCH_TO_EARN")
            // The app reads the answer's point as the user's points (its balance), as GET points/total answers them.
            mapOf("watchToEarnPoint" to watchedToday(me), "point" to balance(me))
        },
        Route("POST", "/resource/v1/feeds/{id}/like") {
            val me = requireMe()
            val f = visibleFeed(this)
            if (f.likes.add(me.id) && f.profileId != me.id) state.profile(f.profileId)?.let { Backend.notify(it, me, "FEED_LIKE", f) }
            true
        },
        Route("DELETE", "/resource/v1/feeds/{id}/unlike") { visibleFeed(this).likes.remove(requireMe().id); true },
        Route("GET", "/resource/v2/feeds/upload/check") {
            val me = requireMe()
            state.feeds.count { it.profileId == me.id && State.dayOf(it.registerDateTime) == State.today() } < (config("dailyUploadLimit")?.asInt ?: 0)
        },
        Route("POST", "/resource/v2/feeds") {
            val me = requireMe()
            val f = Feed(state.nextId(), me.id, uploadStatus = "UPLOADING", registerDateTime = State.now())
            field("type")?.asString?.let { f.type = it }
            writeFeed(this, f)
            state.feeds += f
            mapOf("feedUploadUrl" to uploadUrl("feeds/${f.id}/video"), "thumbnailUploadUrl" to uploadUrl("feeds/${f.id}/thumbnail"),
                "soundUploadUrl" to uploadUrl("feeds/${f.id}/sound"))
        },
        Route("POST", "/resource/v2/feeds/modify") {
            val f = state.feed(field("id")?.asInt) ?: refuse(FEED_DELETED, "no feed ${field("id")}")
            if (f.profileId != requireMe().id) refuse(BAD_REQUEST, "feed ${f.id} is not yours")
            if (state.candidates.any { it.feedId == f.id }) refuse(FEED_IN_VOTE, "feed ${f.id} is in today's vote")
            if (state.winners.any { it.feedId == f.id }) refuse(FEED_WON, "feed ${f.id} has won a vote")
            writeFeed(this, f)
            true
        },
        // The presigned addresses: what is PUT is kept and served under media/.
        Route("PUT", "/upload/feeds/{id}/{part}") {
            val f = state.feed(int("id")) ?: return@Route Raw(404)
            state.media["feeds/${f.id}/${path["part"]}"] = bytes
            when (path["part"]) {
                "video" -> { f.videoUrl = "media/feeds/${f.id}/video"; f.uploadStatus = "COMPLETE" }
                "thumbnail" -> f.thumbnailUrl = "media/feeds/${f.id}/thumbnail"
            }
            Raw(200)
        },
        Route("PUT", "/upload/avatars/{id}") {
            val p = state.profile(int("id")) ?: return@Route Raw(404)
            state.media["avatars/${p.id}"] = bytes
            p.thumbnailUrl = "media/avatars/${p.id}?v=${state.nextId()}"
            Raw(200)
        },
        Route("GET", "/media/{kind}/{name}") { stored("${path["kind"]}/${path["name"]}") },
        Route("GET", "/media/{kind}/{id}/{part}") { stored("${path["kind"]}/${path["id"]}/${path["part"]}") },

        // Replies.
        Route("GET", "/resource/v1/replies/feed-id/{id}") {
            val f = visibleFeed(this)
            state.replies.filter { it.feedId == f.id && it.parentId == null && state.profile(it.profileId)?.let { p -> !state.blockedBetween(me, p) } == true }
                .sortedByDescending { it.id }.page(page()).map { reply(it, me) }
        },
        Route("POST", "/resource/v1/replies") {
            val me = requireMe()
            val f = state.feed(field("feedId")?.asInt)?.takeIf { state.visible(me, it) } ?: refuse(FEED_DELETED, "no feed ${field("feedId")}")
            if (!f.isAllowReply) refuse(BAD_REQUEST, "feed ${f.id} takes no replies")
            val parent = field("parentId")?.asString?.toIntOrNull()?.let { id -> state.replies.find { it.id == id } }
            val r = Reply(state.nextId(), f.id, parent?.id, me.id, field("content")?.asString.orEmpty(), writtenDateTime = State.now())
            state.replies += r
            val to = state.profile(parent?.profileId ?: f.profileId)
            if (to != null && to != me) Backend.notify(to, me, if (parent != null) "REPLY_CHILD" else "REPLY", f)
            r.id
        },
        Route("DELETE", "/resource/v1/replies/{id}") {
            val me = requireMe()
            val r = state.replies.find { it.id == int("id") } ?: refuse(NOT_FOUND, "no reply ${path["id"]}")
            if (r.profileId != me.id && state.feed(r.feedId)?.profileId != me.id) refuse(BAD_REQUEST, "reply ${r.id} is not yours")
            state.replies.removeAll { it == r || it.parentId == r.id }
            true
        },
        Route("POST", "/resource/v1/replies/{id}/like") {
            val me = requireMe()
            val r = state.replies.find { it.id == int("id") } ?: refuse(NOT_FOUND, "no reply ${path["id"]}")
            if (r.likes.add(me.id) && r.profileId != me.id) state.profile(r.profileId)?.let { Backend.notify(it, me, "REPLY_LIKE", state.feed(r.feedId)) }
            true
        },
        Route("DELETE", "/resource/v1/replies/{id}/unlike") { state.replies.find { it.id == int("id") }?.likes?.remove(requireMe().id); true },
        Route("POST", "/resource/v1/voc/report") {
            val reason = field("reason")?.asString ?: refuse(BAD_REQUEST, "no reason")
            state.reports += Report(requireMe().id, field("feed_id")?.asInt, field("profile_id")?.asInt, field("reply_id")?.asInt, reason)
            true
        },

        // Recommended creators, hashtags, sounds, search.
        Route("GET", "/resource/v1/celebs") {
            state.profiles.filter { it.type != "GENERAL" && it != me && !state.blockedBetween(me, it) }.map { p ->
                mapOf("id" to p.id, "type" to p.type, "nickname" to p.nickname, "name" to p.name, "thumbnailUrl" to media(p.thumbnailUrl),
                    "point" to balance(p).toInt(), "feed" to feeds(me) { it.profileId == p.id }.firstOrNull()?.let { feed(it, me) })
            }
        },
        Route("GET", "/resource/v1/ranking/creators") {
            state.profiles.filter { it.type != "GENERAL" || it.watchToEarnType == "LEVEL_3" }
                .sortedByDescending { state.followers(it).size }.mapIndexed { i, p ->
                    mapOf("id" to p.id, "rank" to i + 1, "up" to 0, "down" to 0, "isNewRanker" to false, "followerCount" to state.followers(p).size,
                        "isFollowingRequest" to (me != null && me.id in p.requests), "name" to p.name, "nickname" to p.nickname,
                        "point" to balance(p).toInt(), "thumbnailUrl" to media(p.thumbnailUrl), "type" to p.type,
                        "videoFeedCount" to state.feeds.count { it.profileId == p.id && it.type == "VIDEO" })
                }
        },
        Route("GET", "/resource/v1/hashtags/name/{name}") { hashtag(state.hashtag(path["name"]!!) ?: refuse(NOT_FOUND, "no hashtag ${path["name"]}"), me) },
        Route("GET", "/resource/v1/hashtags/type/{type}") {
            state.hashtags.filter { path["type"]!!.lowercase() in it.types }.page(page()).map { container(it, me) }
        },
        // "/hashtags/{id}" and "/hashtags/{type}" share a shape: a number is a hashtag, a word a list of them.
        Route("GET", "/resource/v1/hashtags/{key}") {
            val id = path["key"]!!.toIntOrNull()
            if (id != null) hashtag(state.hashtags.find { it.id == id } ?: refuse(NOT_FOUND, "no hashtag $id"), me)
            else state.hashtags.filter { path["key"]!!.lowercase() in it.types }.page(page()).map { container(it, me) }
        },
        Route("GET", "/resource/v1/banners/type/{type}") { state.banners.filter { it["type"]?.asString == path["type"] }.map(::withMedia) },
        Route("GET", "/resource/v1/recommend-search-keywords") { state.keywords },
        Route("GET", "/resource/v1/search") {
            hashtagsFound(this).map { mapOf("hashtag" to hashtag(it, me)) } + profilesFound(this).map { mapOf("profile" to profile(it, me)) }
        },
        Route("GET", "/resource/v1/search/profiles") { profilesFound(this).map { profile(it, me) } },
        Route("GET", "/resource/v1/search/hashtags") { hashtagsFound(this).map { hashtag(it, me) } },
        Route("GET", "/resource/v1/search/sounds") { soundsFound(this).map(::sound) },
        Route("GET", "/resource/v1/sounds/type/{type}/{id}") { sound(state.sound(int("id")) ?: refuse(NOT_FOUND, "no sound ${path["id"]}")) },
        Route("GET", "/resource/v1/sounds/categories") { state.soundCategories.map(::withMedia) },
        Route("GET", "/resource/v1/sounds/categories/{id}") { state.sounds.filter { it["categoryId"]?.asInt == int("id") }.map(::sound) },
        Route("GET", "/resource/v1/sounds/editor-pick") { state.sounds.filter { it["editorPick"]?.asBoolean == true }.map(::sound) },
        Route("GET", "/resource/v1/sounds/recommends") {
            state.sounds.map(::sound).sortedByDescending { it!!["useCount"].asInt }.page(page())
        },

        // Celeb pick: today's vote among the candidates, one vote a day.
        Route("GET", "/resource/v1/celpicks/vote") {
            val today = State.today()
            mapOf("id" to State.daysAgo(0).toEpochDay(), "fee" to config("voteFee"), "voteDay" to today,
                "voteCount" to state.votes.count { it.voteDay == today },
                "celpickVoteHistory" to state.votes.find { it.profileId == me?.id && it.voteDay == today }?.let { mapOf("celpickVoteCandidateId" to it.candidateId) })
        },
        Route("GET", "/resource/v1/celpicks/candidates") { state.candidates.mapNotNull { candidate(it, me) } },
        Route("POST", "/resource/v1/celpicks/vote/history") {
            val me = requireMe()
            val c = state.candidates.find { it.id == field("celpickVoteCandidateId")?.asInt } ?: refuse(VOTE_REFUSED, "no such candidate")
            if (state.votes.any { it.profileId == me.id && it.voteDay == State.today() }) refuse(VOTE_REFUSED, "today's vote is given")
            val fee = config("voteFee")?.asDouble ?: 0.0
            if (balance(me) < fee) refuse(VOTE_REFUSED, "not enough points")
            state.votes += Vote(me.id, c.id, voteDay = State.today())
            if (fee > 0) earn(me, fee, "CELPICK_VOTE", isIn = false)
            true
        },
        Route("GET", "/resource/v1/celpicks/vote/history") {
            state.votes.filter { it.profileId == requireMe().id }.sortedByDescending { it.voteDay }.page(page()).map { v ->
                val c = state.candidates.find { it.id == v.candidateId }
                val won = state.winners.any { it.voteDay == v.voteDay && it.feedId == c?.feedId }
                mapOf("voteDay" to v.voteDay, "voteWinnerPoint" to (if (won) config("voteWinnerPoint")?.asDouble else 0.0),
                    "celpickVoteCandidate" to mapOf("feedId" to c?.feedId, "isWin" to won, "ranking" to if (won) 1 else null))
            }
        },
        Route("GET", "/resource/v1/celpicks/winners/history") {
            state.winners.sortedByDescending { it.voteDay }.mapNotNull { w ->
                state.feed(w.feedId)?.let { f -> mapOf("id" to w.id, "feedId" to f.id, "voteDay" to w.voteDay, "profile" to state.profile(f.profileId)?.let { profile(it, me) }) }
            }
        },
        Route("GET", "/resource/v1/celpicks/winners/today") {
            state.winners.maxByOrNull { it.voteDay }?.let { w -> state.candidates.find { it.feedId == w.feedId } ?: Candidate(w.id, w.feedId) }?.let { candidate(it, me) }
        },

        // Blocks, support.
        Route("GET", "/resource/v1/blocks") {
            requireMe().blocked.mapNotNull { state.profile(it) }.map { p ->
                mapOf("id" to p.id, "type" to p.type, "nickname" to p.nickname, "name" to p.name, "thumbnailUrl" to media(p.thumbnailUrl), "isFollowingRequest" to (me!!.id in p.requests))
            }
        },
        Route("POST", "/resource/v1/blocks/{id}/block") {
            val me = requireMe()
            val other = state.profile(int("id"))?.takeIf { it != me } ?: refuse(NOT_FOUND, "no profile ${path["id"]}")
            me.blocked += other.id
            me.following.remove(other.id); other.following.remove(me.id); me.requests.remove(other.id); other.requests.remove(me.id)
            true
        },
        Route("DELETE", "/resource/v1/blocks/{id}/unblock") { requireMe().blocked.remove(int("id")); true },
        Route("GET", "/resource/v1/voc/qna") {
            state.qna.filter { it.profileId == requireMe().id }.sortedByDescending { it.id }
        },
        Route("POST", "/resource/v1/voc/qna") {
            val q = Qna(state.nextId(), requireMe().id, field("type")?.asString.orEmpty(), field("content")?.asString.orEmpty(), State.now())
            if (q.content.isBlank()) refuse(BAD_REQUEST, "no question")
            state.qna += q
            // the address where an attached image is PUT; without one, no body
            if (field("isAttachImage")?.asBoolean == true) uploadUrl("qna/${q.id}") else null
        },
        Route("PUT", "/upload/qna/{id}") {
            val q = state.qna.find { it.id == int("id") } ?: return@Route Raw(404)
            state.media["qna/${q.id}"] = bytes
            Raw(200)
        },

        // Benefits: attendance, watching, events.
        Route("GET", "/resource/v1/attendances") {
            val from = weekStart().toString()
            state.attendances.filter { it.profileId == requireMe().id && it.attendanceDay >= from }.sortedBy { it.attendanceDay }
        },
        Route("POST", "/resource/v1/attendances") {
            val me = requireMe()
            if (state.attendances.any { it.profileId == me.id && it.attendanceDay == State.today() }) return@Route false
            val point = config("attendancePoint")?.asInt ?: 0
            state.attendances += Attendance(state.nextId(), me.id, attendanceDay = State.today(), point = point)
            earn(me, point.toDouble(), "ATTENDANCE")
            true
        },
        Route("GET", "/resource/v1/watch-to-earn/report/weekly") {
            val me = requireMe()
            val from = weekStart().toString()
            state.views.filter { it.profileId == me.id && it.day >= from }.sumOf { it.ms }
        },
        Route("GET", "/resource/v1/events") {
            state.events.map { e -> withMedia(e).apply { addProperty("isEnd", get("endDateTime").asString < State.now()) } }
        },

        // Regions.
        Route("GET", "/resource/v1/geo-country-timezones/country") { state.countries.drop(query["offset"]?.toIntOrNull() ?: 0) },
        Route("GET", "/resource/v1/geo-country-timezones/province") {
            state.provinces.filter { it["countryGeoId"]?.asString == query["countryGeoId"] }.drop(query["offset"]?.toIntOrNull() ?: 0)
        },
    )
}
