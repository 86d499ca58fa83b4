/*
 * Binds a single to-be-celeb flag onto a mission screen. The flag toggles an animation against an
 * image, picks the subtitle text and is passed to both mission views. An included toolbar binding
 * is registered as a contained binding. Its pending state, invalidation, lifecycle owner and
 * execution follow this binding. Bit 2 marks the flag, bit 4 a full refresh and bit 1 a toolbar
 * field change.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import io.ixteto.th.R
import io.ixteto.th.R.id as ViewId
import io.ixteto.util.widget.MissionView
import io.ixteto.util.widget.WebpAnimationView
import androidx.databinding.adapters.TextViewBindingAdapter
import io.ixteto.th.BR

/**
 * From the mapped views, index 8 is the scroll view, 4 and 5 are the two mission views, 9 is the
 * title text and 7 is the included toolbar binding. The shimmer at index 6 is wrapped only when it
 * exists in the inflated layout.
 */
class MissionLayoutBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : BaseMissionBinding(
    null,
    view,
    bindings[8] as ScrollView,
    bindings[4] as MissionView,
    bindings[5] as MissionView,
    if (bindings[6] != null) ShimmerSourceHolder(
        bindings[6] as ShimmerFrameLayout, 2
    ) else null,
    bindings[9] as AppCompatTextView,
    bindings[7] as ToolbarTitleBinding
) {

    var _dirtyFlags: Long
    /**
     * These getters only rename inherited members. tobeCeleb below reads hasPendingUpdate.
     */
    private val toBeCelebMission get() = missionOne
    private val benefitsMission get() = missionTwo
    private val toolbar get() = footerModel
    private val tobeCeleb get() = hasPendingUpdate
    val animationView: WebpAnimationView
    val imageView: AppCompatImageView
    val textView: AppCompatTextView

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.animationView = bindings[1] as WebpAnimationView
        this.animationView.tag = null
        this.imageView = bindings[2] as AppCompatImageView
        this.imageView.tag = null
        this.textView = bindings[3] as AppCompatTextView
        this.textView.tag = null
        this.toBeCelebMission.tag = null
        this.benefitsMission.tag = null
        // Registering the toolbar as a contained binding sends its changes to onFieldChange with
        // localFieldId 0.
        val containedToolbar: ViewDataBinding? = toolbar
        if (containedToolbar != null) {
            setContainedBinding(containedToolbar)
        }

        view.setTag(ViewId.dataBinding, this)
        _dirtyFlags = -1
        invalidateAll()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            _dirtyFlags.also {
                _dirtyFlags = 0
            }
        }
        val tobeCeleb = this.tobeCeleb
        // Mask 6 is bit 2 (the flag) or bit 4 (full refresh).
        val isTobeCelebDirty = (dirtyFlags and 6L) != 0L
        val animationVisibility: Int
        val imageVisibility: Int
        val subtitle: String?
        if (isTobeCelebDirty) {
            if (isTobeCelebDirty) {
                dirtyFlags = dirtyFlags or if (tobeCeleb) 0x150L else 0xa8L
            }
            // These are View.GONE (8) and View.VISIBLE (0). For example, tobeCeleb true hides the
            // animation, shows the image and picks the to-be-celeb subtitle.
            animationVisibility = if (tobeCeleb) 8 else 0
            imageVisibility = if (tobeCeleb) 0 else 8
            subtitle = textView.resources.getString(
                if (tobeCeleb) R.string.to_be_celeb_mission_subtitle else R.string.benefits_mission_sub_title
            )
        } else {
            // These placeholders are never written to views, because the block below uses the same
            // mask as the branch above.
            subtitle = null
            animationVisibility = 0
            imageVisibility = 0
        }
        if ((dirtyFlags and 6L) != 0L) {
            this.animationView.visibility = animationVisibility
            this.imageView.visibility = imageVisibility
            TextViewBindingAdapter.setText(this.textView, subtitle)
            this.toBeCelebMission.tobeCeleb = tobeCeleb
            this.benefitsMission.tobeCeleb = tobeCeleb
        }
        // Only invalidateAll sets bit 4, so the toolbar title is written once per full refresh and
        // not on flag changes.
        if ((dirtyFlags and 4L) != 0L) {
            this.toolbar.setTitle(
                root.resources.getString(R.string.mission)
            )
        }
        // Runs the included toolbar's own pending bindings as part of this pass.
        executeBindingsOn(this.toolbar)
    }

    /**
     * Work is pending if this binding or the included toolbar has dirty state.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        _dirtyFlags != 0L
    } || toolbar.hasPendingBindings()

    override fun invalidateAll(): Unit = synchronized(this) {
        _dirtyFlags = 4L
    }.also {
        // The toolbar is invalidated along with this binding so both redraw fully.
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Only the contained toolbar (local id 0) is observed. Every other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = if (localFieldId == 0) {
        onChangeToolbar(obj as ToolbarTitleBinding?, fieldId)
    } else false

    private fun onChangeToolbar(
        m: ToolbarTitleBinding?,
        fieldId: Int,
    ): Boolean = if (fieldId == 0) {
        // Records the toolbar change and returns true, so the base class schedules a rebind. The
        // toolbar itself is refreshed through executeBindingsOn.
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        true
    } else false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The included toolbar gets the same lifecycle owner, so any lifecycle-bound data inside
        // it follows this screen.
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbar.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Declares that the root (index 0) includes the toolbar_common layout, whose binding goes
         * to slot 7.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(10).also {
            it.setIncludes(
                0, arrayOf("toolbar_common"), intArrayOf(7), intArrayOf(R.layout.toolbar_common)
            )
        }
        /**
         * Views that have ids but no expressions, mapped to their slots in the bindings array.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(ViewId.shimmerMission, 6)
            put(ViewId.layoutContent, 8)
            put(ViewId.textTitle, 9)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.tobeCeleb == variableId) {
            // The cast is to a non-null Boolean, so passing null for this variable throws.
            hasPendingUpdate = variable as Boolean
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 2L
            }
            notifyPropertyChanged(BR.tobeCeleb)
            requestRebind()
        } else {
            return false
        }
        return true
    }
}
