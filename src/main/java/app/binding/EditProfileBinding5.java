/*
 * Binds the edit-profile text field and the included toolbar. It puts the hint text into the edit
 * box, a count string and visibility into the helper text, and a divider colour chosen from the
 * over-limit and enabled states. Setters mark dirty bits and ask for a rebind; executeBindings
 * then takes and clears the bits, updates only the views whose masks intersect them, and ends by
 * running the toolbar's own pending bindings. The toolbar is linked as a contained binding, so
 * invalidation, pending checks and the lifecycle owner are passed on to it.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import app.views.ViewBindingAdapters;

public final class EditProfileBinding5 extends BaseEditTextBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts SUB_VIEW_BINDINGS;

    static {
        // Sized for the five mapped views; setIncludes says the root at index 0 holds the toolbar
        // layout whose binding lands in slot 4.
        SUB_VIEW_BINDINGS = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] layouts = {"layout_edit_profile_toolbar"};

        SUB_VIEW_BINDINGS.setIncludes(0, layouts, new int[] {4}, new int[] {R.layout.layout_edit_profile_toolbar});

    }
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.isEnabled;
        String text = this.hintText;
        int maxLength = this.maxLength;
        int inputType = this.inputType;
        // 226 is 128, 64, 32 and 2, so a full invalidate (128) and setEditable (2) both reach the
        // counter and colour logic.
        long combined = dirty & 226;
        int colorRes = 0;
        String counter = null;
        boolean isOverMax = false;
        if (combined != 0) {
            if ((dirty & 224) != 0) {
                // Only bits 128, 64 or 32 build the count; for inputType 12 and maxLength 10 it
                // gives "12/10".
                counter = inputType + "/" + maxLength;
            }
            // With 12 and 10 this is true; equal values also count as over the limit.
            isOverMax = inputType >= maxLength;
            if (combined != 0) {
                if (isOverMax) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            }
        }

        boolean enabledVal = false;
        // Bit 1024 is set only when not over the limit, so the enabled value is read only when it
        // can still change the colour; a null Boolean unboxes to false.
        if ((dirty & 1024) != 0) {
            enabledVal = ViewDataBinding.safeUnbox(enabled);
        }

        long combined2 = dirty & 226;
        if (combined2 != 0) {
            // Over the limit wins: the first colour is then chosen whatever the enabled value is.
            boolean isEnabledOrOverMax = isOverMax || enabledVal;
            if (combined2 != 0) {
                if (isEnabledOrOverMax) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }
            if (isEnabledOrOverMax) {
                colorRes = ViewDataBinding.getColorFromResource(this.divider, R.color.background_color_15);
            } else {
                colorRes = ViewDataBinding.getColorFromResource(this.divider, R.color.background_color_13);
            }
        }

        if ((dirty & 136) != 0) {
            TextViewBindingAdapter.setText(this.editText, text);
        }

        if ((dirty & 226) != 0) {
            // colorRes holds a resolved colour value, not a resource id, so it goes straight into
            // ColorDrawable.
            this.divider.setBackground(new ColorDrawable(colorRes));
        }

        // Bit 128 is set only by invalidateAll, so the toolbar's enabled state and title string
        // are applied once per full invalidate, not on each setter call.
        if ((dirty & 128) != 0) {
            this.includedBinding.setEnabled(true);
                final Resources resources = getRoot().getResources();
                String resText = resources.getString(R.string.edit_profile_name);
                this.includedBinding.setText(resText);
        }

        if ((dirty & 224) != 0) {
            // The helper text is shown only when over the limit, and its text is the count string.
            ViewBindingAdapters.setVisible(this.helperText, isOverMax);
            TextViewBindingAdapter.setText(this.helperText, counter);
        }

        if ((dirty & 132) != 0) {
            ViewBindingAdapters.setState(this.helperText, null);
        }

        // Runs after this binding's own updates so the toolbar values set above are bound in the
        // same pass.
        executeBindingsOn(this.includedBinding);
    }

    /** Public for the name screen's profile step (EditProfileNameSaveContinuation), which sets the text from outside. */
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding also counts, since executeBindings runs it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 128;
        }
        // Invalidating the toolbar too keeps its views in step with the fresh full bind of this
        // layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((EditProfileToolbarBinding) updatedValue, index);
            }
        }
        return false;
    }
    private boolean onChangeIncludedBinding(EditProfileToolbarBinding IncludedBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Bit 1 lies outside every mask read in
        // executeBindings, so the pass it triggers only re-runs the toolbar's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The toolbar gets the same lifecycle owner, so any lifecycle-aware values it observes
        // follow the same owner as the screen.
        includedBinding.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public final void setEditable(Boolean EditProfile_isEnabled) {
        this.isEnabled = EditProfile_isEnabled;
        synchronized (this) {
                // Bit 2 falls in mask 226 but not in 224, so this recomputes the divider colour
                // and leaves the helper text alone.
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }
    public EditProfileBinding5(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, SUB_VIEW_BINDINGS, null));
    }

    private EditProfileBinding5(View root, Object[] bindings) {
        // Slots: 0 root layout, 1 edit text, 2 divider, 3 helper text, 4 included toolbar binding.
        super(null, root, (AppCompatEditText) bindings[1], (View) bindings[2],
                (EditProfileToolbarBinding) bindings[4], (AppCompatTextView) bindings[3]);
        AppCompatEditText editText_ = (AppCompatEditText) bindings[1];
        // Clearing the tags removes the markers mapBindings used to find these views.
        editText_.setTag(null);
        View divider_ = (View) bindings[2];
        divider_.setTag(null);
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag(null);
        // links the included toolbar binding back to this one
        ViewDataBinding IncludedBinding_ = this.includedBinding;
        if (IncludedBinding_ != null) {
            setContainedBinding(IncludedBinding_);
        }
        AppCompatTextView helperText_ = (AppCompatTextView) bindings[3];
        helperText_.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this variable id is accepted; any other id returns false.
        if (BR.enabled161 == variableId) {
            setEditable((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
