/*
 * A row of playback-speed options plus a back button, built like the ratio panel: children are
 * found by id and wrapped by hand in a TrimmingRatioBinding, and a missing one throws
 * NullPointerException naming its resource. Tapping an option calls setSpeed, which assigns
 * currentSpeed only when it differs. The setter marks the matching option selected, and
 * onSpeedChanged then fires.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.setOnSingleClickListener as click
import io.ixteto.th.R
import app.binding.TrimmingRatioBinding
import androidx.viewbinding.ViewBindings

class TrimmingSpeedView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    private lateinit var binding: TrimmingRatioBinding

    private fun setSpeed(s: Float) {
        // The comparison is on exact floats: tapping 2x while at 2f does nothing, and tapping 3x
        // from 2f stores 3f and reports it.
        if (currentSpeed != s) {
            currentSpeed = s
            onSpeedChanged(currentSpeed)
        }
    }

    /**
     * The initializer sets the backing field without running the setter, so no option is marked
     * selected until the first assignment.
     */
    var currentSpeed: Float = 1f
        set(value) {
            field = value
            // Only exactly 0.5, 1, 2 or 3 selects an option; any other value, such as 1.5, leaves
            // all four unselected.
            binding.fourthOption.isSelected = value == 0.5f
            binding.firstOption.isSelected = field == 1.0f
            binding.secondOption.isSelected = field == 2.0f
            binding.thirdOption.isSelected = field == 3.0f
        }

    var onSpeedChanged: (Float) -> Unit = {}
    var onClose: () -> Unit = {}

    init {
        orientation = HORIZONTAL

        // Inflating with attachToRoot set to true makes the layout's children children of this
        // view, so findChildViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.view_ve_trimming_speed, this, true)

        val btnBack: AppCompatImageButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(this, R.id.btnBack)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.btnBack)
                )
        val tv1Speed: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv1Speed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tv1Speed)
                )
        val tv2Speed: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv2Speed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tv2Speed)
                )
        val tv3Speed: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv3Speed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tv3Speed)
                )
        val tvHalfSpeed: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvHalfSpeed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvHalfSpeed)
                )
        binding = TrimmingRatioBinding(
            this,
            btnBack,
            tv1Speed,
            tv2Speed,
            tv3Speed,
            tvHalfSpeed,
            1
        )

        this.click { }

        btnBack.click { onClose() }

        tvHalfSpeed.click { setSpeed(0.5f) }

        tv1Speed.click { setSpeed(1f) }

        tv2Speed.click { setSpeed(2f) }

        tv3Speed.click { setSpeed(3f) }
    }


    companion object {
        /** Picks the speed [speed] on [view], as its option buttons do. */
        fun setSpeed(view: TrimmingSpeedView, speed: Float) = view.setSpeed(speed)
    }
}
