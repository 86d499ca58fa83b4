/*
 * Switches a point popup between a booster look and a normal look, driven by one nullable loading
 * flag. setLoading sets bit 1 and invalidateAll bit 2. executeBindings snapshots the flags,
 * computes every size, drawable and visibility in one block, then applies them all in a second
 * block guarded by the same mask 3. The two looks differ in button and spacer dimension, icon size
 * and image, root bottom padding, progress drawable and whether the message text shows.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import adapters.ViewBindingAdapters as AppBindingAdapters
import androidx.appcompat.content.res.AppCompatResources
import io.ixteto.th.BR
import io.ixteto.th.R

class PointPopupBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : LoadingButtonBaseBinding(
    null,
    rootView,
    bindings[6] as MaterialButton,
    bindings[2] as View,
    bindings[3] as AppCompatImageView,
    bindings[4] as ProgressBar,
    bindings[9] as AppCompatTextView,
    bindings[10] as AppCompatTextView,
    bindings[5] as MaterialTextView,
    bindings[14] as View,
    bindings[15] as View
) {

    companion object {
        @JvmField
        val viewIdIndex = SparseIntArray().apply {
            put(R.id.dummy, 7)
            put(R.id.textTitle, 8)
            put(R.id.textCurrentPoint, 9)
            put(R.id.textMaxPoint, 10)
            put(R.id.textHistory, 11)
            put(R.id.viewDivider, 12)
            put(R.id.textGetMore, 13)
            put(R.id.viewHistoryClick, 14)
            put(R.id.viewMoreClick, 15)
            put(R.id.barrierTextBottom, 16)
        }

        private fun mapBindings(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, view, 17, null, viewIdIndex)
        }
    }

    var dirtyFlags: Long = -1L

    private val actionButton get() = submitButton
    private val spaceView get() = overlayView

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Handles only BR.loading150; the value must be a Boolean or null, and a null later
        // unboxes to false, giving the normal look.
        if (BR.loading150 == variableId) {
            setLoading(variable as Boolean?)
        } else {
            return false
        }
        return true
    }

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in source
     * order; moving it below would leave it unset when init clears its tag.
     */
    val rootLayout: ConstraintLayout = bindings[1] as ConstraintLayout

    constructor(rootView: View) : this(rootView, mapBindings(rootView))

    init {
        actionButton.tag = null
        spaceView.tag = null
        iconView.tag = null
        (bindings[0] as FrameLayout).tag = null
        rootLayout.tag = null
        progressBar.tag = null
        messageText.tag = null
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val isLoading = this.isLoading
        var messageVisibility = View.VISIBLE
        var buttonDimension = 0.0f
        var bottomPadding = 0.0f
        var iconHeight = 0.0f
        var progressDrawable: Drawable? = null
        var iconDrawable: Drawable? = null
        var spaceDimension = 0.0f
        var iconWidth = 0.0f
        if (flags and 3L != 0L) {
            // safeUnbox turns a null flag into false. true gives a dp24 button, dp100 padding and
            // spacer, a dp130 by dp154 icon and a visible message; false or null gives dp32, dp46,
            // a dp98 square icon and a GONE message.
            val isBooster = ViewDataBinding.safeUnbox(isLoading)
            buttonDimension = actionButton.resources.getDimension(if (isBooster) R.dimen.dp24 else R.dimen.dp32)
            bottomPadding = rootLayout.resources.getDimension(if (isBooster) R.dimen.dp100 else R.dimen.dp46)
            if (!isBooster) {
                messageVisibility = View.GONE
            }
            iconHeight = iconView.resources.getDimension(if (isBooster) R.dimen.dp154 else R.dimen.dp98)
            progressDrawable = if (isBooster) {
                AppCompatResources.getDrawable(progressBar.context, R.drawable.drawable_point_popup_booster_progress)
            } else {
                AppCompatResources.getDrawable(progressBar.context, R.drawable.drawable_point_popup_normal_progress)
            }
            // ブースター用と通常用のアイコン画像のリソースID
            iconDrawable = AppCompatResources.getDrawable(iconView.context, if (isBooster) 2131230934 else 2131231191)
            spaceDimension = spaceView.resources.getDimension(if (isBooster) R.dimen.dp100 else R.dimen.dp46)
            iconWidth = iconView.resources.getDimension(if (isBooster) R.dimen.dp130 else R.dimen.dp98)
        }
        // Applies the values computed above; both blocks share mask 3, so the zero defaults are
        // never written, and with no bits set no view is touched.
        if (flags and 3L != 0L) {
            AppBindingAdapters.setDimension(actionButton, buttonDimension)
            AppBindingAdapters.setDimension(spaceView, spaceDimension)
            // Height and width go through the same LayoutParams object, and reassigning it makes
            // the view request a new layout.
            val heightParams = iconView.layoutParams
            heightParams.height = iconHeight.toInt()
            iconView.layoutParams = heightParams
            val widthParams = iconView.layoutParams
            widthParams.width = iconWidth.toInt()
            iconView.layoutParams = widthParams
            iconView.setImageDrawable(iconDrawable)
            // Only the bottom padding changes; the other three sides keep their current values.
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                rootLayout.paddingTop,
                rootLayout.paddingRight,
                bottomPadding.toInt()
            )
            progressBar.progressDrawable = progressDrawable
            messageText.visibility = messageVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bit 1, which mask 3 still covers on the next pass.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    // プロパティ変更時に直接呼び出すためのメソッド
    override fun setLoading(loading: Boolean?) {
        // 値を設定
        this.isLoading = loading

        // プロパティが変更されたことを通知
        synchronized(this) {
            // ORs the bit in so that a pending full invalidation is kept.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(150)
        requestRebind()
    }
}
