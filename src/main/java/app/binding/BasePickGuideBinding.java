/*
 * A binding base for a guide layout with a button, a title and an included StepsBinding that is
 * reachable as either includedAction or steps_steps.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class BasePickGuideBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton actionButton;
    public final StepsBinding includedAction;
    /** The includedAction view under the name its bindings read. */
    public final StepsBinding steps_steps;
    public final AppCompatTextView titleLabel;

    public BasePickGuideBinding(Object obj, View view, MaterialButton materialButton, StepsBinding stepsBinding, AppCompatTextView appCompatTextView) {
        // Passes 1 as the local field count, which reserves one observable slot, unlike the
        // sibling bases that pass 0.
        super(obj, view, 1);
        this.actionButton = materialButton;
        this.includedAction = stepsBinding;
        this.steps_steps = this.includedAction;
        this.titleLabel = appCompatTextView;
    }
}
