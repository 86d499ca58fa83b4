/*
 * A row of aspect-ratio options plus a back button, inflated from a layout whose children are
 * looked up by id and wrapped in a binding by hand; a missing child throws NullPointerException
 * naming its resource. Tapping an option calls setRatio, which assigns currentRatio only when the
 * width or height differs. The setter then marks the matching option selected, and onRatioChanged
 * fires.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.setOnSingleClickListener as click
import io.ixteto.data.model.VideoRatio
import io.ixteto.th.R
import app.binding.TrimmingRatioBinding
import androidx.viewbinding.ViewBindings

class TrimmingRatioView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    private val defaultRatio: VideoRatio by lazy { VideoRatio(9, 16) }

    private lateinit var binding: TrimmingRatioBinding

    /**
     * Example: with 16:9 current, tapping 16:9 again changes nothing and fires no callback, while
     * tapping 4:5 selects that option and reports VideoRatio(4, 5).
     */
    private fun setRatio(w: Int, h: Int) {
        if (currentRatio.widthRatio != w || currentRatio.heightRatio != h) {
            currentRatio = VideoRatio(w, h)
            onRatioChanged(currentRatio)
        }
    }

    /**
     * The initial value goes straight to the backing field without running the setter, so no
     * binding is touched before init and no option is marked selected until the first assignment.
     */
    var currentRatio: VideoRatio = defaultRatio
        set(value) {
            // The default option is matched by VideoRatio equality and the others by comparing
            // width and height; a ratio that matches none leaves every option unselected.
            binding.fourthOption.isSelected = value == defaultRatio
            binding.firstOption.isSelected = value.widthRatio == 16 && value.heightRatio == 9
            binding.thirdOption.isSelected = value.widthRatio == 4 && value.heightRatio == 5
            binding.secondOption.isSelected = value.widthRatio == 4 && value.heightRatio == 3
            field = value
        }

    var onRatioChanged: (VideoRatio) -> Unit = {}
    var onClose: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ve_trimming_ratio, this, true)
        val btnBack: AppCompatImageButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(this, R.id.btnBack)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(
                    R.id.btnBack
                ))
        val tv16P9: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv16P9)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(
                    R.id.tv16P9
                ))
        val tv4P3: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv4P3)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(
                    R.id.tv4P3
                ))
        val tv4P5: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv4P5)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(
                    R.id.tv4P5
                ))
        val tvDefault: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvDefault)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(
                    R.id.tvDefault
                ))
        binding = TrimmingRatioBinding(
            this,
            btnBack,
            tv16P9,
            tv4P3,
            tv4P5,
            tvDefault,
            0
        )

        this.click { }

        btnBack.click { onClose() }

        tvDefault.click { setRatio(9, 16) }

        tv16P9.click { setRatio(16, 9) }

        tv4P5.click { setRatio(4, 5) }

        tv4P3.click { setRatio(4, 3) }
    }

    /** The close button's callback, under the name the panel's click handlers use. */
    val onCloseClick: () -> Unit get() = onClose

    companion object {
        /** Picks the ratio [w]:[h] on [view], as its option buttons do. */
        fun selectRatio(view: TrimmingRatioView, w: Int, h: Int) = view.setRatio(w, h)
    }
}
