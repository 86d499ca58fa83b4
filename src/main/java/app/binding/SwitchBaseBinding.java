/*
 * Abstract binding base for a titled switch with boxed checked and enabled state; isEnabled
 * returns null until a subclass sets the field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchBaseBinding extends ViewDataBinding {
    public String title;
    public Boolean isChecked;
    protected Boolean isEnabled;

    /**
     * The arguments arrive in reverse order and are passed on as component, parent,
     * localFieldCount.
     */
    public SwitchBaseBinding(int localFieldCount, View parent, Object component) {
        super(component, parent, localFieldCount);
    }

    public abstract void setEnabled(final Boolean enabled);

    public abstract void setTitle(final String title);

    public Boolean isEnabled() {
        return isEnabled;
    }
}
