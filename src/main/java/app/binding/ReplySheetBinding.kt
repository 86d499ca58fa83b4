/*
 * Binds the reply bottom sheet, where only the profile thumbnail image is driven by data. The
 * primary constructor passes mapped views to the base class, and init clears tags and forces a
 * first pass. setProfile sets bit 1 and invalidateAll bit 2. Whenever either bit is set,
 * executeBindings loads the profile's thumbnail, or a default drawable, into the image with Glide.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView

import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.ixteto.core.data.model.Profile
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import io.ixteto.util.old.CustomEditText
import com.bumptech.glide.Glide

class ReplySheetBinding private constructor(view: View, bindings: Array<Any?>) : FragmentReplyBottomSheetBinding(
    null,
    view,
    bindings[25] as AppCompatImageView,
    bindings[24] as AppCompatImageView,
    bindings[17] as ImageView,
    bindings[1] as CustomShapeableImageView,
    bindings[21] as CustomEditText,
    bindings[23] as LinearLayoutCompat,
    bindings[15] as FrameLayout,
    bindings[18] as ConstraintLayout,
    bindings[6] as RecyclerView,
    bindings[7] as RecyclerView,
    bindings[8] as FrameLayout,
    bindings[16] as TextView,
    bindings[9] as MaterialTextView,
    bindings[10] as TextView,
    bindings[22] as TextView,
    bindings[13] as MaterialTextView,
    bindings[14] as MaterialTextView,
    bindings[12] as FrameLayout,
    bindings[11] as LottieAnimationView
) {
    companion object {
        // ビューIDとバインディング配列のインデックスの対応表
        @JvmField
        val viewIdIndex = SparseIntArray().apply {
            put(R.id.dragIndicator, 2)
            put(R.id.tvTitle, 3)
            put(R.id.lineTop, 4)
            put(R.id.layoutContent, 5)
            put(R.id.recyclerReplyList, 6)
            put(R.id.recyclerUserList, 7)
            put(R.id.replySubGroup, 8)
            put(R.id.textDeletePopup, 9)
            put(R.id.textEmpty, 10)
            put(R.id.viewLoading, 11)
            put(R.id.userSubGroup, 12)
            put(R.id.textSearching, 13)
            put(R.id.textUserNotFound, 14)
            put(R.id.layoutBigComment, 15)
            put(R.id.textBigComment, 16)
            put(R.id.imageAddReplyClose, 17)
            put(R.id.layoutBottom, 18)
            put(R.id.lineBottom, 19)
            put(R.id.viewBorder, 20)
            put(R.id.inputReply, 21)
            put(R.id.textPost, 22)
            put(R.id.layoutActions, 23)
            put(R.id.buttonReport, 24)
            put(R.id.buttonDelete, 25)
        }
    }

    /**
     * Bit 1 marks a new profile and bit 2 a full invalidation; invalidateAll in init replaces the
     * -1 with 2.
     */
    var dirtyFlags: Long = -1L

    private val profile get() = mProfile

    override fun setProfile(profile: Profile?) {
        mProfile = profile
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(BR.profile)
        requestRebind()
    }

    /**
     * Handles only BR.profile, whose value must be a Profile or null; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.profile == variableId) {
            setProfile(variable as Profile?)
        } else {
            return false
        }
        return true
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 26, null, viewIdIndex))

    init {
        imageProfile.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val profile = this.profile
        val profileChanged = flags and 3L
        // Null when the profile is null, which sends the default drawable to Glide as the load
        // source.
        val thumbnailUrl = if (profileChanged != 0L && profile != null) profile.thumbnailUrl else null
        if (profileChanged != 0L) {
            val view = imageProfile
            // The default drawable has three roles: the load source when there is no URL, the
            // placeholder while loading, and the error image if the load fails.
            // DiskCacheStrategy.NONE stops the result being written to or read from the disk
            // cache.
            val defaultDrawable = AppCompatResources.getDrawable(view.context, R.drawable.ic_profile_default)
            // CenterCrop runs before RoundedCorners(10), so the image is first cropped to the view
            // and then given a 10-pixel corner radius.
            val options = com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
            // サムネイルが無い場合はデフォルト画像を読み込む
            Glide.with(view.context)
                .load(thumbnailUrl ?: defaultDrawable)
                .apply(options)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets rather than ORs, replacing bit 1, but mask 3 still makes the next pass reload the
     * image.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so nothing here requests a rebind.
        return false
    }
}
