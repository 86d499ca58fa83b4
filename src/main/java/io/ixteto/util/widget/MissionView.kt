/*
 * Renders a mission card whose body depends on mission type: types 1 and 3 show a seven-step
 * attendance layout, types 2 and 4 a viewing-time progress layout, and 3 and 4 are celeb variants
 * that load default data at once. Setting missionType inflates the body into contentContainer and
 * keeps its binding in contentBinding, which setMissionData then casts and fills, so the type must
 * be set before data is passed and the data class must match it. Title, description and action
 * text go straight into the outer binding through their setters, and init reads all of them from
 * styled attributes.
 */
package io.ixteto.util.widget

import adapters.ViewBindingAdapters
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import progress.Mission1Data as CountMissionData
import progress.MissionBase as MissionData
import cv.MissionDataDefaults
import progress.MissionProgressData as TimeMissionData
import progress.AttendanceDay
import io.ixteto.th.R
import app.binding.MissionCardBase
import app.binding.StatusPanelBinding
import app.binding.MissionBinding as ViewMissionBinding
import android.view.View
import io.ixteto.th.R.styleable as AttrStyleables
import kotlin.math.min

class MissionView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, 0) {

    var bottomActionClick: (() -> Unit)? = null
        set(value) {
            field = value
            // A null action passes a null listener, and any other action is wrapped in a
            // View.OnClickListener.
            binding.bottomActionView.setOnClickListener(value?.let { action -> View.OnClickListener { action() } })
        }

    lateinit var contentBinding: ViewDataBinding

    var missionType: Int = 0
        set(value) {
            field = value
            val inflater = LayoutInflater.from(context)
            val isCelebMission = field == 3 || field == 4
            binding.isCelebMission = isCelebMission
            // Any type outside 1 to 4 throws here, before the container is cleared, so the
            // previous body stays on screen.
            contentBinding = when (field) {
                1, 3 -> DataBindingUtil.inflate<MissionCardBase>(
                    inflater,
                    R.layout.layout_mission_attendance,
                    this@MissionView,
                    false
                ).apply { this.isVisible = isCelebMission }
                2, 4 -> DataBindingUtil.inflate<StatusPanelBinding>(
                    inflater,
                    R.layout.layout_mission_viewing_time,
                    this@MissionView,
                    false
                ).apply {
                    isLoaded = isCelebMission
                }
                else -> {
                    throw IllegalArgumentException("Should define mission type")
                }
            }
            binding.contentContainer.removeAllViews()
            binding.contentContainer.addView(contentBinding.getRoot())
            // Only the celeb types get default data here; types 1 and 2 wait for setMissionData.
            when (value) {
                3 -> setMissionData(MissionDataDefaults.attendanceDefault)
                4 -> setMissionData(MissionDataDefaults.viewingDefault)
            }
        }
    var missionTitle: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }
    var missionDescription: String = ""
        set(value) {
            field = value
            ViewBindingAdapters.bindText(binding.textDescription, value)
        }
    /**
     * Plain flag read by setMissionData to pick the celeb description, and changing it does not
     * redraw data already shown.
     */
    var tobeCeleb: Boolean = false
    var actionText: String = ""
        set(value) {
            field = value
            binding.actionTextView.text = value
        }
    private val binding: ViewMissionBinding

    private val CountMissionData.steps get() = items
    private val CountMissionData.target get() = targetDays
    private val AttendanceDay.done get() = passed

    /**
     * Dispatches on the runtime class of the data: count data fills the attendance body, time data
     * fills the viewing-time body, and any other MissionData is ignored. Both branches throw
     * IllegalArgumentException when missionType expects the other layout, and both overwrite
     * missionDescription.
     */
    fun setMissionData(missionData: MissionData) {
        if (missionData is CountMissionData) {
            if (missionType != 1 && missionType != 3) {
                throw IllegalArgumentException("Data doesn't match with mission type")
            }
            with(contentBinding as MissionCardBase) {
                // The loop below reads missionData.steps by position for these seven views, so the
                // data must hold at least seven items.
                val steps = listOf(
                    step1,
                    step2, step3, step4, step5, step6, step7
                )
                val total = missionData.steps.count { it.done }
                val target = missionData.target
                // Reads tobeCeleb, which init sets before missionType loads default data.
                missionDescription = if (tobeCeleb) {
                    context.getString(R.string.to_be_celeb_mission_1_title)
                } else {
                    context.getString(R.string.benefits_mission_1_title).format(target)
                }
                // With target 5, a total of 0 picks not yet, 3 picks half done and 5 picks done. A
                // target of 1 or less leaves the middle range empty.
                textTooltip.setText(
                    when (total) {
                        0 -> R.string.benefits_mission_1_speech_bubble_not_yet
                        in 1 until target -> R.string.benefits_mission_1_speech_bubble_half_done
                        else -> R.string.benefits_mission_1_speech_bubble_done
                    }
                )
                binding.actionButton.apply {
                    setTextColor(
                        if (total > 0) {
                            context.getColor(R.color.primary_purple_color)
                        } else {
                            context.getColor(R.color.mission_no_progress_color)
                        }
                    )
                    text = context.getString(R.string.benefits_mission_1_day).format(total)
                }
                steps.forEachIndexed { index, stepBinding ->
                    val done = missionData.steps[index].done
                    stepBinding.isEnabled = done
                }
                // Tooltip and horn show only for type 1, so the celeb type 3 hides them.
                textTooltip.isVisible = missionType == 1
                viewHorn.isVisible = missionType == 1
            }
        } else if (missionData is TimeMissionData) {
            if (missionType != 2 && missionType != 4) {
                throw IllegalArgumentException("Data doesn't match with mission type")
            }
            with(contentBinding as StatusPanelBinding) {
                val elapsed = missionData.elapsedMillis
                if (elapsed > 0) {
                    // Splits elapsed milliseconds into clock parts, with hours wrapping at 24;
                    // 3,725,000 ms gives hour 1, min 2 and sec 5 and uses the full format.
                    val sec = elapsed / 1000 % 60
                    val min = elapsed / 60 / 1000 % 60
                    val hour = elapsed / 60 / 60 / 1000 % 24
                    binding.actionButton.apply {
                        text = if (hour > 0) {
                            context.getString(R.string.benefits_mission_2_time_full)
                                .format(hour, min, sec)
                        } else {
                            context.getString(R.string.benefits_mission_2_time_short)
                                .format(min, sec)
                        }
                        setTextColor(context.getColor(R.color.primary_purple_color))
                    }
                } else {
                    // Zero or negative elapsed time formats zero minutes and seconds in the
                    // no-progress colour.
                    binding.actionButton.apply {
                        text =
                            context.getString(R.string.benefits_mission_2_time_short).format(0, 0)
                        setTextColor(context.getColor(R.color.mission_no_progress_color))
                    }
                }
                val totalMinutes = missionData.totalMillis / 60 / 1000
                missionDescription = if (tobeCeleb) {
                    context.getString(R.string.to_be_celeb_mission_2_title)
                } else {
                    context.getString(R.string.benefits_mission_2_title).format(totalMinutes)
                }
                titleText.text = context.getString(R.string.format_minutes).format(totalMinutes)
                // Percent of the total, capped at 100; 900,000 of 1,800,000 ms gives 50. A
                // positive elapsed over a zero total is Infinity, which toInt turns into
                // Int.MAX_VALUE and the cap into 100, while zero over zero is NaN and gives 0.
                val totalSegments = min(
                    100, (elapsed.toFloat() / missionData.totalMillis * 100).toInt()
                )
                progressBar.progress = 0
                // Bands are 0 for not yet, 1 to 50 for little done, 51 to 99 for half done and 100
                // for done with the total minutes filled in, so the 50 above counts as little
                // done.
                subtitleText.text = when {
                    totalSegments == 0 -> context.getString(R.string.benefits_mission_2_speech_bubble_not_yet)
                    totalSegments <= 50 -> context.getString(R.string.benefits_mission_2_speech_bubble_little_done)
                    totalSegments <= 99 -> context.getString(R.string.benefits_mission_2_speech_bubble_half_done)
                    else -> context.getString(R.string.benefits_mission_2_speech_bubble_done)
                        .format(totalMinutes)
                }
                // Posted so the 1.5 s animation starts after layout; progress was reset to 0
                // directly above, so the animation fills from empty.
                progressBar.post {
                    ObjectAnimator.ofInt(progressBar, "progress", totalSegments)
                        .apply {
                            duration = 1500
                        }.start()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MISSION_TYPE = 0
    }

    /**
     * The outer layout is inflated first because every setter below writes through binding.
     */
    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.view_mission, this, true)

        val a = context.obtainStyledAttributes(attrs, AttrStyleables.MissionView)
        try {
            // Without attribute 3 the type falls back to DEFAULT_MISSION_TYPE, 0, which the
            // missionType setter rejects, so a layout must give 1 to 4.
            val type = a.getInteger(3, DEFAULT_MISSION_TYPE)
            // tobeCeleb is read before type is set.
            tobeCeleb = a.getBoolean(4, false)
            missionType = type
            // These run after missionType, so a description attribute, when present, replaces the
            // one celeb default data wrote, and when absent that one stays.
            missionTitle = a.getString(2) ?: ""
            a.getString(1)?.let { missionDescription = it }
            actionText = a.getString(0) ?: ""
        } finally {
            a.recycle()
        }

    }
}
