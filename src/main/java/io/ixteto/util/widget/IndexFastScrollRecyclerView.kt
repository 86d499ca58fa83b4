package io.ixteto.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import progress.IndexFastScrollDecoration

/**
 * A list with an alphabet index bar at its right edge (IndexFastScrollDecoration): touching a
 * letter moves the list to that section of its adapter, a SectionIndexer, and shows the letter
 * large while the finger is down. The fields are the bar's and the preview's look.
 */
class IndexFastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val density = context.resources.displayMetrics.density

    @JvmField var mIndexTextSize: Int = 12
    @JvmField var mIndexBarWidth: Float = 20 * density
    @JvmField var mIndexBarMarginLeft: Float = 5 * density
    @JvmField var mIndexBarMarginTop: Float = 5 * density
    @JvmField var mIndexBarMarginRight: Float = 5 * density
    @JvmField var mIndexBarMarginBottom: Float = 5 * density
    @JvmField var mPreviewPadding: Int = (5 * density).toInt()
    @JvmField var mPreviewCornerRadius: Int = (5 * density).toInt()
    @JvmField var mPreviewTextSize: Int = 50
    @JvmField var mPreviewBackgroundColor: Int = Color.BLACK
    @JvmField var mPreviewTextColor: Int = Color.WHITE
    @JvmField var mPreviewTextAppearance: Int = -1
    @JvmField var mPreviewTransparentValue: Float = 0.4f
    @JvmField var mSetIndexBarStrokeColor: Int = Color.BLACK
    @JvmField var mIndexBarStrokeWidth: Int = 0
    @JvmField var mIndexBarWrapContentHeight: Boolean = false
    @JvmField var mIndexBarCornerRadius: Int = (5 * density).toInt()
    @JvmField var mIndexBarBackgroundColor: Int = Color.BLACK
    @JvmField var mIndexBarTextColor: Int = Color.WHITE
    @JvmField var mIndexBarTextAppearance: Int = -1
    @JvmField var mIndexBarHighLightTextColor: Int = Color.BLACK
    @JvmField var mIndexBarTransparentValue: Float = 0.6f

    /** Made for each adapter set, since it reads the adapter's sections. */
    lateinit var indexDecoration: IndexFastScrollDecoration

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        indexDecoration = IndexFastScrollDecoration(context, this)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (::indexDecoration.isInitialized) indexDecoration.draw(canvas)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        (::indexDecoration.isInitialized && event.action == MotionEvent.ACTION_DOWN && indexDecoration.onTouchEvent(event)) ||
            super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        (::indexDecoration.isInitialized && indexDecoration.onTouchEvent(event)) || super.onTouchEvent(event)
}
