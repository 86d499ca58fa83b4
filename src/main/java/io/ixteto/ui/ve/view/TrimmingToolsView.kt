/*
 * A horizontal toolbar whose segment, ratio, delete, rotate and speed controls each forward a tap
 * to a replaceable callback property. Two flags, set through setExistSelection and
 * setVisibleDelete, drive the enabled state of the bound tool views via refreshEnabled. The speed
 * label's text follows currentSpeed. Child views are found by id after inflation and wrapped by
 * hand in a ViewChatBlockedByMeBinding, and a missing child throws NullPointerException naming its
 * resource.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.setOnSingleClickListener as onClick
import io.ixteto.th.R
import app.binding.ViewChatBlockedByMeBinding
import androidx.viewbinding.ViewBindings

class TrimmingToolsView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    private var hasExistSelection: Boolean = false
    private var canDelete: Boolean = false

    private lateinit var binding: ViewChatBlockedByMeBinding

    init {
        // The children's layout weights are shared out of a total of 5.
        weightSum = 5f
        orientation = HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.view_ve_trimming_tools, this, true)
        val flSpeed: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(this, R.id.flSpeed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.flSpeed)
                )
        val tvDelete: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvDelete)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvDelete)
                )
        val tvRatio: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvRatio)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvRatio)
                )
        val tvRotate: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvRotate)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvRotate)
                )
        val tvSegment: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvSegment)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvSegment)
                )
        val tvSpeed: TextView =
            ViewBindings.findChildViewById<TextView>(this, R.id.tvSpeed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvSpeed)
                )
        val tvTitleSpeed: TextView =
            ViewBindings.findChildViewById<TextView>(this, R.id.tvTitleSpeed)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.tvTitleSpeed)
                )
        binding = ViewChatBlockedByMeBinding(
            this,
            flSpeed,
            tvDelete,
            tvRatio,
            tvRotate,
            tvSegment,
            tvSpeed,
            tvTitleSpeed
        )

        // Each lambda reads its callback property when tapped, so callbacks assigned after
        // construction take effect. The properties are initialized after this init block, so these
        // lambdas must not run inside it.
        tvSegment.onClick { onSegmentClick() }

        tvRatio.onClick { onRatioClick() }

        tvDelete.onClick { onDeleteClick() }

        tvRotate.onClick { onRotateClick() }

        flSpeed.onClick { onSpeedClick() }
    }

    /**
     * Both flags are applied together on every call: the selection flag gates two views, the
     * delete flag gates one, and the speed text and title are always enabled. Nothing calls this
     * during init, so enabled states come from the layout until a setter runs.
     */
    fun refreshEnabled() {
        binding.selectionToolView.isEnabled = hasExistSelection
        binding.deleteView.isEnabled = canDelete
        binding.secondSelectionToolView.isEnabled = hasExistSelection
        binding.speedText.isEnabled = true
        binding.speedTitle.isEnabled = true
    }

    fun setExistSelection(value: Boolean) {
        hasExistSelection = value
        refreshEnabled()
    }

    /**
     * Example: setVisibleDelete(true) with no selection enables the delete view and leaves the two
     * selection-gated views disabled.
     */
    fun setVisibleDelete(value: Boolean) {
        canDelete = value
        refreshEnabled()
    }

    var onSegmentClick: () -> Unit = {}
    var onRatioClick: () -> Unit = {}
    var onDeleteClick: () -> Unit = {}
    var onRotateClick: () -> Unit = {}
    var onSpeedClick: () -> Unit = {}

    var currentSpeed: Float = 1f
        set(value) {
            field = value
            // Any value other than 0.5, 1 or 2 shows "3x", so 1.5f also gives "3x". The initial 1f
            // skips the setter, so the label keeps its layout text until the first assignment.
            val speedS = when (value) {
                0.5f -> "0.5x"
                1.0f -> "1x"
                2.0f -> "2x"
                else -> {
                    "3x"
                }
            }
            binding.speedText.text = speedS
        }
}
