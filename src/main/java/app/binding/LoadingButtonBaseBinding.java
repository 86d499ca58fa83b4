/*
 * Abstract binding base for a submit button with an overlay, an icon, a progress bar, three texts
 * and two dividers. It is driven by one boxed isLoading flag that subclasses bind through
 * setLoading, and it declares no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoadingButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final View overlayView;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final MaterialTextView messageText;
    public final View dividerTop;
    public final View dividerBottom;
    public Boolean isLoading;

    public LoadingButtonBaseBinding(Object component, View parent, MaterialButton submitButton, View overlayView, AppCompatImageView iconView, ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView subtitleText, MaterialTextView messageText, View dividerTop, View dividerBottom) {
        super(component, parent, 0);
        this.submitButton = submitButton;
        this.overlayView = overlayView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setLoading(final Boolean loading);

    /**
     * A second name for the same state: it forwards the value unchanged to setLoading, so true,
     * false and null behave exactly as they do there, and this method keeps no value of its own.
     */
    public void setShowCelebInfo(final Boolean showCelebInfo) {
        setLoading(showCelebInfo);
    }
}
