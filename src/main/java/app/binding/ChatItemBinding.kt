/*
 * Binds one chat list row to seven variables: selected, typing, favorite, subtitle, message,
 * timeText and imageUrl. Each setter stores its value on the base class, ORs its own bit into
 * mDirtyFlags under the object lock, notifies and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose bit, or the full-refresh bit 0x80, is
 * set. The constructor maps nine views, clears their tags, registers this binding under
 * R.id.dataBinding and calls invalidateAll so the first pass writes every view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import imaging.ImageLoader as ImageBindings
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import adapters.ViewBindingAdapters as ViewBindings

class ChatItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ChatBindingBase(
    null,
    root,
    bindings[0] as ConstraintLayout,
    bindings[6] as View,
    bindings[1] as CustomShapeableImageView,
    bindings[4] as TextView,
    bindings[2] as AppCompatTextView,
    bindings[7] as TextView
) {

    /**
     * Looks up nine views under root; sViewsWithIds puts R.id.guideline at index 8, the slot the
     * init block casts to Guideline.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.guideline, 8)
        }
    }

    /**
     * Bit layout: 0x1 selected, 0x2 subtitle, 0x4 timeText, 0x8 typing, 0x10 imageUrl, 0x20
     * favorite, 0x40 message, 0x80 full refresh. It starts at -1 (all bits set) until init
     * replaces it through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Aliases only: messageBackground is the base divider, profileImage the avatar, timeLabel is
     * nameText and messageText is countText, so writes through them reach those base views.
     */
    private val messageBackground get() = divider
    private val profileImage get() = avatar
    private val timeLabel get() = nameText
    private val messageText get() = countText

    val avatarImage: AppCompatImageView
    val statusIndicator: View

    init {
        val guideline = bindings[8] as Guideline
        rootLayout.tag = null
        messageBackground.tag = null
        profileImage.tag = null
        avatarImage = bindings[3] as AppCompatImageView
        avatarImage.tag = null
        statusIndicator = bindings[5] as View
        statusIndicator.tag = null
        subtitleText.tag = null
        timeLabel.tag = null
        messageText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bits already pending are dropped; 0x80 alone still
            // satisfies every mask in executeBindings.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Every setter keeps the same order: store the value, mark its bit under the lock, notify,
     * then request a rebind, so the value is in place before the rebind reads it.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(127)
        requestRebind()
    }

    override fun setTyping(typing: Boolean) {
        this.typing = typing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(152)
        requestRebind()
    }

    override fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(182)
        requestRebind()
    }

    override fun setMessage(message: String?) {
        this.message = message
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(254)
        requestRebind()
    }

    override fun setTimeText(timeText: String?) {
        this.timeText = timeText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(187)
        requestRebind()
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called while views are being written
            // marks a fresh bit for the next pass instead of having it wiped here.
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val selectedValue = selected
        var subtitleValue = subtitle
        val timeValue = timeText
        val typingValue = typing
        val imageUrlValue = imageUrl
        val favoriteValue = favorite
        val messageValue = message

        if (flags and 0x8aL != 0L) {
            // Records the typing branch in flags: 0x200 when typing, 0x100 when not.
            flags = flags or if (typingValue) 0x200L else 0x100L
        }

        // While typing, the subtitle shows the typing label instead
        if (flags and 0x8aL != 0L) {
            if (typingValue) {
                // With typing true and subtitle "Hi", subtitleText shows R.string.typing; with
                // typing false it keeps "Hi".
                subtitleValue = subtitleText.resources.getString(R.string.typing)
            }
        } else {
            subtitleValue = null
        }

        if (flags and 0xc0L != 0L) {
            // A null or blank message hides the background with INVISIBLE, so it still takes
            // layout space; for example "  " gives INVISIBLE and the blank text is still set.
            messageBackground.visibility = if (!messageValue.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
            TextViewBindingAdapter.setText(messageText, messageValue)
        }

        if (flags and 0x90L != 0L) {
            ImageBindings.loadImage(profileImage, R.drawable.ic_profile_none, profileImage, imageUrlValue)
        }

        if (flags and 0x81L != 0L) {
            ViewBindings.setVisible(avatarImage, selectedValue)
        }

        if (flags and 0xa0L != 0L) {
            ViewBindings.setVisible(statusIndicator, favoriteValue)
            // Favorite drives two views at once: the status indicator's visibility and the
            // subtitle's highlight.
            ViewBindings.setHighlighted(subtitleText, favoriteValue)
        }

        if (flags and 0x8aL != 0L) {
            // Uses the same 0x8a mask as the subtitle choice above, so the value written here is
            // either the typing label or the stored subtitle, never the null from that else
            // branch.
            TextViewBindingAdapter.setText(subtitleText, subtitleValue)
        }

        if (flags and 0x84L != 0L) {
            TextViewBindingAdapter.setText(timeLabel, timeValue)
        }
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false

    override fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.imageUrl)
        requestRebind()
    }

    /**
     * Routes a variable id to its setter and returns false for any other id; a null value for one
     * of the three Boolean variables fails its cast and throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.selected127 == variableId) {
            setSelected(variable as Boolean)
        } else if (BR.typing == variableId) {
            setTyping(variable as Boolean)
        } else if (BR.favorite153 == variableId) {
            setFavorite(variable as Boolean)
        } else if (BR.subtitle182 == variableId) {
            setSubtitle(variable as String?)
        } else if (BR.caption254 == variableId) {
            setMessage(variable as String?)
        } else if (BR.title187 == variableId) {
            setTimeText(variable as String?)
        } else if (BR.imageUrl == variableId) {
            setImageUrl(variable as String?)
        } else {
            return false
        }
        return true
    }
}
