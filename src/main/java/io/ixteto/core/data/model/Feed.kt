/*
 * Carries a single feed entry as a Parcelable data class so it can pass between Android components
 * inside a Parcel. writeToParcel flattens every constructor property into a fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads that same sequence back. The two must
 * list fields in exactly the same order and with the same encodings, or every later value is read
 * from the wrong position. Nested Profile, Sound and HashTag values are written inline by their
 * own writeToParcel and rebuilt by their creators.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Feed(
    private val id: Int = 0,
    private val content: String? = null,
    private val isAllowReply: Boolean = true,
    private val isAllowSave: Boolean = false,
    private var isLike: Boolean = false,
    private var startLikeAnimation: Boolean = false,
    private var likeCount: Int = 0,
    private val profile: Profile = Profile(),
    private val readCount: Int = 0,
    private var replyCount: Int = 0,
    private val smallThumbnailUrl: String = "",
    private val sound: Sound? = null,
    private val thumbnailHeight: Int = 0,
    private val thumbnailUrl: String = "",
    private val thumbnailWidth: Int = 0,
    private val type: String? = null,
    private val uploadStatus: String? = null,
    private val videoRunningTime: Int = 0,
    private val videoUrl: String? = null,
    private val viewType: String? = null,
    private val hashTagList: List<HashTag> = emptyList(),
    private var showReplyItem: Boolean = true,
    private val videoPath: String = "",
    private val taldeRioCount: Int = 0,
    private val registerDateTime: String = "",
    private val celPickVoteDate: String = "",
    private val reviewType: String = ""
) : Parcelable {
    /**
     * Reads positionally, so each argument consumes the next value and the argument order must
     * mirror writeToParcel. Booleans come back from 0/1 ints, and the non-null String properties
     * use !!, so a null string in the parcel fails with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcelableCreator<Profile>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        // a leading 0/1 marks whether a sound follows
        if (parcel.readInt() == 0) null else Sound.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { HashTag.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeInt(if (isAllowReply) 1 else 0)
        parcel.writeInt(if (isAllowSave) 1 else 0)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(if (startLikeAnimation) 1 else 0)
        parcel.writeInt(likeCount)
        profile.writeToParcel(parcel, flags)
        parcel.writeInt(readCount)
        parcel.writeInt(replyCount)
        parcel.writeString(smallThumbnailUrl)
        // Sound is nullable, so a 1 or 0 marker goes before it; when the reader sees 0 it skips
        // Sound.CREATOR and uses null.
        if (sound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sound.writeToParcel(parcel, flags)
        }
        parcel.writeInt(thumbnailHeight)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(thumbnailWidth)
        parcel.writeString(type)
        parcel.writeString(uploadStatus)
        parcel.writeInt(videoRunningTime)
        parcel.writeString(videoUrl)
        parcel.writeString(viewType)
        // The count goes first so the reader knows how many HashTag entries to rebuild; an empty
        // list writes just 0.
        parcel.writeInt(hashTagList.size)
        for (tag in hashTagList) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showReplyItem) 1 else 0)
        parcel.writeString(videoPath)
        parcel.writeInt(taldeRioCount)
        parcel.writeString(registerDateTime)
        parcel.writeString(celPickVoteDate)
        parcel.writeString(reviewType)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feed> {
            override fun createFromParcel(parcel: Parcel): Feed {
                return Feed(parcel)
            }

            override fun newArray(size: Int): Array<Feed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
