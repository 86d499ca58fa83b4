/*
 * Abstract data-binding base that keeps a radio button and its label view for a subclass. It
 * declares no observable local fields (the 0 passed up) and exposes a static DEFAULT_VALUE fixed
 * at zero.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class GenderBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatRadioButton radioButton;

    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public GenderBaseBinding(Object bindingComponent, View root,
                             AppCompatRadioButton radioButton,
                             TextView labelView) {
        super(bindingComponent, root, 0);
        this.radioButton = radioButton;
        this.labelView = labelView;
    }

}
