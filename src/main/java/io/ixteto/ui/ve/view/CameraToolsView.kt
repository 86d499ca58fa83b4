package io.ixteto.ui.ve.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import io.ixteto.ui.customview.CustomShapeableImageView
import ui.viewhandlers.CameraToolsButtonAction
import ui.viewhandlers.CameraToolsClickListener

/**
 * The camera screen's column of tools: switch camera, flash, timer, speed, filter, beauty,
 * effects, duration, music and sound. Each is a labelled button; the timer and speed buttons
 * step through their values, and every button tells the screen through its listener.
 */
class CameraToolsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Seconds counted down before recording starts. */
    enum class TimerState(val delaySeconds: Int, val label: String) { OFF(0, "Off"), THREE(3, "3s"), TEN(10, "10s") }

    /** Recording speed. */
    enum class SpeedState(val speed: Float) { HALF(0.5f), NORMAL(1f), DOUBLE(2f), TRIPLE(3f) }

    /** Whether a sound is picked (ENABLE), can't be used (DISABLE) or neither (DEFAULT). */
    enum class SoundState { DEFAULT, ENABLE, DISABLE }

    var timerState: TimerState = TimerState.OFF
        set(value) {
            field = value
            timerButton.text = "Timer ${value.label}"
        }

    var speedState: SpeedState = SpeedState.NORMAL
        set(value) {
            field = value
            speedButton.text = "Speed ${value.speed}x"
        }

    var soundState: SoundState = SoundState.DEFAULT
        private set

    var isFlashOn: Boolean = false
        private set

    var onTimerChanged: (Int, String) -> Unit = { _, _ -> }
    var onSpeedChanged: (Float) -> Unit = {}
    var onSwitchCameraClick: () -> Unit = {}
    var onFlashClick: () -> Unit = {}
    var onFlashOn: () -> Unit = { isFlashOn = true }
    var onFlashOff: () -> Unit = { isFlashOn = false }
    var onSoundClick: () -> Unit = {}

    private var onSpeedClick: () -> Unit = {}
    private var onTimerClick: () -> Unit = {}
    private var onFilterClick: () -> Unit = {}
    private var onBeautyClick: () -> Unit = {}
    private var onDurationClick: () -> Unit = {}
    private var onMusicClick: () -> Unit = {}

    private val timerButton = tool("Timer Off") { CameraToolsClickListener(this, 0).onClick(it); onTimerClick() }
    private val speedButton = tool("Speed 1.0x") { CameraToolsClickListener(this, 1).onClick(it); onSpeedClick() }
    private val filterButton = tool("Filter") { onFilterClick() }
    private val beautyButton = tool("Beauty") { onBeautyClick() }
    private val effectsButton = tool("Effects") { effectClickListener() }
    private val soundButton = CustomShapeableImageView(context, null).also { view ->
        view.contentDescription = "Sound"
        view.setOnClickListener { SoundToggleAction(this).invoke(view) }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /** Adds the tools in their order, under the timer and speed buttons made above. */
    fun initTools() {
        removeAllViews()
        addView(tool("Flip") { CameraToolsButtonAction(this, 0).invoke(it) })
        addView(tool("Flash") { CameraToolsButtonAction(this, 1).invoke(it) })
        addView(timerButton)
        addView(speedButton)
        addView(filterButton)
        addView(beautyButton)
        addView(effectsButton)
        addView(tool("Duration") { onDurationClick() })
        addView(tool("Music") { onMusicClick() })
        addView(soundButton)
    }

    fun setOnSpeedClickListener(listener: () -> Unit) { onSpeedClick = listener }

    fun setOnTimerClickListener(listener: () -> Unit) { onTimerClick = listener }

    fun setOnFilterClickListener(listener: () -> Unit) { onFilterClick = listener }

    fun setOnBeautyClickListener(listener: () -> Unit) { onBeautyClick = listener }

    fun setOnDurationClickListener(listener: () -> Unit) { onDurationClick = listener }

    fun setOnMusicClickListener(listener: () -> Unit) { onMusicClick = listener }

    /** Marks the filter button while a filter is applied. */
    fun setEnabledFilter(enabled: Boolean) {
        filterButton.isSelected = enabled
    }

    /** Marks the beauty button while beauty is applied. */
    fun setEnabledBeauty(enabled: Boolean) {
        beautyButton.isSelected = enabled
    }

    /** Marks the effects button while an AR effect is applied. */
    fun setEnabledAR(enabled: Boolean) {
        effectsButton.isSelected = enabled
    }

    /** The chosen sound's picture on the sound button. */
    fun setSoundThumbnail(url: String) {
        Glide.with(this).load(url).into(soundButton)
    }

    fun setSoundState(state: SoundState) {
        soundState = state
        soundButton.isEnabled = state != SoundState.DISABLE
        soundButton.isSelected = state == SoundState.ENABLE
    }

    private fun tool(label: String, onClick: (androidx.appcompat.widget.AppCompatImageButton) -> Unit): AppCompatTextView {
        val button = androidx.appcompat.widget.AppCompatImageButton(context)
        return AppCompatTextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setPadding(16, 16, 16, 16)
            setOnClickListener { onClick(button) }
        }
    }

    companion object {
        /** The effects button's listener, which the camera screen sets once for its tools. */
        private var effectClickListener: () -> Unit = {}

        fun setOnEffectClickListener(listener: () -> Unit) {
            effectClickListener = listener
        }
    }
}
