/*
 * Binds a list row layout. Each of the three setters stores a value, sets one dirty bit and
 * requests a rebind. executeBindings later applies only the view updates whose bit masks match the
 * bits that are set. Bit 0x10 means a full refresh: invalidateAll sets it, and every mask in
 * executeBindings includes it, so after construction every view is written once. The constructor
 * maps eight view slots from the inflated layout, hands them to the base and registers this object
 * on the root. Dirty flags are read and written only under the object's lock.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileBinding5 extends ListItemBinding2 {
    // The base's views under the names this binding reads them by.
    public final AppCompatImageView thumbnailView;
    public final View unreadDotView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding5(final View view) {
        // Slot 0 is the root layout; slots 1 to 7 are the child views, passed to the base in the
        // order its constructor takes them.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, null));
    }

    private ProfileBinding5(final View view, final Object[] bindings) {
        super(null, view,
                ((MaterialButton) bindings[2]),
                ((AppCompatImageView) bindings[6]),
                ((AppCompatImageView) bindings[1]),
                ((AppCompatTextView) bindings[3]),
                ((AppCompatTextView) bindings[4]),
                ((AppCompatTextView) bindings[7]),
                ((View) bindings[5]));
        this.thumbnailView = badgeView;
        this.unreadDotView = dividerView;
        // The mapper found these views through their tags; once the references are kept, the tags
        // are cleared.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.thumbnailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.unreadCountView.setTag(null);
        this.unreadDotView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, which is where the
        // library looks up a view's binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one a setter set after the last executeBindings, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDescription(final CharSequence description) {
        this.description = description;
        synchronized (this) {
            // Bit 0x1 matches only the 0x11 mask, so a new description rewrites titleView and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setChecked(final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x2 matches only the 0x12 mask, so this changes the visibility value of the
            // icon, count and dot views together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x4 matches only the 0x14 mask, so only subtitleView's text changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so every change report is declined and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setter that runs during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so every branch below uses the same value even if a setter
        // runs meanwhile.
        CharSequence description = this.description;
        Boolean checked = this.checked;
        String subtitle = this.subtitle;
        String title = this.title;

        // Only a full refresh re-applies the action button's flag.
        if ((dirtyFlags & 0x10L) != 0) {
            adapters.ViewBindingAdapters.applyFlag(this.actionButton, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            adapters.ViewBindingAdapters.setVisible(this.iconView, checked);
            adapters.ViewBindingAdapters.setVisible(this.unreadCountView, checked);
            adapters.ViewBindingAdapters.setVisible(this.unreadDotView, checked);
        }
        // No setter here sets bit 0x8, so the thumbnail reloads on a full refresh, with the
        // placeholder drawable resolved from the thumbnail's own context.
        if ((dirtyFlags & 0x18L) != 0) {
            binder.TextBinder.loadImageWithPlaceholder(this.thumbnailView, title, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.bg_feed_placeholder));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is cast to its setter's type, so a value of another type throws
        // ClassCastException; an unknown id returns false. The title187 id goes to setSubtitle,
        // which fills subtitleView.
        if (BR.description24 == variableId) {
            setDescription((CharSequence) variable);
        } else if (BR.checked159 == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.title187 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
