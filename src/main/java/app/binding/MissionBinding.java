/*
 * Switches a card's look on one Boolean. setIsCelebMission stores it, marks bit 1 and requests a
 * rebind; executeBindings then derives gravity, action button visibility, footer colour and a
 * dimension from it and applies them together. A full invalidate (bit 2) reapplies the same
 * values. The views come from an eight-slot array and are passed to the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import sizing.DimensionAdapters;

public final class MissionBinding extends SettingsBinding2 {
    // The base's views under the names this binding reads them by.
    public final ConstraintLayout contentLayout;
    public final MaterialTextView secondaryText;
    public final MaterialTextView footerText;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean enabledFlag;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.missionContent, 4);
        sparseIntArray.put(R.id.divider, 5);
        sparseIntArray.put(R.id.layoutBottom, 6);
        sparseIntArray.put(R.id.textAction, 7);
    }

    public MissionBinding(View view) {
        // Eight slots: the root and three tagged views at 0 to 3, and missionContent, divider,
        // layoutBottom and textAction found by id at 4 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    public void executeBindings() {
        int gravity;
        long dirtyFlags;
        int visibility;
        int colorRes;
        int textColor;
        float dimension;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.enabledFlag;
        // Mask 3 covers bit 1 from setIsCelebMission and bit 2 from invalidateAll; if neither is
        // set, nothing below touches the views.
        if ((dirtyFlags & 3) != 0) {
            // A null flag unboxes to false, so an unset value takes the second branch: start
            // gravity, button visible, mission_card_title_text_color and dp42.
            boolean enabled = ViewDataBinding.safeUnbox(bool);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= enabled ? 680 : 340;
            }
            // 17 is center, 8388611 is start
            if (enabled) {
                gravity = 17;
            } else {
                gravity = 8388611;
            }
            if (enabled) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the action button hides when the flag
                // is true.
                visibility = 8;
            } else {
                visibility = 0;
            }
            if (enabled) {
                colorRes = R.color.primary_purple_color;
            } else {
                colorRes = R.color.mission_card_title_text_color;
            }
            textColor = ViewDataBinding.getColorFromResource(this.footerText, colorRes);
            if (enabled) {
                dimension = this.footerText.getResources().getDimension(R.dimen.dp52);
            } else {
                dimension = this.footerText.getResources().getDimension(R.dimen.dp42);
            }
        } else {
            dimension = 0.0f;
            visibility = 0;
            gravity = 0;
            textColor = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.secondaryText.setGravity(gravity);
            this.actionButton.setVisibility(visibility);
            // Example: with the flag true, the footer gets dp52 through DimensionAdapters, centred
            // gravity and the purple colour.
            DimensionAdapters.setDimension(this.footerText, dimension);
            this.footerText.setGravity(gravity);
            this.footerText.setTextColor(textColor);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private MissionBinding(View view, Object[] objArr) {
        super(null, view, (LinearLayoutCompat) objArr[6], (ConstraintLayout) objArr[0], (FrameLayout) objArr[4], (MaterialTextView) objArr[7], (MaterialTextView) objArr[3], (MaterialButton) objArr[2], (MaterialTextView) objArr[1]);
        this.contentLayout = constraintLayout;
        this.secondaryText = statusText;
        this.footerText = descriptionText;
        // All bits are set until invalidateAll below leaves only bit 2.
        this.mDirtyFlags = -1;
        View view2 = (View) objArr[5];
        // Clears the layout tags that mapBindings used to find these four views.
        this.contentLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // A variable that the base declares: this layout binds it as enabledFlag, so the setter marks
    // it dirty and requests a rebind.
    private Boolean mIsCelebMissionValue;

    @Override
    public void setIsCelebMission(Boolean isCelebMission) {
        this.mIsCelebMissionValue = isCelebMission;
        this.enabledFlag = isCelebMission;
        synchronized (this) {
            // Bit 1 alone makes executeBindings recompute every derived value, since all of them
            // share mask 3.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
