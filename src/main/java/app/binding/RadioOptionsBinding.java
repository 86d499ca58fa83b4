/*
 * Binds a confirm button and a radio group of two options, and exposes them through getters under
 * other names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final RadioGroup optionGroup;

    public final AppCompatRadioButton firstOption;

    public final AppCompatRadioButton secondOption;

    public RadioOptionsBinding(
            Object object,
            View view,
            Button confirmButton,
            RadioGroup optionGroup,
            AppCompatRadioButton firstOption,
            AppCompatRadioButton secondOption
    ) {
        // No observable local fields are registered; the constructor only stores the four views.
        super(object, view, 0);
        this.confirmButton = confirmButton;
        this.optionGroup = optionGroup;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    /**
     * Returns confirmButton for callers that read it under this name.
     */
    public Button getBtnConfirm() {
        return confirmButton;
    }

    // The options in the generated order (by id: rdFemale, rdMale).
    public AppCompatRadioButton getMaleButton() {
        // Returns secondOption, while getFemaleButton below returns firstOption, so swapping the
        // constructor arguments swaps which button each getter gives.
        return secondOption;
    }

    public AppCompatRadioButton getFemaleButton() {
        return firstOption;
    }
}
