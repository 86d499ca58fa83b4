/*
 * Binds a progress row (an icon, a subtitle, a hint and a circular indicator) to five nullable
 * variables. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask overlaps them. The indicator's visibility and the hint's visibility are derived from done,
 * visible and checked, with a null Boolean read as false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.util.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class CircularProgressBinding extends ActionStateBinding {

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x20, the
     * full-refresh bit. Every read and write of this field holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public CircularProgressBinding(@NonNull View root) {
        // With no id map, mapBindings finds all five views by their binding tags and returns them
        // in slots 0 to 4.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private CircularProgressBinding(@NonNull View root, Object[] tmp) {
        super(null, root,
                (AppCompatImageView) tmp[1],
                (AppCompatTextView) tmp[3],
                (AppCompatTextView) tmp[2]);
        // Clearing each tag removes the binding marker once its view is mapped. The root instead
        // gets this binding under R.id.dataBinding, so the binding can be looked up from the view.
        iconView.setTag(null);
        ConstraintLayout box = (ConstraintLayout) tmp[0];
        box.setTag(null);
        progressIndicator = (CircularProgressIndicator) tmp[4];
        progressIndicator.setTag(null);
        subtitleView.setTag(null);
        hintView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean done = this.done;
        String hint = this.hint;
        String subtitle = this.subtitle;
        Boolean checked = this.checked;
        Boolean visible = this.visible;

        boolean showHint = false;

        // Bits 0x40..0x800 record which branch each derived flag took.
        boolean notDone;
        // Mask 0x39 is bit 0x1 plus checked (0x8), visible (0x10) and full refresh (0x20). A null
        // done unboxes to false, so notDone is true.
        if ((dirty & 0x39L) != 0) {
            notDone = !ViewDataBinding.safeUnbox(done);
            if ((dirty & 0x39L) != 0) {
                dirty |= notDone ? 0x200L : 0x100L;
            }
        } else {
            notDone = false;
        }
        boolean visibleValue;
        if ((dirty & 0x38L) != 0) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirty & 0x38L) != 0) {
                dirty |= visibleValue ? 0x800L : 0x400L;
            }
        } else {
            visibleValue = false;
        }
        // When done is true (branch bit 0x100), visible is read again so that hasText below sees
        // its value.
        if ((dirty & 0x100L) != 0) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirty & 0x38L) != 0) {
                dirty |= visibleValue ? 0x800L : 0x400L;
            }
        }
        boolean hasText;
        if ((dirty & 0x39L) != 0) {
            // hasText is notDone || visible. For example, done=true and visible=null give false
            // and set branch bit 0x40.
            hasText = notDone ? true : visibleValue;
            if ((dirty & 0x39L) != 0) {
                dirty |= hasText ? 0x80L : 0x40L;
            }
        } else {
            hasText = false;
        }
        boolean checkedValue = false;
        // checked is unboxed only when a result still depends on it: bit 0x40 (hasText false) or
        // bit 0x400 (visible false). Otherwise showProgress and showHint are both already true.
        if ((dirty & 0x440L) != 0) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        boolean showProgress = false;
        if ((dirty & 0x39L) != 0) {
            // Worked case: done=true, visible=null and checked=true give hasText false and
            // checkedValue true, so showProgress is true.
            showProgress = hasText ? true : checkedValue;
        }
        if ((dirty & 0x38L) != 0) {
            // showHint is visible || checked; the same example gives true.
            showHint = !visibleValue ? checkedValue : true;
        }
        if ((dirty & 0x28L) != 0) {
            // The icon and the subtitle take the raw checked value, so they change only on checked
            // (0x8) or a full refresh (0x20).
            ViewBindingAdapters.bindHidden(iconView, checked);
            ViewBindingAdapters.bindHidden(subtitleView, checked);
        }
        if ((dirty & 0x39L) != 0) {
            ViewBindingAdapters.bindProgress(progressIndicator, showProgress);
        }
        if ((dirty & 0x24L) != 0) {
            // Each text is written only for its own bit or a full refresh: the subtitle on 0x4 and
            // the hint on 0x2.
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if ((dirty & 0x38L) != 0) {
            ViewBindingAdapters.bindHidden(hintView, showHint);
        }
        if ((dirty & 0x22L) != 0) {
            TextViewBindingAdapter.setText(hintView, hint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings, including the initial -1 and any
            // bit set by a setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the property id, then schedule a rebind. The value is written before the
        // bit, so the next pass reads it.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }

    @Override
    public final void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public final void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 appears in every mask, so the next pass recomputes and
            // rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        // No observable fields are registered, so no field change marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns true; an unknown id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.description48 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.visible102 == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.checked136 == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.title259 == variableId) {
            setHint((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
