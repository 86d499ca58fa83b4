/*
 * Binds a profile alert screen that includes a toggle layout and an alert-link layout, whose
 * bindings are children of this one. Setters and field-change callbacks set bits in dirtyFlags.
 * executeBindings applies the changed title, line visibility, toggle state and footer visibility,
 * then flushes both child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * pass through to the children, so the included layouts stay in step. Only the title can be set
 * through setVariable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class ProfileAlertBinding extends AlertBindingBase {
    // The base's views under the names this binding reads them by.
    public final View lineView;
    public final AppCompatTextView titleText;
    public final ToggleLayoutBinding toggleLayout;
    public final AlertLinkBinding alertLink;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean lineVisible;
    public Boolean toggleChecked;

    /**
     * Nine view slots; the static block records that slot 1 holds two included layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray idToIndex;
    public final View footerView;
    /**
     * Bits: 1 and 2 for observed fields 0 and 1, 4 line visibility, 8 link provider, 16 title, 32
     * toggle state, 64 full rebind. Bits 128 and 256 record, in the local copy only, which branch
     * of the footer condition was taken.
     */
    public long dirtyFlags;

    static {
        String[] names = { "layout_alert_link_provider",
                "layout_personal_profile_violation_warning" };
        int[] indices = { 5, 6 };
        int[] layouts = { R.layout.layout_alert_link_provider,
                R.layout.layout_personal_profile_violation_warning };
        // Index 1 is the parent slot. Names, indices and layouts match by position, so slot 5 gets
        // the link-provider include and slot 6 the violation-warning include.
        includes.setIncludes(1, names, indices, layouts);
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.btnAlarm, 7);
        idToIndex.put(R.id.btnSetting, 8);
    }

    public ProfileAlertBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, includes, idToIndex));
    }

    private ProfileAlertBinding(View root, Object[] views) {
        // Slots 7 and 8 are btnAlarm and btnSetting, slots 6 and 5 the two child bindings, and
        // slots 4 and 3 the views read as lineView and titleText.
        super(null, root, (AppCompatImageButton) views[7],
                (AppCompatImageButton) views[8],
                (ToggleLayoutBinding) views[6],
                (AlertLinkBinding) views[5],
                (View) views[4],
                (AppCompatTextView) views[3]);
        this.lineView = dividerView;
        this.titleText = timeView;
        this.toggleLayout = progressView;
        this.alertLink = volumeView;
        dirtyFlags = -1;
        ViewDataBinding containedBinding = this.toggleLayout;
        // Registers each child as contained in this binding; a child that mapBindings did not find
        // stays null and is skipped.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        containedBinding = this.alertLink;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        View untaggedTemp0 = (Toolbar) views[0];
        untaggedTemp0.setTag(null);
        View untaggedTemp1 = (LinearLayout) views[1];
        untaggedTemp1.setTag(null);
        // Slot 2 is kept as a field because executeBindings sets its visibility.
        this.footerView = (View) views[2];
        this.footerView.setTag(null);
        this.lineView.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isHostAlly = false;
        Boolean value = this.lineVisible;
        boolean enableToggle = false;
        String text = this.title;
        Boolean checked = this.toggleChecked;
        // 0x68 is bits 64, 32 and 8.
        long flagsUnrefAlly = flags & 0x68L;
        boolean stateEveryOther = false;
        if (flagsUnrefAlly != 0) {
            // safeUnbox of a null Boolean is false, so bit 128 is recorded and enableToggle keeps
            // its false default. After invalidateAll, flags is 64, 64 & 0x68 is non-zero, 128 is
            // set, 256 stays clear, and footerView receives setVisible with false.
            stateEveryOther = ViewDataBinding.safeUnbox((Boolean) null);
            if (flagsUnrefAlly != 0) {
                // record which branch of the conditional was taken
                if (stateEveryOther) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
        }
        // 80 is bits 64 and 16, for the title; 96 is bits 64 and 32, for the toggle.
        boolean enableRef = (flags & 80L) != 0L;
        long flags30 = flags & 96L;
        if ((flags & 256L) != 0) {
            isHostAlly = ViewDataBinding.safeUnbox(checked);
        }
        long rootComparedEnabled = flags & 104L;
        if (rootComparedEnabled != 0 && stateEveryOther) {
            enableToggle = isHostAlly;
        }
        if (flags30 != 0) {
            this.toggleLayout.setChecked(checked);
        }
        if ((flags & 72L) != 0L) {
            this.alertLink.updateLinkProvider();
        }
        if (rootComparedEnabled != 0) {
            ViewBindingAdapters.setVisible(this.footerView, enableToggle);
        }
        if ((flags & 68L) != 0L) {
            ViewBindingAdapters.setVisible(this.lineView, value);
        }
        if (enableRef) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        // Runs after every parent step, so the children bind with the values just handed to them.
        executeBindingsOn(this.alertLink);
        executeBindingsOn(this.toggleLayout);
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock; the children are asked outside it, and any child
            // with pending work makes the result true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.alertLink.hasPendingBindings()) {
            return true;
        }
        if (this.toggleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 64, then marks both children fully dirty so they rebind as
            // well.
            this.dirtyFlags = 64;
        }
        this.alertLink.invalidateAll();
        this.toggleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
        switch (localFieldId) {
            case 0:
                return onFieldZeroChanged(otherObj);
            case 1:
                // Only a change id of 0 marks field 1 dirty with bit 2. Any other id returns false
                // and requests no rebind.
                if (otherObj == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets both included layouts observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.alertLink.setLifecycleOwner(lifecycleOwner);
        this.toggleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setTitle(String it) {
        this.title = it;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    /**
     * Same rule for field 0: id 0 sets bit 1 and returns true, and any other id returns false.
     */
    public final boolean onFieldZeroChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than title187 returns false.
        if (BR.title187 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
