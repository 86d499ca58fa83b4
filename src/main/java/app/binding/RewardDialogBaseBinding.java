/*
 * Holds the views of a reward dialog layout, including two included bindings, as final fields for
 * subclasses to bind. The constructor only stores what it is given and reserves one observable
 * local field in ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.util.customview.rolling.RollingView;
import io.ixteto.util.widget.AttendanceProgressView;
import io.ixteto.util.widget.VideoAnimationView;

public abstract class RewardDialogBaseBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final VideoAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat container;
    public final AttendanceProgressView progressView;
    public final ShimmerSourceHolder includedToolbar;
    public final MaterialTextView titleText;
    public final RollingView rollingView;
    public final MaterialTextView subtitleText;
    public final ToolbarTitleBinding includedInfo;

    public RewardDialogBaseBinding(Object bindingComponent, View root, MaterialButton confirmButton, VideoAnimationView animationView, ConstraintLayout rootLayout, LinearLayoutCompat container, AttendanceProgressView progressView, ShimmerSourceHolder includedToolbar, MaterialTextView titleText, RollingView rollingView, MaterialTextView subtitleText, ToolbarTitleBinding includedInfo) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks; here it is one.
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.progressView = progressView;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
        this.rollingView = rollingView;
        this.subtitleText = subtitleText;
        // Every field is final and set only here, so subclasses cannot swap a view after
        // construction.
        this.includedInfo = includedInfo;
    }

    /** The content of the attendance screen that binds this layout. */
    public LinearLayoutCompat getLayoutContent() {
        return container;
    }
}
