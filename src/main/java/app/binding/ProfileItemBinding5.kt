/*
 * Binds a profile row: avatar image, badge, name with follower count, a status line, a rank count,
 * a divider, an icon and an arrow button with a number. Each setter stores its value, ORs its own
 * bit into mDirtyFlags, notifies observers and requests a rebind; invalidateAll sets 0x400, which
 * every mask below includes. executeBindings snapshots and clears the flags, derives helper bits
 * from location, status and joinedDate, then updates only the views whose masks meet the dirty
 * bits. Several overridden setters forward to overloads with the same parameter type, so each
 * value lands in the field that the target overload writes.
 */
package app.binding

import adapters.ViewBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import imaging.ImageLoader as TextBinder
import androidx.databinding.adapters.TextViewBindingAdapter
import adapters.ViewBindingAdapters as CountTextBinder
import androidx.appcompat.content.res.AppCompatResources
import io.ixteto.th.BR
import imaging.ImageLoader
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import support.CoroutineSupport

/**
 * Slots 1 to 4, 6 and 7 go to the base class; slots 5 and 8 are read in init.
 */
class ProfileItemBinding5 private constructor(root: View,
    bindings: Array<Any?>
) : ProfileInfoBinding2(
    null,
    root,
    bindings[2] as CustomShapeableImageView,
    bindings[3] as AppCompatImageView,
    bindings[7] as AppCompatTextView,
    bindings[6] as TextView,
    bindings[1] as AppCompatTextView,
    bindings[4] as AppCompatTextView
) {
    var mDirtyFlags: Long = -1

    /**
     * Flag bits written by the setters are email 0x1, isPremium 0x2, location 0x4, followingCount
     * 0x10, joinedDate 0x40 and status 0x200; the base fields use rank 0x8, followersCount 0x20,
     * bio 0x80 and website 0x100.
     */
    private var email: Boolean? = null
    private var isPremium: String? = null
    private var location: Int = 0
    private var joinedDate: Boolean? = null
    private var followingCount: String? = null
    private var status: Int = 0

    /**
     * Example: setPremium(true) resolves to setEmail, so it stores email and raises 0x1, which
     * drives the divider.
     */
    override fun setPremium(isPremium: Boolean?) = setEmail(isPremium)

    override fun setVerified(isVerified: Boolean?) = setJoinedDate(isVerified)

    /**
     * A String here goes to setPremium(String?), which stores isPremium and raises 0x2 for the
     * name text.
     */
    override fun setLocation(location: String?) = setPremium(location)

    override fun setStatus(status: String?) = setFollowingCount(status)

    /**
     * An Int here goes to setLocation(Int) and raises 0x4, which drives the arrow button.
     */
    override fun setFollowingCount(followingCount: Int) = setLocation(followingCount)

    override fun setPostCount(postCount: Int) = setStatus(postCount)

    override fun setRank(rank: Int?) {
        this.rank = rank
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.rank)
        super.requestRebind()
    }

    /**
     * Dispatches by BR id and returns false for unknown ids. The status and location branches cast
     * to a non-null Int, so a null value for either of them throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.title35 == variableId) {
            setWebsite(variable as String?)
        } else if (BR.status == variableId) {
            setStatus(variable as Int)
        } else if (BR.badgeCount67 == variableId) {
            setFollowersCount(variable as Int)
        } else if (BR.email == variableId) {
            setEmail(variable as Boolean?)
        } else if (BR.subtitle185 == variableId) {
            setPremium(variable as String?)
        } else if (BR.location == variableId) {
            setLocation(variable as Int)
        } else if (BR.joinedDate == variableId) {
            setJoinedDate(variable as Boolean?)
        } else if (BR.bio8 == variableId) {
            setBio(variable as String?)
        } else if (BR.title187 == variableId) {
            setFollowingCount(variable as String?)
        } else if (BR.rank == variableId) {
            setRank(variable as Int?)
        } else {
            return false
        }
        return true
    }

    /**
     * Views from slots 5 and 8 are held here because they are not handed to the base class.
     */
    val iconView: AppCompatImageView
    val dividerView: View

    constructor(root: View) : this(root, bind(root))

    override fun setWebsite(Website: String?) {
        this.website = Website
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * Raises 0x200; the status value only reaches the button when location is zero.
     */
    fun setStatus(PostCount: Int) {
        this.status = PostCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(51)
        super.requestRebind()
    }

    override fun setFollowersCount(FollowersCount: Int) {
        this.followersCount = FollowersCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(67)
        super.requestRebind()
    }

    fun setEmail(Premium: Boolean?) {
        this.email = Premium
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(118)
        super.requestRebind()
    }

    fun setPremium(Location: String?) {
        this.isPremium = Location
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(185)
        super.requestRebind()
    }

    fun setLocation(PostCount: Int) {
        this.location = PostCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(263)
        super.requestRebind()
    }

    fun setJoinedDate(Verified: Boolean?) {
        this.joinedDate = Verified
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(128)
        super.requestRebind()
    }

    override fun setBio(Bio: String?) {
        this.bio = Bio
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    fun setFollowingCount(valueStatus: String?) {
        this.followingCount = valueStatus
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(187)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Fields are read once into locals so that every block in this pass works from the same
        // values.
        val email = this@ProfileItemBinding5.email
        val isPremium = this@ProfileItemBinding5.isPremium
        val location = this@ProfileItemBinding5.location
        val rank = this@ProfileItemBinding5.rank
        val followingCount = this@ProfileItemBinding5.followingCount
        val followersCount = this@ProfileItemBinding5.followersCount
        val joinedDate = this@ProfileItemBinding5.joinedDate
        val bio = this@ProfileItemBinding5.bio
        val website = this@ProfileItemBinding5.website
        val status = this@ProfileItemBinding5.status
        var isCheckedDrawable: Drawable? = null
        var isChecked = false
        var isNotJoined = false
        var isActionPrepaid = false
        var actionText: String? = null
        var verifiedBoolean = false
        var statusText: String? = null
        // Mask 0x604 is location, status or a full rebind. isChecked is true for any non-zero
        // location, and helper bits record the outcome: 0x4000 or 0x2000 choose the up or down
        // drawable, and 0x40000 or 0x20000 choose location or status as the button text.
        if (dirtyFlags and 0x604L != 0L) {
            isChecked = location != 0
            if (dirtyFlags and 0x404L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
            }
            if (dirtyFlags and 0x604L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if (dirtyFlags and 0x1000L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x100000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
            }
            if (dirtyFlags and 0x404L != 0L) {
                if (isChecked) {
                    isCheckedDrawable =
                        AppCompatResources.getDrawable(this@ProfileItemBinding5.actionButton.getContext(), R.drawable.ic_up_12)
                } else {
                    isCheckedDrawable =
                        AppCompatResources.getDrawable(this@ProfileItemBinding5.actionButton.getContext(), R.drawable.ic_down_12)
                }
            }
        }
        // Mask 0x644 adds joinedDate. A null joinedDate unboxes to false, so isNotJoined is true,
        // and 0x1000 then marks that the button may be shown.
        if (dirtyFlags and 0x644L != 0L) {
            isNotJoined = !ViewDataBinding.safeUnbox(joinedDate)
            if (dirtyFlags and 0x644L != 0L) {
                if (isNotJoined) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
        }
        // Recomputes isChecked on the not-joined path, because a change of joinedDate alone (0x40)
        // does not enter the 0x604 block above.
        if (dirtyFlags and 0x1000L != 0L) {
            isChecked = location != 0
            if (dirtyFlags and 0x404L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
            }
            if (dirtyFlags and 0x604L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if (dirtyFlags and 0x1000L != 0L) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags or 0x100000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
            }
        }
        if (dirtyFlags and 0x40000L != 0L) {
            actionText = location.toString()
        }
        // 0xa0000 is 0x20000 or 0x80000, the cases where location is zero and status decides;
        // 0x10000 then means a non-zero status that is shown as text.
        if (dirtyFlags and 0xa0000L != 0L) {
            verifiedBoolean = status != 0
            if (dirtyFlags and 0x20000L != 0L) {
                if (verifiedBoolean) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
        }
        // When not joined, the button is shown if location or status is non-zero. Example:
        // location 0, status 3 and joinedDate null give isActionPrepaid true and the label "3"
        // with the down arrow.
        if (dirtyFlags and 0x1000L != 0L) {
            isActionPrepaid = if (isChecked) {
                true
            } else {
                verifiedBoolean
            }
        }
        // The button is hidden when joinedDate is true or when no bit in mask 0x644 is dirty.
        if (dirtyFlags and 0x644L == 0L || !isNotJoined) {
            isActionPrepaid = false
        }
        if (dirtyFlags and 0x10000L != 0L) {
            statusText = status.toString()
        }
        // With location zero, a zero status yields an empty label. When 0x20000 is clear,
        // statusText is null, but it is not used then, because either isChecked is true or the
        // text block is skipped.
        if (dirtyFlags and 0x20000L != 0L) {
            if (!verifiedBoolean) {
                statusText = ""
            }
        } else {
            statusText = null
        }
        // The arrow's label shows the location value when set, otherwise the status value
        val actionButtonText = if (dirtyFlags and 0x604L != 0L) {
            if (isChecked) actionText else statusText
        } else {
            null
        }
        // Mask 0x480 is bio or a full rebind; bio is passed to ImageLoader.loadImage together with
        // ic_profile_default.
        if (dirtyFlags and 0x480L != 0L) {
            ImageLoader.loadImage(
                this@ProfileItemBinding5.profileImage,
                R.drawable.ic_profile_default,
                this@ProfileItemBinding5.profileImage,
                bio
            )
        }
        if (dirtyFlags and 0x500L != 0L) {
            TextBinder.bindImage(this@ProfileItemBinding5.badgeIcon, website)
        }
        if (dirtyFlags and 0x440L != 0L) {
            ViewBindingAdapters.bindVisible(this@ProfileItemBinding5.iconView, joinedDate)
        }
        // The divider is shown unless email is true; null unboxes to false, so the divider shows.
        if (dirtyFlags and 0x401L != 0L) {
            val dividerView = this@ProfileItemBinding5.dividerView
            val showDivider = !ViewDataBinding.safeUnbox(email)
            ViewBindingAdapters.bindVisible(dividerView, showDivider)
        }
        if (dirtyFlags and 0x402L != 0L) {
            ViewBindingAdapters.bindOptionalText(this@ProfileItemBinding5.displayName, isPremium)
        }
        // Runs after the bindOptionalText call above. When both isPremium and followersCount are
        // non-null, the name is replaced by the name, a line break and the formatted count from
        // search_follower_count; if either is null, the plain name stays.
        if (dirtyFlags and 0x422L != 0L) {
            val displayName = isPremium
            val count: Int? = followersCount
            if (displayName !== null && count != null) {
                val format = CoroutineSupport.formatCount(
                    count
                )
                val followersText = this@ProfileItemBinding5.displayName.getContext()
                    .getString(R.string.search_follower_count, format)
                this@ProfileItemBinding5.displayName.setText("$displayName\n$followersText")
            }
        }
        if (dirtyFlags and 0x410L != 0L) {
            ViewBindingAdapters.bindOptionalText(this@ProfileItemBinding5.statusText, followingCount)
            TextViewBindingAdapter.setText(this@ProfileItemBinding5.statusText, followingCount)
        }
        // Mask 0x408 is rank or a full rebind.
        if (dirtyFlags and 0x408L != 0L) {
            CountTextBinder.bindCount(this@ProfileItemBinding5.avatarView, rank)
        }
        if (dirtyFlags and 0x644L != 0L) {
            val botton = this@ProfileItemBinding5.actionButton
            ViewBindingAdapters.bindVisible(botton, isActionPrepaid)
        }
        // setCompoundDrawablesRelative needs drawables that already have bounds, so the arrow is
        // given its intrinsic size first; the top, end and bottom drawables already on the button
        // are kept.
        if (dirtyFlags and 0x404L != 0L) {
            val botton = this@ProfileItemBinding5.actionButton
            if (isCheckedDrawable != null) {
                isCheckedDrawable.setBounds(
                    0,
                    0,
                    isCheckedDrawable.getIntrinsicWidth(),
                    isCheckedDrawable.getIntrinsicHeight()
                )
            }
            val drawables: Array<Drawable?> = botton.getCompoundDrawablesRelative()
            botton.setCompoundDrawablesRelative(
                isCheckedDrawable,
                drawables[1],
                drawables[2],
                drawables[3]
            )
        }
        if (dirtyFlags and 0x604L != 0L) {
            TextViewBindingAdapter.setText(this@ProfileItemBinding5.actionButton, actionButtonText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x400 is part of every mask in executeBindings, so the next pass rebinds all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        private fun bind(root: View): Array<Any?> {
            // Nine slots and no id map, so only the tagged views 0 to 8 are collected.
            return ViewDataBinding.mapBindings(null, root, 9, null, null)
        }
    }

    init {
        profileImage.tag = null
        badgeIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        iconView = bindings[5] as AppCompatImageView
        iconView.tag = null
        dividerView = bindings[8] as View
        dividerView.tag = null
        displayName.tag = null
        statusText.tag = null
        avatarView.tag = null
        actionButton.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
