/*
 * Binds a profile text field with a length counter and a divider that changes colour, plus an
 * included toolbar binding held in clearButton. Setters mark bits in dirtyFlags (4 for enabled, 64
 * for everything) and request a rebind. executeBindings takes and clears the bits, derives the
 * "length/cap" text and the highlight, updates only the views those bits touch, then runs the
 * toolbar's own bindings. Pending state, invalidation and the lifecycle owner are forwarded to the
 * toolbar so the pair stays in step.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditProfileBinding2 extends EditTextBinding {
    public long dirtyFlags = -1;
    public final AppCompatTextView progressText;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        String[] layouts = {"layout_edit_profile_toolbar"};
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout is included at root slot 0, and its binding lands at slot 4 of the
        // five-slot view array.
        includedLayouts.setIncludes(0, layouts, new int[]{4}, new int[]{R.layout.layout_edit_profile_toolbar});
    }

    public EditProfileBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, includedLayouts, null));
    }

    // Receives the layout's views, indexed as mapped from the root
    private EditProfileBinding2(View root, Object[] bindings) {
        super(null, root, (AppCompatEditText) bindings[1], (View) bindings[2],
                (EditProfileToolbarBinding) bindings[4]);

        this.inputField.setTag(null);
        this.divider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressText = (AppCompatTextView) bindings[3];
        this.progressText.setTag(null);
        ViewDataBinding toolbarBinding = this.clearButton;
        if (toolbarBinding != null) {
            // Marks this binding as the container of the included toolbar
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar is dirty, so
        // executePendingBindings still reaches it.
        if (this.clearButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is the full pass: every mask in executeBindings includes it, and the
            // toolbar is invalidated as well.
            this.dirtyFlags = 64;
        }
        this.clearButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeClearButton((EditProfileToolbarBinding) object, i);
    }

    private boolean onChangeClearButton(EditProfileToolbarBinding toolbarBinding, int i) {
        // Property id 0 means the whole toolbar binding changed; returning true lets the framework
        // schedule a rebind, which reaches the toolbar through executeBindingsOn.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hintValue = this.hint;
        Boolean enabledValue = this.isEnabled;
        int maxLengthValue = this.maxLength;
        int lengthValue = this.inputType;
        long limitChanged = 116 & flags;
        int dividerColor = 0;
        String progressValue = null;
        boolean limitReached;
        if (limitChanged != 0) {
            if ((flags & 112) != 0) {
                progressValue = lengthValue + "/" + maxLengthValue;
            }
            // Reaching the cap counts: 100 typed with a cap of 100 is reached, while 99 is not.
            if (lengthValue >= maxLengthValue) {
                limitReached = true;
            } else {
                limitReached = false;
            }
            if (limitChanged != 0) {
                if (limitReached) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }
            }
        } else {
            limitReached = false;
        }
        // Below the cap the highlight follows the enabled flag, and a null flag unboxes to false;
        // at or above the cap it is forced on next. The divider is therefore highlighted when the
        // limit is reached or the field is enabled.
        boolean highlighted = (flags & 512) != 0 ? ViewDataBinding.safeUnbox(enabledValue) : false;
        long colorChanged = 116 & flags;
        if (colorChanged != 0) {
            if (limitReached) {
                highlighted = true;
            }
            if (colorChanged != 0) {
                if (highlighted) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            // For example, 30/100 while disabled picks background_color_13, and either 30/100
            // while enabled or 120/100 picks background_color_15.
            dividerColor = ViewDataBinding.getColorFromResource(this.divider,
                    highlighted ? R.color.background_color_15 : R.color.background_color_13);
        }
        if ((66 & flags) != 0) {
            // The hint field is written into inputField's text on a full pass or when bit 2 is
            // set.
            TextViewBindingAdapter.setText(this.inputField, hintValue);
        }
        if ((116 & flags) != 0) {
            this.divider.setBackground(new ColorDrawable(dividerColor));
        }
        if ((112 & flags) != 0) {
            // The counter's text and limit style update only for the length, cap or full-pass
            // bits; a change to enabled alone recolours the divider but leaves the counter as it
            // is.
            ViewBindingAdapters.setLimitReached(this.progressText, limitReached);
            TextViewBindingAdapter.setText(this.progressText, progressValue);
        }
        if ((64 & flags) != 0) {
            // The toolbar is enabled and given its hint from the edit_profile_introduction string
            // only on a full pass.
            this.clearButton.setEnabled(Boolean.TRUE);
            this.clearButton.setHint(getRoot().getResources().getString(R.string.edit_profile_introduction));
        }
        // Runs the included toolbar's pending bindings after this layout's own, on every pass.
        executeBindingsOn(this.clearButton);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so its observed data follows this binding's
        // owner.
        this.clearButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.isEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 161 matches BR.enabled161, the id that setVariable routes here.
        notifyPropertyChanged(161);
        requestRebind();
    }

    // The typed length and its cap (bits 32 and 16 of the progress text and the divider's colour) mark
    // their bits, as setEnabled does, so the rebind they request shows them.
    @Override
    public void setMaxLength(int maxLength) {
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        super.setMaxLength(maxLength);
    }

    @Override
    public void setTitle(int length) {
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        super.setTitle(length);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.enabled161 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
