/*
 * Binds a reply row to a ReplyData entry and to badgeCount, which executeBindings uses as the
 * profile id to compare against. setReply marks bit 0x2, setBadgeCount marks 0x1 and invalidateAll
 * marks 0x4. A reply change or full refresh (0x6) recomputes like state, sizes, margins, reply
 * counts and texts from the entry's isChildReply, isLike, showReply and childReplyList. Any of the
 * three bits reruns the Glide avatar load, because its disk cache choice depends on both the
 * reply's profile and badgeCount.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import adapters.ViewBindingAdapters as BadgeBindings
import com.bumptech.glide.Glide
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources
import app.format.NumberFormatter as CountFormatter
import app.reply.adapter.ReplyData
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.ixteto.app.IxteToApp
import io.ixteto.core.data.model.Profile
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import caching.prefs.CachingPreferencesImpl as AppPreferences
import adapters.ViewBindingAdapters as ViewUtils

class ReplyItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : MusicDetailBaseBinding(
    null,
    root,
    bindings[1] as CustomShapeableImageView,
    bindings[5] as AppCompatImageView,
    bindings[7] as LinearLayoutCompat,
    bindings[0] as ConstraintLayout,
    bindings[12] as LinearLayoutCompat,
    bindings[10] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[6] as MaterialTextView,
    bindings[13] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[8] as View,
    bindings[14] as View
) {

    /**
     * Maps fifteen views; sViewsWithIds adds indexes 10 to 14, and index 11 is the Guideline cast
     * in init.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.textContent, 10)
            put(R.id.glLike, 11)
            put(R.id.layoutRight, 12)
            put(R.id.textReply, 13)
            put(R.id.viewOverlay, 14)
        }
    }

    var mDirtyFlags: Long = -1L

    /**
     * Private aliases over base-class views; state is itemSelection, which setReply fills.
     */
    private val profileImage get() = coverImage
    private val likeIcon get() = iconImage
    private val moreRepliesLayout get() = firstRow
    private val commentText get() = titleView
    private val likeCountText get() = subtitleView
    private val nicknameText get() = labelView
    private val replyView get() = dividerTop
    private val state get() = itemSelection
    /**
     * These extension aliases read ReplyData fields under other names: isFavorite is isLike,
     * isReplyHidden is showReply, items is childReplyList and isCompact is isChildReply.
     */
    private val ReplyData.isFavorite get() = isLike
    private val ReplyData.isReplyHidden get() = showReply
    private val ReplyData.items get() = childReplyList
    private val ReplyData.isCompact get() = isChildReply

    override fun setReply(reply: ReplyData?) {
        this.itemSelection = reply
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.reply)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Accepts only the badge count and reply ids; the Int? and ReplyData? casts let null
        // through.
        if (BR.badgeCount184 == variableId) {
            setBadgeCount(variable as Int?)
        } else if (BR.reply == variableId) {
            setReply(variable as ReplyData?)
        } else {
            return false
        }
        return true
    }

    val avatarImage: AppCompatImageView
    val replyCountText: MaterialTextView

    init {
        val glLike = bindings[11] as Guideline
        profileImage.tag = null
        likeIcon.tag = null
        moreRepliesLayout.tag = null
        rootLayout.tag = null
        avatarImage = bindings[2] as AppCompatImageView
        avatarImage.tag = null
        replyCountText = bindings[9] as MaterialTextView
        replyCountText.tag = null
        commentText.tag = null
        likeCountText.tag = null
        nicknameText.tag = null
        replyView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-refresh bit 0x4, which both masks in
            // executeBindings include.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setBadgeCount(badgeCount: Int?) {
        this.badgeCount = badgeCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(184)
        requestRebind()
    }

    public override fun executeBindings() {
        // Snapshot and clear under the lock so setters called during binding schedule another
        // pass.
        var flags: Long = synchronized(this) {
            val value = mDirtyFlags
            mDirtyFlags = 0L
            value
        }

        val badgeValue = badgeCount
        val adapterState = state

        var profileImageSize = 0f
        var likeCount = 0
        var likeTextColor = 0
        var moreRepliesText: String? = null
        var replyVisibility = 0
        var content: String? = null
        var nickname: String? = null
        var moreRepliesVisibility = 0
        var badgeSize = 0f
        var myProfileId = 0
        var createToEarnType: String? = null
        var likeDrawable: Drawable? = null
        var badgeMargin = 0f
        var rootLeftMargin = 0f
        var rootMargin = 0f

        if (flags and 0x7L != 0L) {
            // safeUnbox turns a null badgeCount into 0; the result is the id compared with the
            // reply's profile id when the disk cache strategy is chosen.
            myProfileId = ViewDataBinding.safeUnbox(badgeValue)
            if (flags and 0x6L != 0L) {
                val favorite = adapterState?.isFavorite ?: false
                content = adapterState?.content
                val replyHidden = adapterState?.isReplyHidden ?: false
                val items = adapterState?.items
                val compact = adapterState?.isCompact ?: false
                likeCount = adapterState?.likeCount ?: 0
                val profile: Profile? = adapterState?.profile

                flags = flags or if (favorite) 0x100040L else 0x80020L
                flags = flags or if (replyHidden) 0x10L else 0x8L
                flags = flags or if (compact) 0x55100L else 0x2a880L

                // A liked reply gets ic_like_red with white count text; any other reply gets
                // ic_reply_like_white with reply_not_like_text_color.
                likeDrawable = AppCompatResources.getDrawable(
                    likeIcon.context,
                    if (favorite) R.drawable.ic_like_red else R.drawable.ic_reply_like_white
                )
                likeTextColor = ViewDataBinding.getColorFromResource(
                    likeCountText,
                    if (favorite) R.color.white else R.color.reply_not_like_text_color
                )
                // When showReply is true, both replyCountText and replyView are set to GONE;
                // otherwise both are VISIBLE.
                replyVisibility = if (replyHidden) View.GONE else View.VISIBLE
                val avatarResources = avatarImage.resources
                // Child replies (isChildReply true) use the smaller set: badge margin dp18 instead
                // of dp26, root margin dp0 instead of dp12, left indent dp52 instead of dp0, badge
                // size dp16 instead of dp18 and profile size dp30 instead of dp40.
                badgeMargin = if (compact) {
                    avatarResources.getDimension(R.dimen.dp18)
                } else {
                    avatarResources.getDimension(R.dimen.dp26)
                }
                val rootResources = rootLayout.resources
                rootMargin = if (compact) {
                    rootResources.getDimension(R.dimen.dp0)
                } else {
                    rootResources.getDimension(R.dimen.dp12)
                }
                rootLeftMargin = if (compact) {
                    rootLayout.resources.getDimension(R.dimen.dp52)
                } else {
                    rootLayout.resources.getDimension(R.dimen.dp0)
                }
                badgeSize = if (compact) {
                    avatarImage.resources.getDimension(R.dimen.dp16)
                } else {
                    avatarImage.resources.getDimension(R.dimen.dp18)
                }
                profileImageSize = profileImage.resources.getDimension(if (compact) R.dimen.dp30 else R.dimen.dp40)
                val itemsSize = items?.size ?: 0
                nickname = profile?.nickname
                createToEarnType = profile?.createToEarnType
                // The count is the size of childReplyList, or 0 when the list is null. For
                // example, three child replies format see_more_replies with 3 and show the layout,
                // while none gives GONE.
                moreRepliesText = replyCountText.resources.getString(R.string.see_more_replies, itemsSize)
                val hasReplies = itemsSize != 0
                flags = flags or if (hasReplies) 0x400L else 0x200L
                moreRepliesVisibility = if (hasReplies) View.VISIBLE else View.GONE
            }
        }

        if (flags and 0x6L != 0L) {
            // Height and width are written through separate layoutParams reads and reassignments,
            // both with the same size, which keeps the avatar square.
            val profileSize = profileImageSize.toInt()
            val profileHeightParams = profileImage.layoutParams
            profileHeightParams.height = profileSize
            profileImage.layoutParams = profileHeightParams
            val profileWidthParams = profileImage.layoutParams
            profileWidthParams.width = profileSize
            profileImage.layoutParams = profileWidthParams
            likeIcon.setImageDrawable(likeDrawable)
            moreRepliesLayout.visibility = moreRepliesVisibility
            (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = rootLeftMargin.toInt()
            ViewUtils.applyMargin(rootLayout, rootMargin)
            // The badge view gets its height, then its left margin, then applyMargin with the same
            // badge margin, and finally a width equal to the height, so it stays square.
            BadgeBindings.setCreateToEarnBadge(avatarImage, createToEarnType)
            val badgeHeight = badgeSize.toInt()
            val badgeHeightParams = avatarImage.layoutParams
            badgeHeightParams.height = badgeHeight
            avatarImage.layoutParams = badgeHeightParams
            (avatarImage.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = badgeMargin.toInt()
            ViewUtils.applyMargin(avatarImage, badgeMargin)
            val badgeWidthParams = avatarImage.layoutParams
            badgeWidthParams.width = badgeHeight
            avatarImage.layoutParams = badgeWidthParams
            TextViewBindingAdapter.setText(replyCountText, moreRepliesText)
            // replyCountText carries two bindings: the formatted count text and the visibility
            // driven by showReply.
            replyCountText.visibility = replyVisibility
            // The cache language is fetched from the application container on each rebind, so the
            // context's application must be IxteToApp.
            val app = commentText.context.applicationContext as IxteToApp
            // The cast requires settingLocalRepo to be the preferences implementation imported as
            // AppPreferences; its cachingLanguage is passed to getLocalizedText.
            val cachingLanguage = (app.mainViewModel.settingLocalRepo as AppPreferences).cachingLanguage
            // Null or blank content sets an empty string instead of calling the localizer.
            commentText.text = if (!content.isNullOrBlank()) {
                ViewUtils.getLocalizedText(commentText.context, content, cachingLanguage)
            } else {
                ""
            }
            // likeCount defaults to 0 when the reply is null and goes through CountFormatter
            // before display.
            likeCountText.text = CountFormatter.formatCount(likeCount)
            likeCountText.setTextColor(likeTextColor)
            TextViewBindingAdapter.setText(nicknameText, nickname)
            replyView.visibility = replyVisibility
        }

        if (flags and 0x7L != 0L) {
            val view = profileImage
            // The avatar is centre-cropped, then its corners are rounded with a 10-pixel radius.
            val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(10))
            val requestManager = Glide.with(view.context)
            val thumbnailUrl = adapterState?.profile?.thumbnailUrl
            // Falls back to the default avatar when the profile has no thumbnail
            val model: Any? = if (!thumbnailUrl.isNullOrEmpty()) {
                adapterState?.profile?.thumbnailUrl
            } else {
                R.drawable.ic_profile_default
            }
            val profile = adapterState?.profile
            // When the reply's profile id equals badgeCount, the load uses DiskCacheStrategy.NONE
            // and skips disk cache reads and writes. For example, id 42 with badgeCount 42 gives
            // NONE, while id 7 gives ALL. A null profile always gives ALL.
            val cacheStrategy = if (profile != null && profile.id == myProfileId) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL
            requestManager.load(model).diskCacheStrategy(cacheStrategy).apply(options).into(view)
        }
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false
}
