/*
 * Binds a sound, a playing flag and a playback position onto a sound list row. The row has a
 * thumbnail, a duration slider, artist and title texts, a use-count label, a play button and a
 * position label. Each setter records a dirty bit, notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits and redraws only the groups they select. Bit 1 is the
 * position, bit 2 is playing, bit 4 is the sound, and bit 8 (from invalidateAll) forces all of
 * them.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import adapters.ViewBindingAdapters
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import io.ixteto.th.R.id as ViewId
import io.ixteto.ui.customview.CustomShapeableImageView
import androidx.appcompat.content.res.AppCompatResources
import adapters.ViewBindingAdapters as TextBindingAdapters
import io.ixteto.th.BR

/**
 * Slots from the mapped array: 5 is the play button, 8 the use button, 1 the thumbnail, 7 the
 * slider, and 3, 6, 2 and 4 are the four text views.
 */
class SoundItemBinding2 private constructor(
    view: View,
    bindings: Array<Any?>,
) : SoundItemBinding(
    null,
    view,
    bindings[5] as AppCompatImageButton,
    bindings[8] as MaterialButton,
    bindings[1] as CustomShapeableImageView,
    bindings[7] as Slider,
    bindings[3] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[4] as AppCompatTextView
) {

    var _dirtyFlags: Long
    /**
     * These getters rename inherited views. The names here decide which sound field each view
     * shows.
     */
    private val thumbnail get() = coverImage
    private val artistText get() = titleView
    private val progressText get() = subtitleView
    private val titleText get() = durationView
    private val countText get() = timeView

    /**
     * A position set through this entry point takes the same path as a progress update.
     */
    override fun setPosition(position: Int) = setProgress(position)

    override fun setSound(sound: Sound?) {
        mSound = sound
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 4L
        }
        notifyPropertyChanged(BR.sound)
        requestRebind()
    }

    /**
     * Returns true for the playing, progress and sound ids and false otherwise. The progress cast
     * to non-null Int throws on null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.loading134 == variableId) {
            setPlaying(variable as Boolean?)
        } else if (BR.progress206 == variableId) {
            setProgress(variable as Int)
        } else if (BR.sound == variableId) {
            setSound(variable as Sound?)
        } else {
            return false
        }
        return true
    }

    init {
        this.playButton.tag = null
        this.thumbnail.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.progressSlider.tag = null
        this.artistText.tag = null
        this.progressText.tag = null
        this.titleText.tag = null
        this.countText.tag = null
        view.setTag(ViewId.dataBinding, this)
        // invalidateAll replaces this with 8, so the first pass draws every group.
        _dirtyFlags = -1
        invalidateAll()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            _dirtyFlags.also {
                _dirtyFlags = 0
            }
        }
        val progress = mPosition
        val isPlaying = mIsPlaying
        val item: Sound? = mSound
        // The masks are 9 = position or full, 0xa = playing or full, and 0xc = sound or full.
        val isProgressDirty = (dirtyFlags and 9L) != 0L
        val isPlayingDirty = (dirtyFlags and 0xaL) != 0L
        val isPlaying_ = if (isPlayingDirty) ViewDataBinding.safeUnbox(isPlaying) else false
        val drawableSound: Drawable?
        val itemIsDirty = (dirtyFlags and 0xcL) != 0L
        var thumbUrl: String? = null
        var artist: String? = null
        var title: String? = null
        var type: String? = null
        var progressMax = 0
        var useCount = 0
        if (itemIsDirty) {
            progressMax = 0
            if (item != null) {
                progressMax = item.runningTime
                title = item.title
                artist = item.artist
                type = item.type
                thumbUrl = item.thumbnailUrl
                useCount = item.useCount
            }
            // The slider maximum is runningTime times 1000 plus one. For example, 30 gives 30001,
            // and a null sound gives 1.
            progressMax = progressMax * 1000 + 1
            val root = this.thumbnail
            drawableSound = AppCompatResources.getDrawable(
                root.context,
                R.drawable.ic_sound_placeholder
            )
        } else {
            // These values are unused, because every write that would read them is gated by the
            // same mask.
            useCount = 0
            drawableSound = null
            progressMax = 0
        }
        if (isPlayingDirty) {
            ViewBindingAdapters.applyPlaying(this.playButton, isPlaying_)
        }
        if (itemIsDirty) {
            val root = this.thumbnail

            // The placeholder is also the error image, so a null or failing URL shows the
            // placeholder.
            if (thumbUrl != null || drawableSound != null) {
                Glide.with(root.context).load(thumbUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(drawableSound)
                    .error(drawableSound)
                    .into(root)
            }
            this.progressSlider.valueTo = progressMax.toFloat()
            TextViewBindingAdapter.setText(this.artistText, artist)
            val root2 = this.titleText
            // The title text changes only when both title and type are present. Otherwise it keeps
            // whatever it showed before. Any type other than "OFFICIAL" shows the original-sound
            // string in place of the title.
            if (title != null && type != null) {
                root2.text = if (type != "OFFICIAL") root2.context.getString(R.string.original_sound) else title
            }
            val root3 = this.countText
            // For example, 2,345,678 formats 2.345678 as "2.35", which gives "2.35 million".
            val countLabel: String = if (useCount > 1000000) {
                val formatted = String.format("%.2f", useCount / 1E06)
                // The last two characters of the formatted value decide how much of it is kept
                val secondLast = formatted[formatted.length - 2]
                if (formatted[formatted.length - 1] != '\u0000' && secondLast != '\u0000') {
                    formatted + " million"
                } else if (secondLast != '\u0000') {
                    formatted.take(formatted.length - 1) + " million"
                } else {
                    formatted.take(formatted.length - 2) + " million"
                }
            } else if (useCount > 5000) {
                "5000+"
            } else if (useCount > 1000) {
                "1000+"
            } else if (useCount > 500) {
                "500+"
            } else if (useCount < 100) {
                root3.context.getString(R.string.hashtag_count_less_than_100)
            } else {
                useCount.toString()
            }
            root3.text = countLabel
        }
        if (isProgressDirty) {
            // The position label is redrawn only when the position changes or on a full refresh.
            TextBindingAdapters.setPositionText(this.progressText, progress)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { _dirtyFlags != 0L }

    /**
     * Bit 8 is included in all three masks in executeBindings.
     */
    override fun invalidateAll(): Unit = synchronized(this) {
        _dirtyFlags = 8L
    }.also {
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setPlaying(newValue: Boolean?) {
        mIsPlaying = newValue
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 2L
        }
        notifyPropertyChanged(134)
        requestRebind()
    }

    override fun setProgress(newValue: Int) {
        mPosition = newValue
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        notifyPropertyChanged(206)
        requestRebind()
    }

    companion object {
        /**
         * Only the use button is mapped by id; it takes slot 8.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(ViewId.btnUse, 8)
        }
    }
}
