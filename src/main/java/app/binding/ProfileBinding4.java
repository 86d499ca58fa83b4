/*
 * Binds a profile header made of an edit button and a locked button whose visibility is opposite
 * and driven by editable, an avatar loaded from a URL, and subtitle, footnote and display-name
 * texts. Each setter stores its value, sets its own dirty bit, notifies observers with a numeric
 * property id and schedules a rebind. executeBindings then updates only the views whose bits, or
 * the full-rebind bit 0x40, are set. Four setters for variables this layout does not show only
 * keep their value.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import image.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileBinding4 extends ProfileBase {
    // The base's views under the names this binding reads them by.
    public final MaterialButton editButton;
    public final MaterialButton lockedButton;
    public final TextView subtitleView;
    public final TextView footnoteView;
    public final TextView displayNameView;
    // The bound variables that the setters and executeBindings use under these names.
    public String avatarUrl;
    public boolean editable;
    public String footnote;
    public String subtitle;

    public long mDirtyFlags = ~0L;
    public final AppCompatImageView mboundView3;

    public ProfileBinding4(View view) {
        // There are no included layouts and no id-only views here, so all eight slots come from
        // the layout's binding tags, which the constructor clears.
        this(view, mapBindings(null, view, 8, null, null));
    }

    private ProfileBinding4(View view, Object[] bindings) {
        super(null, view,
                (MaterialButton) bindings[7],
                (MaterialButton) bindings[6],
                (CustomShapeableImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5]);
        // These alias base fields that the super call fills. For example, editButton is the base's
        // messageButton and displayNameView is its postCount.
        this.editButton = messageButton;
        this.lockedButton = followButton;
        this.subtitleView = followingCount;
        this.footnoteView = followerCount;
        this.displayNameView = postCount;

        this.editButton.setTag(null);
        this.lockedButton.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleView.setTag(null);
        this.footnoteView.setTag(null);
        this.displayNameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is editable, 0x4 the subtitle, 0x8 the footnote and 0x10 the display
            // name. 0x20 shares the avatar mask 0x60, and 0x40 marks a full rebind, which every
            // mask below except 0x100 includes.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of the numeric property id before requesting the rebind. setSubtitle,
        // setFootnote and setDisplayName follow the same pattern with their own bits and ids.
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public final void setFootnote(String footnote) {
        this.footnote = footnote;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean editable;
        String subtitleLabel;
        String footnoteLabel;
        String displayNameLabel;
        String avatarUrl;
        boolean lockedButtonVisible;
        long whenFalse;
        long whenFalse2;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        editable = this.editable;
        subtitleLabel = this.subtitle;
        footnoteLabel = this.footnote;
        displayNameLabel = this.displayName;
        avatarUrl = this.avatarUrl;

        // Example: editable true gives editButton visible true and lockedButton false, and false
        // gives the reverse. Without bit 0x1 or 0x40 the value stays false, but it is then not
        // written.
        lockedButtonVisible = (dirtyFlags & 0x41L) != 0L ? !editable : false;

        // 0x4A covers 0x40, 0x08 and 0x02. When any of them is set, the local copy also gets 0x80,
        // and mboundView3 is passed false for visibility below.
        whenFalse = dirtyFlags & 0x4AL;
        if (whenFalse != 0L && whenFalse != 0L) {
            dirtyFlags |= 0x80L;
        }

        if ((dirtyFlags & 0x100L) != 0L) {
            TextUtils.isEmpty(footnoteLabel);
        }

        whenFalse2 = dirtyFlags & 0x4AL;
        if ((dirtyFlags & 0x41L) != 0L) {
            ViewBindingAdapters.setVisible(this.editButton, editable);
            ViewBindingAdapters.setVisible(this.lockedButton, lockedButtonVisible);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // This runs on a full rebind or on bit 0x20. It hands the project image loader the
            // avatar view twice, the ic_profile_none drawable and the avatarUrl value read above.
            ImageLoader.loadImage(this.avatarImage, R.drawable.ic_profile_none, this.avatarImage, avatarUrl);
        }
        if (whenFalse2 != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView3, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // The subtitle goes through the project text-attribute adapter as well as through the
            // standard setText.
            ViewBindingAdapters.setTextAttribute(this.subtitleView, subtitleLabel);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleLabel);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewBindingAdapter.setText(this.footnoteView, footnoteLabel);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.displayNameView, displayNameLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.editable == variableId) {
            // The Boolean cast is unboxed into setEditable, so a null value throws
            // NullPointerException and a wrong type throws ClassCastException. Unknown ids return
            // false.
            setEditable((Boolean) variable);
        } else if (BR.subtitle185 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title187 == variableId) {
            setFootnote((String) variable);
        } else if (BR.title259 == variableId) {
            setDisplayName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setOnline(boolean online) {
        this.isOnline = online;
    }

    @Override
    public void setHandle(String handle) {
        this.handle = handle;
    }

    @Override
    public void setWebsite(String website) {
        this.website = website;
    }
}
