package app.binding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Holds the switch row's title, checked state and enabled state as plain fields that the generated
 * subclasses fill in.
 */
public abstract class SwitchBaseBinding extends q_2 {
    public String title;
    public Boolean isChecked;
    public Boolean isEnabled;

    public SwitchBaseBinding(int localFieldCount, View parent, Object component) {
        super(localFieldCount, parent, component);
    }

    public abstract void setEnabled(final Boolean enabled);

    public abstract void setTitle(final String title);
}
