/*
 * Abstract binding base for a RadioGroup with three AppCompatRadioButton options; it keeps the
 * four views as final fields and declares no bound variables or observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {
    public final RadioGroup optionGroup;
    public final AppCompatRadioButton option1Button;
    public final AppCompatRadioButton option2Button;
    public final AppCompatRadioButton option3Button;

    public RadioGroupBaseBinding(Object component, View parent, RadioGroup optionGroup, AppCompatRadioButton option1Button, AppCompatRadioButton option2Button, AppCompatRadioButton option3Button) {
        super(component, parent, 0);
        this.optionGroup = optionGroup;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
    }
}
