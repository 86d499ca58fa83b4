/*
 * Fills a static benefits layout with text from string resources; it has no bound variables.
 * Construction maps the views, clears their tags, registers the binding on the root and calls
 * invalidateAll, which sets the only dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and, while that bit is set, writes two numbered titles and
 * two styled bodies. Nothing else sets the bit again, so the texts are written once per
 * invalidateAll.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.ixteto.th.R
import styling.LazyValues

/**
 * Slots 1 to 4 are the tagged text views, 11 is buttonGetBenefits and 6 is the title, matching the
 * ids registered in sViewsWithIds.
 */
class BenefitsBinding private constructor(root: View,
    bindings: Array<Any?>
) : BaseBenefitsBinding(
    null,
    root,
    bindings[1] as MaterialTextView,
    bindings[2] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[11] as MaterialButton,
    bindings[6] as MaterialTextView
) {
    /**
     * Starts with all bits set; init replaces it with 0x1 through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    private val benefit1Title get() = titleText
    private val benefit1Content get() = subtitleText
    private val benefit2Title get() = captionText
    private val benefit2Content get() = bodyText

    constructor(root: View) : this(root, bind(root))

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a bit raised on another thread during binding
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x1L != 0L) {
            // The same format string takes 1 here and 2 for the second title.
            TextViewBindingAdapter.setText(this@BenefitsBinding.benefit1Title,
                this@BenefitsBinding.benefit1Title.getResources()
                    .getString(R.string.to_be_celeb_benefits, 1))
            LazyValues.setStyledText(this@BenefitsBinding.benefit1Content,
                this@BenefitsBinding.benefit1Content.getResources()
                    .getString(R.string.to_be_celeb_benefits_1_content))
            TextViewBindingAdapter.setText(this@BenefitsBinding.benefit2Title,
                this@BenefitsBinding.benefit2Title.getResources()
                    .getString(R.string.to_be_celeb_benefits, 2))
            LazyValues.setStyledText(this@BenefitsBinding.benefit2Content,
                this@BenefitsBinding.benefit2Content.getResources()
                    .getString(R.string.to_be_celeb_benefits_2_content))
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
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
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.subTitle, 5)
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.guidelineTop, 7)
            sViewsWithIds.put(R.id.contentCenter, 8)
            sViewsWithIds.put(R.id.guidelineText, 9)
            sViewsWithIds.put(R.id.background, 10)
            sViewsWithIds.put(R.id.buttonGetBenefits, 11)
        }

        private fun bind(root: View): Array<Any?> {
            // Twelve slots cover indices 0 to 11, the highest being buttonGetBenefits.
            return ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds)
        }
    }

    init {
        benefit1Title.tag = null
        benefit1Content.tag = null
        benefit2Title.tag = null
        benefit2Content.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Registers this object on the root view under R.id.dataBinding so the library can find
        // the binding from the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Accepts every variable id without storing anything, because the layout binds no variables.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = true
}
