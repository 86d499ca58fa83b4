package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Icon and switch for one setting. checked is primitive, so it cannot be null.
 */
public abstract class PrivacySettingsBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final SwitchCompat toggleSwitch;
    /** The toggleSwitch view under the name its bindings read. */
    public final SwitchCompat privacySwitch;

    public boolean checked;

    public PrivacySettingsBindingBase(Object _bindingComponent, View _root,
        AppCompatImageView iconView, SwitchCompat toggleSwitch) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.privacySwitch = this.toggleSwitch;
    }

    public abstract void setChecked(boolean checked);

    /** The back button, under the name the privacy screen reads it by. */
    public AppCompatImageView getBtnBack() {
        return iconView;
    }
}
