/*
 * Binds a mission card that contains seven included attendance-item bindings, one per weekday, and
 * drives their enabled state and titles. A single checked value colours the card and enables or
 * disables every day item. The day titles come from string resources and are set only on a full
 * invalidation. The parent owns the children: its constructor registers them as contained
 * bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan
 * out to all seven, so the card and its days rebind as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class MissionCardBinding extends MissionCardBase {

    /**
     * Twelve binding slots; the static block below fills in the included day layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public MissionCardBinding(View root) {
        // mapBindings walks the inflated tree and returns the card in slot 1, the day bindings in
        // slots 3 to 9, and the textTooltip and viewHorn views in 10 and 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private MissionCardBinding(View root, Object[] views) {
        super(null, root, (MaterialCardView) views[1], (SwitchBaseBinding) views[7], (SwitchBaseBinding) views[3],
                (SwitchBaseBinding) views[8], (SwitchBaseBinding) views[9], (MaterialTextView) views[10],
                (SwitchBaseBinding) views[6], (SwitchBaseBinding) views[4], (View) views[11],
                (SwitchBaseBinding) views[5]);
        this.cardView.setTag(null);
        // Each non-null day binding is registered as a contained binding of this card, which ties
        // it to this parent's rebinding.
        androidx.databinding.ViewDataBinding fridayItem = this.friday;
        if (fridayItem != null) {
            setContainedBinding(fridayItem);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayoutCompat) views[2]).setTag(null);
        androidx.databinding.ViewDataBinding mondayItem = this.monday;
        if (mondayItem != null) {
            setContainedBinding(mondayItem);
        }
        androidx.databinding.ViewDataBinding saturdayItem = this.saturday;
        if (saturdayItem != null) {
            setContainedBinding(saturdayItem);
        }
        androidx.databinding.ViewDataBinding sundayItem = this.sunday;
        if (sundayItem != null) {
            setContainedBinding(sundayItem);
        }
        androidx.databinding.ViewDataBinding thursdayItem = this.thursday;
        if (thursdayItem != null) {
            setContainedBinding(thursdayItem);
        }
        androidx.databinding.ViewDataBinding tuesdayItem = this.tuesday;
        if (tuesdayItem != null) {
            setContainedBinding(tuesdayItem);
        }
        androidx.databinding.ViewDataBinding wednesdayItem = this.wednesday;
        if (wednesdayItem != null) {
            setContainedBinding(wednesdayItem);
        }
        // Tagging the root with this binding lets lookups on the root view find it.
        root.setTag(R.id.dataBinding, this);
        // Starts with flag 256, so the first executeBindings sets the colours, the enabled states
        // and the day titles.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so all seven day bindings follow the card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.monday.setLifecycleOwner(lifecycleOwner);
        this.tuesday.setLifecycleOwner(lifecycleOwner);
        this.wednesday.setLifecycleOwner(lifecycleOwner);
        this.thursday.setLifecycleOwner(lifecycleOwner);
        this.friday.setLifecycleOwner(lifecycleOwner);
        this.saturday.setLifecycleOwner(lifecycleOwner);
        this.sunday.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Seven copies of the attendance-item layout, all included under the linear layout in slot
        // 2 and mapped to slots 3 through 9 in order.
        String[] layouts = new String[]{"layout_mission_attendance_item", "layout_mission_attendance_item", "layout_mission_attendance_item", "layout_mission_attendance_item", "layout_mission_attendance_item", "layout_mission_attendance_item", "layout_mission_attendance_item"};
        sIncludes.setIncludes(2, layouts, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item, R.layout.layout_mission_attendance_item});
        sViewsWithIds = new SparseIntArray();
        // Views known only by id are mapped to slots 10 and 11 without bindings of their own.
        sViewsWithIds.put(R.id.textTooltip, 10);
        sViewsWithIds.put(R.id.viewHorn, 11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first. The children are then
            // asked in weekday order, stopping at the first one that is pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.monday.hasPendingBindings() ||
               this.tuesday.hasPendingBindings() ||
               this.wednesday.hasPendingBindings() ||
               this.thursday.hasPendingBindings() ||
               this.friday.hasPendingBindings() ||
               this.saturday.hasPendingBindings() ||
               this.sunday.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
        // Bit 0x100 marks a full rebind; it also opens the title branch in executeBindings.
        this.mDirtyFlags = 256L;
        }
        // Every child is invalidated too, so a full rebind also redraws each day item.
        this.monday.invalidateAll();
        this.tuesday.invalidateAll();
        this.wednesday.invalidateAll();
        this.thursday.invalidateAll();
        this.friday.invalidateAll();
        this.saturday.invalidateAll();
        this.sunday.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field ids map to children: 0 Friday, 1 Monday, 2 Tuesday, 3 Thursday, 4 Wednesday
        // and 5 Saturday, while 6 sets bit 0x40 inline. Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0:
                return onFridayChanged(fieldId);
            case 1:
                return onMondayChanged(fieldId);
            case 2:
                return onTuesdayChanged(fieldId);
            case 3:
                return onThursdayChanged(fieldId);
            case 4:
                return onWednesdayChanged(fieldId);
            case 5:
                return onSaturdayChanged(fieldId);
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                // Returns false when fieldId is not 0, so that change causes no rebind.
                return changed;
            default:
                return false;
        }
    }

    /**
     * Like the other day handlers below, this sets its day's own bit only for fieldId 0 (Friday
     * 0x1, Monday 0x2, Tuesday 0x4, Thursday 0x8, Wednesday 0x10, Saturday 0x20). A true result
     * makes the base request a rebind.
     */
    public final boolean onFridayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onMondayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTuesdayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onThursdayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onWednesdayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSaturdayChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // pass marks a new pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean checked = this.checked;
        // Mask 0x180 is checked (0x80) or a full rebind (0x100).
        long checkedFlags = dirtyFlags & 0x180L;
        int materialCardViewColor;
        int materialCardViewStrokeColor;
        if (checkedFlags != 0L) {
            // safeUnbox turns a null checked into false, so an unset card uses the normal colours.
            boolean z = ViewDataBinding.safeUnbox(checked);
            if (checkedFlags != 0L) {
                dirtyFlags |= z ? 5120L : 2560L;
            }
            MaterialCardView materialCardView = this.cardView;
            // Checked true makes both the background and the stroke transparent. Checked false or
            // null uses the mission card background colour and the second stroke colour.
            materialCardViewColor = z ? ViewDataBinding.getColorFromResource(materialCardView, R.color.transparent)
                    : ViewDataBinding.getColorFromResource(materialCardView, R.color.mission_card_background_color);
            materialCardViewStrokeColor = z ? ViewDataBinding.getColorFromResource(this.cardView, R.color.transparent)
                    : ViewDataBinding.getColorFromResource(this.cardView, R.color.mission_card_stroke_color2);
        } else {
            // These zeros are placeholders. The branch that applies the colours needs the same
            // bits, so the zeros are never written to the card.
            materialCardViewColor = 0;
            materialCardViewStrokeColor = 0;
        }
        if ((0x180L & dirtyFlags) != 0L) {
            this.cardView.setCardBackgroundColor(materialCardViewColor);
            this.cardView.setStrokeColor(materialCardViewStrokeColor);
            // Each day item receives the raw Boolean, so a null checked is passed to the day
            // bindings as null.
            this.friday.setEnabled(checked);
            this.monday.setEnabled(checked);
            this.saturday.setEnabled(checked);
            this.sunday.setEnabled(checked);
            this.thursday.setEnabled(checked);
            this.tuesday.setEnabled(checked);
            this.wednesday.setEnabled(checked);
        }
        // Day titles come only from resources, so they are set on a full rebind and not when
        // checked changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.friday.setTitle(
                getRoot().getResources().getString(R.string.friday)
            );
            this.monday.setTitle(
                getRoot().getResources().getString(R.string.monday)
            );
            this.saturday.setTitle(
                getRoot().getResources().getString(R.string.saturday)
            );
            this.sunday.setTitle(
                getRoot().getResources().getString(R.string.sunday)
            );
            this.thursday.setTitle(
                getRoot().getResources().getString(R.string.thursday)
            );
            this.tuesday.setTitle(
                getRoot().getResources().getString(R.string.tuesday)
            );
            this.wednesday.setTitle(
                getRoot().getResources().getString(R.string.wednesday)
            );
        }
        // Each child's pending bindings run at the end of every pass, whatever bits were set here.
        executeBindingsOn(this.monday);
        executeBindingsOn(this.tuesday);
        executeBindingsOn(this.wednesday);
        executeBindingsOn(this.thursday);
        executeBindingsOn(this.friday);
        executeBindingsOn(this.saturday);
        executeBindingsOn(this.sunday);
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x80 feeds the 0x180 mask, so a new checked value recolours the card and
            // re-enables the days.
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only checked can be set through this generic path; any other id returns false.
        if (BR.checked117 == variableId) {
            setChecked((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
