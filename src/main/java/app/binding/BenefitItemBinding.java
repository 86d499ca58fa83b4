/*
 * Data binding for a benefit row: a mission text and an icon inside a frame. Each setter stores a
 * value, sets one dirty bit and requests a rebind. executeBindings then applies only the parts
 * whose bits, or the full-rebind bit 8, are set. The checked value picks the text colour, and
 * mIsEnabled chooses whether the icon or the text is shown.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BenefitItemBinding extends SwitchBaseBinding {
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean mIsEnabled;

    /**
     * Dirty bits: 1 title, 2 isChecked, 4 mIsEnabled, 8 full rebind. The -1 in the constructor
     * marks everything until invalidateAll narrows it to 8.
     */
    public long dirtyFlags;
    public final AppCompatImageView iconImage;
    public final MaterialTextView textMission;

    public BenefitItemBinding(View rootView) {
        // Three slots and no id map, so only views tagged in the layout are found: 0 the root
        // frame, 1 the text, 2 the icon.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, null));
    }

    private BenefitItemBinding(View rootView, Object[] mapBindings) {
        super(0, rootView, null);
        this.dirtyFlags = -1;
        ((FrameLayout) mapBindings[0]).setTag((Object) null);
        MaterialTextView materialTextView = (MaterialTextView) mapBindings[1];
        this.textMission = materialTextView;
        materialTextView.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[2];
        this.iconImage = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        // Registers this binding on the root view so it can be found from that view later.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int colorFilteredTextMission;
        int iconVisibility;
        // textVisibility starts at 0 (VISIBLE) and turns to 8 (GONE) only when mIsEnabled is true;
        // iconVisibility takes the opposite value.
        int textVisibility = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean enabled = this.isChecked;
        Boolean enabled2 = this.mIsEnabled;
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns null into false, so a null isChecked takes the
            // mission_card_title_text_color branch, while true picks benefits_purple.
            boolean checked = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= checked ? 128 : 64;
            }
            if (checked) {
                colorFilteredTextMission = ViewDataBinding.getColorFromResource(this.textMission, R.color.benefits_purple);
            } else {
                colorFilteredTextMission = ViewDataBinding.getColorFromResource(this.textMission, R.color.mission_card_title_text_color);
            }
        } else {
            colorFilteredTextMission = 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled2);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isEnabled ? 544 : 272;
            }
            // when enabled the icon replaces the text
            iconVisibility = isEnabled ? 0 : 8;
            if (isEnabled) {
                textVisibility = 8;
            }
        } else {
            iconVisibility = 0;
        }

        // Example: setTitle alone sets bit 1, which meets only mask 0x9, so the text is rewritten
        // but its colour and the visibilities stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textMission, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textMission.setTextColor(colorFilteredTextMission);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textMission.setVisibility(textVisibility);
            this.iconImage.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 117 is the BR id that setVariable matches as BR.checked117.
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(268);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.checked117 == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.title268 == variableId) {
            setTitle((String) variable);
        } else {
            // False tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }
}
