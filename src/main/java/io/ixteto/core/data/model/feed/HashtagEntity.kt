package io.ixteto.core.data.model.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A feed's hashtag: its id and name.
 */
@Parcelize
data class HashtagEntity(
    val id: Int,
    val name: String
) : Parcelable
