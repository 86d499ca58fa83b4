package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import io.ixteto.th.R

/**
 * Binding of layout_temp, the placeholder a controller fragment shows until it inflates its real
 * layout into [viewStub] (whose binding it then takes).
 */
class LayoutTempBinding private constructor(root: View, stub: ViewStub) : ViewDataBinding(null, root, 0) {

    val viewStub: ViewStubProxy = ViewStubProxy(stub).also { it.setContainingBinding(this) }

    /** The loading frame shown while the real layout is not inflated yet. */
    val layoutLoading: FrameLayout get() = root.findViewById(R.id.layoutLoading)

    override fun getRoot(): LinearLayout = super.getRoot() as LinearLayout

    override fun executeBindings() {
        viewStub.binding?.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean = viewStub.binding?.hasPendingBindings() == true

    override fun invalidateAll() {
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutTempBinding {
            val root = inflater.inflate(R.layout.layout_temp, parent, false)
            if (attachToParent) parent?.addView(root)
            return LayoutTempBinding(root, root.findViewById(R.id.viewStub))
        }
    }
}
