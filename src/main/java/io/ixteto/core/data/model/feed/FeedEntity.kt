/*
 * Carries one feed item's display state, including counts, flags, media links, sound, profile and
 * hashtags, and lets Android pass it between components through a Parcel. The private Parcel
 * constructor rebuilds the object by reading values in exactly the order writeToParcel writes
 * them. Booleans travel as ints where non-zero means true. Nullable sound, hashtag list and
 * candidateId are each preceded by a 1/0 presence flag. CREATOR hands the framework a Creator that
 * calls that constructor.
 */
package io.ixteto.core.data.model.feed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlin.jvm.JvmField

data class FeedEntity(
    val id: Int,
    val viewType: String,
    val content: CharSequence,
    val thumbnailUrl: String,
    val smallThumbnailUrl: String,
    val videoUrl: String,
    val videoRunningTime: Int,
    val readCount: Int,
    var likeCount: Int,
    var replyCount: Int,
    val taldeRioCount: Int,
    val isAllowReply: Boolean,
    val isAllowSave: Boolean,
    var isLike: Boolean,
    var isUploading: Boolean,
    val registerDateTime: String,
    val sound: SoundEntity?,
    val profile: ProfileEntity,
    val hashTagList: List<HashtagEntity>? = null,
    var isBlocked: Boolean = false,
    var isSensitiveLocal: Boolean = false,
    val celPickVoteDate: String,
    var isVoteMode: Boolean = false,
    val isVoted: Boolean = false,
    val candidateId: Int? = null,
    val isSensitive: Boolean = false,
    val isViolation: Boolean = false,

    ) : Parcelable {
    /**
     * Each read must line up with the matching write below, because moving one read shifts every
     * later value. The !! on strings makes a null string in the parcel throw instead of producing
     * an entity.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) (SoundEntity.CREATOR.createFromParcel(parcel)) else null,
        ProfileEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) (ArrayList<HashtagEntity>().apply {
            // The list arrives as a count followed by that many parcelables. For example, flag 1
            // and size 2 lead to two readParcelable calls. Each item is resolved with FeedEntity's
            // class loader, and a null item fails the !!.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(FeedEntity::class.java.classLoader)!!)
            }
        }) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(viewType)
            TextUtils.writeToParcel(content, out, flags)
            writeString(thumbnailUrl)
            writeString(smallThumbnailUrl)
            writeString(videoUrl)
            writeInt(videoRunningTime)
            writeInt(readCount)
            writeInt(likeCount)
            writeInt(replyCount)
            writeInt(taldeRioCount)
            writeInt(if (isAllowReply) 1 else 0)
            writeInt(if (isAllowSave) 1 else 0)
            writeInt(if (isLike) 1 else 0)
            writeInt(if (isUploading) 1 else 0)
            writeString(registerDateTime)
            // Writing a 1 before the sound's own fields, or a lone 0 when sound is null, tells the
            // reader whether to call SoundEntity.CREATOR.
            sound?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
            // Profile is non-null, so it gets no presence flag, and the reader calls
            // ProfileEntity.CREATOR directly.
            profile.writeToParcel(out, flags)
            hashTagList?.let {
                out.writeInt(1)
                out.writeInt(it.size)
                for (hashtag in it) {
                    out.writeParcelable(hashtag, flags)
                }
            } ?: out.writeInt(0)
            writeInt(if (isBlocked) 1 else 0)
            writeInt(if (isSensitiveLocal) 1 else 0)
            writeString(celPickVoteDate)
            writeInt(if (isVoteMode) 1 else 0)
            writeInt(if (isVoted) 1 else 0)
            // A candidateId of 7 is written as 1 then 7, while null is written as a single 0.
            candidateId?.let { writeInt(1); writeInt(it); } ?: writeInt(0)
            writeInt(if (isSensitive) 1 else 0)
            writeInt(if (isViolation) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<FeedEntity> {
        override fun createFromParcel(parcel: Parcel): FeedEntity {
            return FeedEntity(parcel)
        }

        override fun newArray(size: Int): Array<FeedEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android locates a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEntity> = Creator()
    }
}
