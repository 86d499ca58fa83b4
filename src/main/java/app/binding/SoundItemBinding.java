/*
 * Abstract data binding for a sound row. It holds eight view references that a subclass passes in,
 * plus the state fields the subclass fills: the sound, the playing flag and a position. The
 * getters return those fields and views under the names callers use, such as getBtnPlayPause for
 * the play button.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import io.ixteto.core.data.model.Sound;
import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class SoundItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view is final and set once by the constructor, so each getter below always returns the
     * same instance.
     */
    public final AppCompatImageButton playButton;

    public final MaterialButton actionButton;

    public final CustomShapeableImageView coverImage;

    public final Slider progressSlider;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView durationView;

    public final AppCompatTextView timeView;

    public Sound mSound;

    public Boolean mIsPlaying;

    /**
     * getProgress returns this value; the class keeps no separate progress field.
     */
    public int mPosition;

    public SoundItemBinding(Object _bindingComponent, View _root, AppCompatImageButton playButton, MaterialButton actionButton, CustomShapeableImageView coverImage, Slider progressSlider, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView durationView, AppCompatTextView timeView) {
        // Passes zero as the number of observable fields the library tracks for this layout.
        super(_bindingComponent, _root, 0);
        this.playButton = playButton;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.progressSlider = progressSlider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.timeView = timeView;
    }

    public abstract void setPosition(int position);
    public abstract void setPlaying(Boolean playing);

    public abstract void setSound(Sound sound);

    public abstract void setProgress(int progress);

    /**
     * Returns null while no playing value has been stored.
     */
    public Boolean getPlaying() {
        return mIsPlaying;
    }

    public int getProgress() {
        return mPosition;
    }

    public AppCompatImageButton getBtnPlayPause() {
        return playButton;
    }

    public MaterialButton getBtnUse() {
        return actionButton;
    }

    public Slider getSlider() {
        return progressSlider;
    }
}
