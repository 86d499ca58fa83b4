package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * progressView and volumeView are nested bindings, not views. Reach their views through those
 * bindings.
 */
public abstract class AlertBindingBase extends ViewDataBinding {

    // Variables
    public String title;
    public Boolean visible;
    public Boolean enabled;

    // Target views
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatTextView timeView;

    // Included layout bindings
    public final ToggleLayoutBinding progressView;
    public final AlertLinkBinding volumeView;

    public final View dividerView;

    public AlertBindingBase(Object component, View view,
                            AppCompatImageButton playButton,
                            AppCompatImageButton nextButton,
                            ToggleLayoutBinding progressView,
                            AlertLinkBinding volumeView,
                            View dividerView,
                            AppCompatTextView timeView) {
        // This passes 2 where the view-only bases pass 0. It is also the base that holds two
        // nested bindings.
        super(component, view, 2);

        // Initialize target views
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.progressView = progressView;
        this.volumeView = volumeView;
        this.dividerView = dividerView;
        this.timeView = timeView;
    }

    /**
     * Only title has an abstract setter. visible and enabled are plain fields.
     */
    abstract public void setTitle(String title);

    // The personal profile toolbar's names (its binding looks btnAlarm and btnSetting up by id, and
    // includes the link provider row and the violation banner).
    public AppCompatImageButton getBtnAlarm() {
        return playButton;
    }

    public AppCompatImageButton getBtnSetting() {
        return nextButton;
    }

    public AlertLinkBinding getIncludeLink() {
        return volumeView;
    }

    public ToggleLayoutBinding getIncludeBanner() {
        return progressView;
    }

    /** The header's own layout (the profile screen measures it to know where the toolbar collapses). */
    public final View headerLayout = getRoot();
}
