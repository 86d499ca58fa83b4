/*
 * Supplies a FrameLayout base that inflates layoutResourceId, using itself for layout parameters
 * without attaching the view, so the caller must add it.
 */
package ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class InflatingFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FrameLayout(context, attrs, defStyleAttr) {

    @get:LayoutRes
    abstract val layoutResourceId: Int

    open fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(
            layoutResourceId, this, false
        )
    }
}
