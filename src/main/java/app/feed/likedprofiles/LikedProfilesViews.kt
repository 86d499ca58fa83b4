package app.feed.likedprofiles

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileListBindingBase
import app.diff.ProfileLoadingAdapter
import app.loadmore.ScrollPageTrigger
import app.talderio.TaldeRioAdapter
import io.ixteto.th.R

/* The views of the liked-profiles sheet under the names its code gives them. */

val ProfileListBindingBase.tvPlayCount: AppCompatTextView get() = root.findViewById(R.id.binding_1)

val ProfileListBindingBase.tvLikeCount: AppCompatTextView get() = root.findViewById(R.id.binding_2)

val ProfileListBindingBase.tvCount: AppCompatTextView get() = root.findViewById(R.id.textViewCount)

val ProfileListBindingBase.tvEmpty: AppCompatTextView get() = root.findViewById(R.id.tvEmpty)

val ProfileListBindingBase.rvProfiles: RecyclerView get() = root.findViewById(R.id.rvProfile)

/** The feed's like count; the header texts hide while it is zero. */
var ProfileListBindingBase.totalLikeCount: Int?
    get() = count
    set(value) {
        count = value
        invalidateAll()
    }

/** The loading footer shows while a page loads. */
var ProfileLoadingAdapter.isShown: Boolean
    get() = loading
    set(value) {
        loading = value
    }

/** The current profile, which the list marks. */
var TaldeRioAdapter.cachingProfileId: Int
    get() = selectedProfileId
    set(value) {
        selectedProfileId = value
    }

/** The list was scrolled to [position]: the next page loads when it is near the end. */
fun ScrollPageTrigger.onPositionReached(position: Int) = checkTrigger(position)
