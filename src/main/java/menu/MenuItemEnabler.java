package menu;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

/**
 * Observer that enables or disables a menu item from a Boolean value. A null value disables the
 * item. Both modes currently behave the same.
 */
public final class MenuItemEnabler implements Observer {
    public final int mode;
    public final MenuItem menuItem;

    public MenuItemEnabler(int mode, MenuItem menuItem) {
        this.mode = mode;
        this.menuItem = menuItem;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        boolean enabled = false;
        switch (this.mode) {
            case 0: {
                Boolean isEnabled = (Boolean) value;
                MenuItem menuItem = this.menuItem;
                if (isEnabled != null) {
                    enabled = isEnabled.booleanValue();
                }
                menuItem.setEnabled(enabled);
                return;
            }
            default: {
                Boolean isEnabled = (Boolean) value;
                MenuItem menuItem = this.menuItem;
                if (isEnabled != null) {
                    enabled = isEnabled.booleanValue();
                }
                menuItem.setEnabled(enabled);
                return;
            }
        }
    }
}
