/*
 * Shows a notice block with a title and a list of strings, set up only from styled attributes
 * because every setter is private. init inflates the layout into this frame, then pushes colours,
 * title, contents, spacing and the two flags into the data binding, which does the rendering.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.setOnSingleClickListener as click
import io.ixteto.th.R
import app.binding.BaseDividerItemBinding
import io.ixteto.th.R.styleable as AttrStyleables

class NoticeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var showBottomLine: Boolean = false
        set(value) {
            field = value
            binding.isVisible = value
        }
    private val binding: BaseDividerItemBinding

    private var extendable: Boolean = false
        set(value) {
            field = value
            binding.extendable = value
            // The toggle listener is attached whatever the value, and each tap flips isCollapsed
            // on the binding.
            binding.extendableView.click(action = {
                binding.isCollapsed = !binding.isCollapsed
            })
        }

    private fun setContentBackground(@ColorInt color: Int) {
        binding.contentView.setBackgroundColor(color)
    }

    private fun setNoticeBackground(@ColorInt color: Int) {
        binding.root.setBackgroundColor(color)
    }

    private fun setContentSpacing(spacing: Int) {
        binding.contentSpacing = spacing
    }

    private fun setNoticeTitle(title: String) {
        binding.noticeTitle = title
    }

    private fun setNoticeContents(contents: Array<String>) {
        binding.noticeContents = contents
    }

    companion object {
        /**
         * Fallback for the outer background when attribute 3 is absent.
         */
        val DEFAULT_BACKGROUND_COLOR = Color.parseColor("#161616")
    }

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.view_notice, this, true)

        val a = context.obtainStyledAttributes(attrs, AttrStyleables.NoticeView)
        // recycle sits in finally so the typed array is released even when a lookup throws.
        try {
            setNoticeBackground(a.getColor(
                3,
                DEFAULT_BACKGROUND_COLOR
            ))
            setNoticeTitle(a.getString(5) ?: "")
            // Without attribute 4 the id is 0 and getStringArray throws
            // Resources.NotFoundException, so a notice array is required.
            val notices = a.getResourceId(4, 0)
            setNoticeContents(context.resources.getStringArray(notices))
            // Content background defaults to transparent and spacing to 0 pixels.
            setContentBackground(
                a.getColor(
                    0,
                    Color.TRANSPARENT
                )
            )
            setContentSpacing(
                a.getDimensionPixelSize(
                    1,
                    0
                )
            )
            extendable = a.getBoolean(2, false)
            showBottomLine = a.getBoolean(6, false)
        } finally {
            a.recycle()
        }
    }
}
