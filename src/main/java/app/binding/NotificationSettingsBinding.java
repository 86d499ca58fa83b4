/*
 * Binds a settings screen of four switches to checked values held in the base class.
 * executeBindings clears the dirty flags and sets each switch whose mask intersects them. A full
 * invalidate sets bit 16, which lies in every mask, so all four switches are set at once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class NotificationSettingsBinding extends BaseSwitchSettingsBinding {

    /**
     * Maps views that have ids but no expressions to slots 5 to 8, so mapBindings can hand them
     * back.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolBar, 5);
        VIEW_ID_MAP.put(R.id.btnBack, 6);
        VIEW_ID_MAP.put(R.id.tvNotificationPushContent, 7);
        VIEW_ID_MAP.put(R.id.tvMarketingPushContent, 8);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each mask pairs 16 with one bit: 1 for location, 2 for dark mode, 8 for private and,
        // below, 4 for notifications.
        long flags0 = dirty & 17;
        long flags1 = dirty & 18;
        long flags2 = dirty & 24;

        if ((dirty & 20) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, this.isNotificationsOn);
        }
        if (flags1 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, this.isDarkModeOn);
        }
        if (flags2 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.privateSwitch, this.isPrivateOn);
        }
        if (flags0 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.locationSwitch, this.isLocationOn);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    public NotificationSettingsBinding(View root) {
        // Nine slots: 0 root, 1 to 4 the switches, 5 toolbar, 6 back button, 7 and 8 the two text
        // views.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_ID_MAP));
    }

    private NotificationSettingsBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[6], (SwitchCompat) bindings[4],
                (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (SwitchCompat) bindings[1]);
        Toolbar toolBar_ = (Toolbar) bindings[5];
        AppCompatTextView tvMarketingPushContent_ = (AppCompatTextView) bindings[8];
        AppCompatTextView tvNotificationPushContent_ = (AppCompatTextView) bindings[7];
        LinearLayoutCompat root_ = (LinearLayoutCompat) bindings[0];
        root_.setTag(null);
        // Clears the mapping tags on the four bound switches.
        this.notificationSwitch.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.privateSwitch.setTag(null);
        this.locationSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variables are stored here.
        return true;
    }
}
