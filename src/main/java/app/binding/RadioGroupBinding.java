/*
 * A binding base for a screen with an image and a RadioGroup of three radio buttons. It only
 * stores the views, and its getters map them to the back button and to the ask, show and hide
 * choices the screen reads.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;

public abstract class RadioGroupBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView image;
    public final AppCompatRadioButton option1;
    public final AppCompatRadioButton option2;
    public final AppCompatRadioButton option3;
    public final RadioGroup radioGroup;

    public RadioGroupBinding(Object _bindingComponent, View _root
        , AppCompatImageView image
        , AppCompatRadioButton option1
        , AppCompatRadioButton option2
        , AppCompatRadioButton option3
        , RadioGroup radioGroup
    ) {
        // A local field count of 0 means nothing here is observed, so these views change only when
        // other code sets them.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.radioGroup = radioGroup;
    }

    // The views under the names the sensitive-content setting screen reads them by.

    public AppCompatImageView getBtnBack() {
        return image;
    }

    public AppCompatRadioButton getRadioAsk() {
        return option1;
    }

    public AppCompatRadioButton getRadioShow() {
        return option2;
    }

    public AppCompatRadioButton getRadioHide() {
        return option3;
    }
}
