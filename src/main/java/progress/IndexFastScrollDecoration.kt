/*
 * Draws an index bar over an IndexFastScrollRecyclerView and handles touches on it, with a
 * centered preview bubble for the touched section. The constructor copies styling from the view
 * and forces a vertical LinearLayoutManager. When the adapter is a SectionIndexer, the constructor
 * also subscribes to its data changes so the labels stay current. draw recomputes indexBarRect on
 * every pass, and onTouchEvent ignores touches until that first draw has run. A touch maps its y
 * coordinate to a section, scrolls the list to that section's first item and redraws. Releasing
 * the bar posts a DeferredTask that hides the preview 300 ms later.
 */
package progress

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.widget.SectionIndexer
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import android.graphics.Canvas
import android.view.MotionEvent
import io.ixteto.util.widget.IndexFastScrollRecyclerView

class IndexFastScrollDecoration(
    val context: Context,
    val recyclerView: IndexFastScrollRecyclerView
) : AdapterDataObserver() {
    private var indexBarWidth = 0f
    private var indexTextSize: Int
    private var previewPadding: Int
    private var previewCornerRadius: Int
    private var previewTextSize: Int
    private var previewBackgroundColor: Int
    private var previewTextColor: Int
    private var previewTextAppearance: Int
    private var previewAlpha: Int
    private var indexBarStrokeColor: Int
    private var indexBarStrokeWidth: Int
    private var indexBarWrapContentHeight: Boolean
    private var indexBarCornerRadius: Int
    private var indexBarBackgroundColor: Int
    private var indexBarTextColor: Int
    private var indexBarHighlightTextColor: Int
    private var indexBarAlpha: Int
    private var indexBarMarginLeft = 0f
    private var indexBarMarginTop = 0f
    private var indexBarMarginRight = 0f
    private var indexBarMarginBottom = 0f
    private val scaledDensity: Float
    /**
     * Set by draw from the view's current size; onTouchEvent checks it is initialized before
     * hit-testing reads it.
     */
    lateinit var indexBarRect: RectF
    private var typeface: Typeface? = null
    /**
     * Labels from the SectionIndexer; stays uninitialized when the adapter isn't one, which draw
     * and onTouchEvent check before use.
     */
    private lateinit var sections: Array<String>
    /**
     * Index into sections of the touched label; -1 before any touch, which matches no label in
     * draw.
     */
    private var currentSectionPosition = -1
    private var indexBarVisible = false
    private var showIndexBar = true
    private var sectionIndexer: SectionIndexer? = null
    private val paint = Paint()
    private var enabled = true
    private var touchActive = false
    /**
     * Lets the preview bubble show; set again on each touch down and cleared by the DeferredTask
     * posted on release.
     */
    var previewVisible = true

    init {
        this.indexTextSize = recyclerView.mIndexTextSize
        this.previewPadding = recyclerView.mPreviewPadding
        this.previewCornerRadius = recyclerView.mPreviewCornerRadius
        this.previewTextSize = recyclerView.mPreviewTextSize
        this.previewBackgroundColor = recyclerView.mPreviewBackgroundColor
        this.previewTextColor = recyclerView.mPreviewTextColor
        this.previewTextAppearance = recyclerView.mPreviewTextAppearance
        // A fractional transparency is scaled to a Paint alpha, so 0.6 gives 153.
        this.previewAlpha = (recyclerView.mPreviewTransparentValue * 255).toInt()
        this.indexBarStrokeColor = recyclerView.mSetIndexBarStrokeColor
        this.indexBarStrokeWidth = recyclerView.mIndexBarStrokeWidth
        this.indexBarWrapContentHeight = recyclerView.mIndexBarWrapContentHeight
        this.indexBarCornerRadius = recyclerView.mIndexBarCornerRadius
        this.indexBarBackgroundColor = recyclerView.mIndexBarBackgroundColor
        this.indexBarTextColor = recyclerView.mIndexBarTextColor
        val indexBarTextAppearance = recyclerView.mIndexBarTextAppearance
        this.indexBarHighlightTextColor = recyclerView.mIndexBarHighLightTextColor
        this.indexBarAlpha = (recyclerView.mIndexBarTransparentValue * 255).toInt()
        val density = context.resources.displayMetrics.density
        this.scaledDensity = context.resources.displayMetrics.scaledDensity

        // Replaces any layout manager already on the view with a vertical, non-reversed
        // LinearLayoutManager, so scrollToSection takes its offset branch.
        recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
        val adapter = recyclerView.adapter
        // The adapter is read only here, so it must already be attached to the view when this is
        // constructed.
        if (adapter is SectionIndexer) {
            adapter.registerAdapterDataObserver(this)
            sectionIndexer = adapter
            sections = sectionIndexer!!.sections as Array<String>
        }

        indexBarWidth = recyclerView.mIndexBarWidth
        indexBarMarginLeft = recyclerView.mIndexBarMarginLeft
        indexBarMarginRight = recyclerView.mIndexBarMarginRight
        indexBarMarginTop = recyclerView.mIndexBarMarginTop
        indexBarMarginBottom = recyclerView.mIndexBarMarginBottom

        // -1 means no appearance resource; the raw index text size is then scaled, e.g. 12 with
        // scaledDensity 2.0 gives 24 px.
        if (indexBarTextAppearance != -1) {
            applyTextAppearance(paint, indexBarTextAppearance)
        } else {
            paint.textSize = indexTextSize * scaledDensity
            paint.typeface = typeface
        }

        // Set after the appearance is applied, so the text color always comes from
        // indexBarTextColor.
        paint.isAntiAlias = true
        paint.color = indexBarTextColor
    }

    fun applyTextAppearance(paint: Paint, resId: Int) {
        // Reads the size at styleable index 0 (default 0 px) and a font resource at index 12;
        // without a font, the string at index 10 is passed to Typeface.create as a family name,
        // and the typed array is recycled only after all reads.
        val ta = context.theme.obtainStyledAttributes(resId, androidx.appcompat.R.styleable.TextAppearance)

        val textSize: Int = ta.getDimensionPixelSize(0, 0)
        val fontResourceId: Int = ta.getResourceId(12, -1)

        val typefaceFont = if (fontResourceId != -1) ResourcesCompat.getFont(context, fontResourceId)
            else Typeface.create(ta.getString(10), android.graphics.Typeface.NORMAL)
        ta.recycle()

        paint.textSize = textSize.toFloat()
        paint.typeface = typefaceFont
    }

    /**
     * Only the left edge bounds x, so any point at or right of the bar's left within its vertical
     * span counts as a hit.
     */
    fun isPointInIndexBar(x: Float, y: Float): Boolean {
        indexBarRect.let { rect ->
            return x >= rect.left && y >= rect.top && y <= rect.top + rect.height()
        }
    }

    /**
     * Maps y into the band between the margins and clamps to 0 above it and to the last index
     * below it. Example: rect top 10, height 520, margins 10 and 26 sections give a band of 500
     * and slots of about 19.23; y 115 gives a relative 95, so index 4.
     */
    fun getSectionIndexAt(y: Float): Int {
        // With no labels, return 0 before the division by sections.size below.
        if (sections.isEmpty()) return 0

        val rect: RectF = indexBarRect

        val rectTop = rect.top + indexBarMarginTop
        if (y < rectTop) {
            return 0
        } else if (y >= rect.top + rect.height() - indexBarMarginBottom) {
            return sections.size - 1
        }

        val relativeY = y - rect.top - indexBarMarginTop
        val totalHeight = rect.height() - indexBarMarginBottom - indexBarMarginTop
        val sectionHeight = totalHeight / sections.size

        return (relativeY / sectionHeight).toInt()
    }

    /**
     * Asks the indexer for the adapter position of the current section. A LinearLayoutManager pins
     * that item to the top with offset 0; any other manager just scrolls it into view.
     */
    fun scrollToSection() {
        try {
            val sectionIndex = sectionIndexer?.getPositionForSection(currentSectionPosition)
            val layoutManager = recyclerView.layoutManager

            if (layoutManager is LinearLayoutManager) {
                sectionIndex?.let {
                    layoutManager.scrollToPositionWithOffset(it, 0)
                }
            } else {
                sectionIndex?.let { layoutManager?.scrollToPosition(it) }
            }

        } catch (e: Exception) {
        }
    }

    override fun onChanged() {
        updateSections()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        updateSections()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        updateSections()
        updateSections()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateSections()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updateSections()
    }

    override fun onItemRangeMoved(positionStart: Int, toPosition: Int, itemCount: Int) {
        updateSections()
    }

    /**
     * Runs on every adapter notification. The observer is registered only for a SectionIndexer
     * adapter, so sectionIndexer is set whenever this is called.
     */
    private fun updateSections() {
        sections = sectionIndexer?.sections as Array<String>
    }

    /**
     * Draws the index bar along the right edge, the touched section highlighted, and while the
     * bar is touched a preview of that section in the middle of the list.
     */
    fun draw(canvas: Canvas) {
        // There is nothing to draw until labels exist.
        if (!showIndexBar || !::sections.isInitialized || sections.isEmpty()) return
        val width = recyclerView.width.toFloat()
        val height = recyclerView.height.toFloat()
        // Recomputed each frame so a resized view moves the bar; the rect is already inset by the
        // top and bottom margins.
        indexBarRect = RectF(
            width - indexBarMarginRight - indexBarWidth,
            indexBarMarginTop,
            width - indexBarMarginRight,
            height - indexBarMarginBottom,
        )
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = indexBarBackgroundColor
            alpha = indexBarAlpha
        }
        canvas.drawRoundRect(indexBarRect, indexBarCornerRadius.toFloat(), indexBarCornerRadius.toFloat(), barPaint)
        if (indexBarStrokeWidth > 0) {
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = indexBarStrokeColor
                strokeWidth = indexBarStrokeWidth.toFloat()
            }
            canvas.drawRoundRect(indexBarRect, indexBarCornerRadius.toFloat(), indexBarCornerRadius.toFloat(), strokePaint)
        }
        // Slots take the rect height minus both margins again, the same band getSectionIndexAt
        // divides, so a touched slot matches its drawn label.
        val sectionHeight = (indexBarRect.height() - indexBarMarginTop - indexBarMarginBottom) / sections.size
        // Centers each line in its slot: a slot of 19.23 and a text height of 14 give an offset of
        // about 2.6. Subtracting the negative ascent then puts the baseline below the slot's top.
        val offset = (sectionHeight - (paint.descent() - paint.ascent())) / 2
        sections.forEachIndexed { index, section ->
            paint.color = if (touchActive && index == currentSectionPosition) indexBarHighlightTextColor else indexBarTextColor
            val x = indexBarRect.left + (indexBarWidth - paint.measureText(section)) / 2
            val y = indexBarRect.top + indexBarMarginTop + sectionHeight * index + offset - paint.ascent()
            canvas.drawText(section, x, y, paint)
        }
        paint.color = indexBarTextColor
        // The index range check also excludes -1 and a position left over after the sections
        // shrink.
        if (previewVisible && touchActive && currentSectionPosition in sections.indices) {
            val previewPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = previewTextColor
                textSize = previewTextSize * scaledDensity
            }
            val text = sections[currentSectionPosition]
            // The bubble is a square sized to the text width plus padding: text 40 px with padding
            // 20 gives a side of 80, spanning 500..580 by 920..1000 in a 1080 x 1920 view.
            val side = previewPaint.measureText(text) + previewPadding * 2
            val previewRect = RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = previewBackgroundColor
                alpha = previewAlpha
            }
            canvas.drawRoundRect(previewRect, previewCornerRadius.toFloat(), previewCornerRadius.toFloat(), backgroundPaint)
            canvas.drawText(
                text,
                previewRect.left + previewPadding,
                previewRect.top + previewPadding - previewPaint.ascent() + (side - previewPadding * 2 - (previewPaint.descent() - previewPaint.ascent())) / 2,
                previewPaint,
            )
        }
    }

    /** Takes a touch on the index bar: moves the list to the touched section. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first draw there is no indexBarRect to hit-test, so touches pass through to
        // the list.
        if (!showIndexBar || !::sections.isInitialized || !::indexBarRect.isInitialized) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press outside the bar returns false, leaving normal list scrolling untouched.
                if (!isPointInIndexBar(event.x, event.y)) return false
                touchActive = true
                previewVisible = true
                currentSectionPosition = getSectionIndexAt(event.y)
                scrollToSection()
                recyclerView.invalidate()
                return true
            }
            // Moves are claimed only for a gesture that started on the bar.
            MotionEvent.ACTION_MOVE -> if (touchActive) {
                currentSectionPosition = getSectionIndexAt(event.y)
                scrollToSection()
                recyclerView.invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touchActive) {
                touchActive = false
                // The preview stays up for 300 ms after release; kind 0 makes the task hide it
                // through the view's indexDecoration.
                recyclerView.postDelayed(progress.DeferredTask(recyclerView, 0), 300)
                recyclerView.invalidate()
                return true
            }
        }
        return false
    }
}
