package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Label, value and action texts for a stat row.
 */
public abstract class StatLabelBinding extends ViewDataBinding {

    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView actionText;
    /**
     * Boxed Boolean: null is a state the layout may handle separately from false.
     */
    public Boolean selected;

    public StatLabelBinding(
            Object object,
            View view,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView actionText
    ) {
        // No observable fields, so a change to selected shows only after a setter or a rebind.
        super(object, view, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    // The other profile's options sheet names its rows: block (the label that shows while the
    // profile is not blocked), report and share.
    public AppCompatTextView getTvBlock() {
        return labelText;
    }

    public AppCompatTextView getTvReport() {
        return valueText;
    }

    public AppCompatTextView getTvShare() {
        return actionText;
    }
}
