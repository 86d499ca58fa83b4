/*
 * Binds a profile row with a follow toggle. setProfile sets bit 1, setFollowed bit 2 and
 * invalidateAll bit 4, and each then requests a rebind. executeBindings snapshots and clears the
 * flags. When bit 2 or 4 is set it shows a check or uncheck drawable; when bit 1 or 4 is set it
 * loads the thumbnail, writes the nickname and name, and hides the name view if the name is null
 * or empty.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import androidx.databinding.adapters.TextViewBindingAdapter

import adapters.ViewBindingAdapters as AppBindingAdapters
import androidx.appcompat.content.res.AppCompatResources
import io.ixteto.core.data.model.Profile
import io.ixteto.th.BR
import io.ixteto.th.R

class UserItemBinding private constructor(view: View, roots: Array<Any?>) : ProfileItemBinding2(null, view,
    roots[5] as ImageView,
    roots[3] as ImageView,
    roots[1] as ImageView,
    roots[0] as ConstraintLayout
)
{
    var mDirtyFlags: Long = -1L
    private val profile get() = mProfile
    /**
     * Delegates to the inherited mFollowed; the JvmName keeps the generated setter from clashing
     * on the JVM with the setFollowed(Boolean) override.
     */
    @set:JvmName("storeFollowed") private var followed by this::mFollowed

    fun setProfile(profile: Profile?) {
        this.mProfile = profile
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.profile)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.followed40 == variableId) {
            // Unlike profile, the cast is to a non-null Boolean, so a null value throws here.
            setFollowed(variable as Boolean)
        } else if (BR.profile == variableId) {
            setProfile(variable as Profile?)
        } else {
            return false
        }
        return true
    }
    val nicknameView: TextView
    val nameView: TextView

    /**
     * Six slots and no id table; init reads slots 2 and 4 into nicknameView and nameView.
     */
    constructor(view: View) : this(view,
        ViewDataBinding.mapBindings(null, view, 6, null, null))

    init {
        this.avatarImage.tag = null
        this.coverImage.tag = null
        this.badgeImage.tag = null
        this.nicknameView = roots[2] as TextView
        this.nicknameView.tag = null
        this.nameView = roots[4] as TextView
        this.nameView.tag = null
        this.container.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val currentProfile = this.profile
        val currentFollowed = this.followed

        val imageUrl = currentProfile?.thumbnailUrl
        val nickname = currentProfile?.nickname
        currentProfile?.createToEarnType
        val name = currentProfile?.name
        var avatarDrawable: Drawable? = null
        // Example: after setFollowed(true) alone, flags is 2, so 2 and 6 is non-zero and ic_check
        // is picked, while 2 and 5 is zero and the text views are left alone.
        if (flags and 6L != 0L) {
            avatarDrawable = if (currentFollowed) {
                AppCompatResources.getDrawable(avatarImage.context, R.drawable.ic_check)
            } else {
                AppCompatResources.getDrawable(avatarImage.context, R.drawable.ic_uncheck)
            }
        }

        // nameがnullでも空でもない場合のみ表示
        val nameVisibility = if (name != null && name.isNotEmpty()) View.VISIBLE else View.GONE

        if (flags and 6.toLong() != 0L) {
            avatarImage.setImageDrawable(avatarDrawable)
        }
        if (flags and 5L != 0L) {
            // The thumbnail URL goes to badgeImage, while avatarImage carries the follow-state
            // drawable.
            AppBindingAdapters.loadImage(badgeImage, imageUrl)
            TextViewBindingAdapter.setText(nicknameView, nickname)
            TextViewBindingAdapter.setText(nameView, name)
            nameView.visibility = nameVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs, and the full pass through masks 5 and 6 covers any replaced
            // bits.
            this.mDirtyFlags = 4
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setFollowed(followed: Boolean) {
        this.followed = followed
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

}
