/*
 * Hashtag model carrying a feed count, a list of feeds and an optional FeedInfo. It can be reduced
 * to a HashtagEntity, or sent through a Parcel with each nested Feed and FeedInfo written inline.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import io.ixteto.core.data.model.feed.HashtagEntity

data class HashTag constructor(
    val id: Int = 0,
    val name: String = "",
    val feedCount: Int = 0,
    val feedList: List<Feed> = listOf(),
    val play: FeedInfo? = null) : Parcelable {

    /**
     * Keeps only id and name, so the count, feeds and play data are dropped.
     */
    fun toEntity(): HashtagEntity {
        return HashtagEntity(id, name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(feedCount)
        // The list goes out as a count followed by each Feed, and play as a 0/1 marker followed by
        // its data; two feeds and no play produce size 2, two Feed records, then 0.
        parcel.writeInt(feedList.size)
        feedList.forEach {
            it.writeToParcel(parcel, flags)
        }
        if(play == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            play.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HashTag> {
        override fun createFromParcel(parcel: Parcel): HashTag {
            return HashTag(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<Feed>(size).apply {
                        (1..size).forEach {
                            add(Feed.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if(parcel.readInt() == 0) null else FeedInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HashTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashTag> = Creator()
    }
}
