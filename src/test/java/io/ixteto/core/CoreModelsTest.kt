package io.ixteto.core

import android.app.Application
import android.os.Parcel
import com.squareup.moshi.Moshi
import io.ixteto.core.data.model.Channel
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.core.data.model.feed.ProfileEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.core.data.model.response.SendbirdNotificationResponse
import io.ixteto.core.data.model.response.toSendbirdNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application: these models need none of the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreModelsTest {

    // A feed goes to the edit screen in an intent: every field, the nested sound, profile and
    // hashtags included, must come back in place.
    @Test
    fun feedSurvivesParcel() {
        val feed = FeedEntity(
            7, "VIDEO", "text #tag", "thumb", "small", "video", 30, 100, 5, 2, 1,
            true, false, true, false, "2024-01-01",
            SoundEntity(3, "ORIGINAL", "title", "artist"),
            ProfileEntity(9, true, false, "nick", "avatar", "CREATOR", false),
            listOf(HashtagEntity(1, "tag"), HashtagEntity(2, "other")),
            isBlocked = true, celPickVoteDate = "2024-01-02", isVoted = true, candidateId = 4,
            isViolation = true
        )
        val parcel = Parcel.obtain()
        feed.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = FeedEntity.CREATOR.createFromParcel(parcel)
        assertEquals(feed.copy(content = feed.content.toString()), read.copy(content = read.content.toString()))
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    // A chat push carries a Sendbird payload; the notification shown takes its keys from it and
    // defaults for the ones missing.
    @Test
    fun sendbirdPushParses() {
        val json = """{"app_id":"app","channel":{"name":"room","channel_url":"url","channel_unread_message_count":3},
            "sender":{"id":"u1","name":"Ann"},"message":"hi","message_id":11,"unread_message_count":5}"""
        val response = Moshi.Builder().build().adapter(SendbirdNotificationResponse::class.java).fromJson(json)
        val notification = response.toSendbirdNotification()
        assertEquals(Channel("room", 3, "url"), notification.channel)
        assertEquals(listOf("app", "Ann", "hi", "", 11L, 0L, 5), listOf(notification.appId, notification.senderName,
            notification.message, notification.pushTitle, notification.messageId, notification.createdAt,
            notification.unreadMessageCount))
    }
}
