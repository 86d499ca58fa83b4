/*
 * Holds the views of an account settings layout as final fields set once in the constructor, and
 * leaves the data-binding work to a subclass that implements setAuthMethod. Two getters return the
 * avatarView image and the confirmButton under the names callers use, so callers and the fields
 * refer to the same two view objects.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AccountSettingsBaseBinding extends ViewDataBinding {
    public final TextView infoLabelOne;
    public final TextView infoLabelTwo;
    public final TextView infoLabelThree;
    public final TextView infoLabelFour;
    public final TextView infoLabelFive;
    public final TextView infoLabelSix;
    public final TextView infoLabelSeven;
    public final TextView infoLabelEight;
    public final AppCompatImageView avatarView;
    public final Button confirmButton;
    public final TextView footerLabel;
    public String mNameText;

    public AccountSettingsBaseBinding(Object component, View view, AppCompatImageView avatarView, Button confirmButton, TextView infoOne, TextView infoTwo, TextView infoThree, TextView infoFour, TextView infoFive, TextView infoSix, TextView infoSeven, TextView infoEight, TextView footerLabel) {
        // The third argument 0 tells ViewDataBinding that this layout observes no local fields, so
        // no onFieldChange callbacks are expected at this level.
        super(component, view, 0);
        this.avatarView = avatarView;
        this.confirmButton = confirmButton;
        this.infoLabelOne = infoOne;
        this.infoLabelTwo = infoTwo;
        this.infoLabelThree = infoThree;
        this.infoLabelFour = infoFour;
        this.infoLabelFive = infoFive;
        this.infoLabelSix = infoSix;
        this.infoLabelSeven = infoSeven;
        this.infoLabelEight = infoEight;
        this.footerLabel = footerLabel;
    }

    public AppCompatImageView getBtnBack() {
        return avatarView;
    }

    public Button getBtnMyWallet() {
        return confirmButton;
    }

    public abstract void setAuthMethod(String authMethod);
}
