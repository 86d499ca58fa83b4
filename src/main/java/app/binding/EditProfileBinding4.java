/*
 * Concrete binding for the nickname edit screen, which nests an included toolbar binding. The
 * constructor maps eight slots, passes five views to the base, aliases them under local names,
 * registers the toolbar as a contained binding and invalidates everything. Setters store a
 * variable, OR in its dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits, derives a length counter and two visibilities from loading and enabled, writes only the
 * views whose masks hit, and then runs the toolbar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EditProfileBinding4 extends EditProfileBindingBase {
    // The base's views under the names this binding reads them by.
    public final AppCompatEditText editNick;
    public final AppCompatTextView setContentSize;
    /**
     * This is the included toolbar's binding, which invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to.
     */
    public final EditProfileToolbarBinding setContentBinding;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loadingView;
    public final AppCompatImageView editValid;
    // The bound variables that the setters and executeBindings use under these names.
    public int currentLength;
    /**
     * No setter in this class sets bit 8. nickname reaches editNick only when bit 8 or the
     * full-invalidation bit 128 is dirty.
     */
    public String nickname;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;

    /**
     * A value of -1 marks all bits until the constructor's invalidateAll sets exactly 128.
     */
    public long dirtyFlags = -1L;

    static {
        // IncludedLayouts is sized for the 8 slots. setIncludes places the toolbar layout in slot
        // 5 under the root at index 0, which is why bindings[5] is an EditProfileToolbarBinding
        // and not a View.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        String[] childList = {"layout_edit_profile_toolbar"};
        includedLayouts.setIncludes(0, childList, new int[]{5}, new int[]{R.layout.layout_edit_profile_toolbar});

        viewIdIndex = new SparseIntArray();
        // Only the two views without binding expressions are found by id, in slots 6 and 7. Slots
        // 1 to 4 hold the bound views, whose tags the constructor clears after mapping.
        viewIdIndex.put(R.id.line, 6);
        viewIdIndex.put(R.id.tvValidRule, 7);
    }

    public EditProfileBinding4(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, includedLayouts, viewIdIndex));
    }

    private EditProfileBinding4(View root, Object[] bindings) {
        // The slot order is 1 input, 2 valid icon, 3 progress, 5 toolbar binding and 4 counter.
        // The base keeps them as inputText, iconView, progressIndicator, toolbarModel and
        // countView, which the next lines read back.
        super(null, root, (AppCompatEditText) bindings[1], (AppCompatImageView) bindings[2], (CircularProgressIndicator) bindings[3],
                (EditProfileToolbarBinding) bindings[5], (AppCompatTextView) bindings[4]);
        this.editNick = inputText;
        this.setContentSize = countView;
        this.setContentBinding = toolbarModel;
        this.loadingView = progressIndicator;
        this.editValid = iconView;
        // views not kept by the binding; cast only to check their types
        View line = (View) bindings[6];
        AppCompatTextView validRuleText = (AppCompatTextView) bindings[7];
        // These setTag(null) calls clear the tags that mapBindings used to locate the bound views.
        editNick.setTag(null);
        editValid.setTag(null);
        loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.ViewDataBinding toolbarBinding = setContentBinding;
        if (toolbarBinding != null) {
            // marks this binding as the one containing the included toolbar
            setContainedBinding(toolbarBinding);
        }
        setContentSize.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This must come after every field is assigned, because invalidateAll calls
        // setContentBinding.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: every mask tested in executeBindings includes bit 128,
            // so one bit reruns all of them.
            dirtyFlags = 128L;
        }
        // Invalidating the toolbar too means its own bindings rerun during the same pass.
        setContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // ends by executing it.
        if (setContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar. Branch 0 marks bit 1 and reports the
                // change.
                EditProfileToolbarBinding content = (EditProfileToolbarBinding) obj;
                switch (branch) {
                    case 0:
                        synchronized (this) {
                            dirtyFlags |= 1;
                        }
                        return true;
                }
            // Any other branch of field 0 falls out of the inner switch into this default, as does
            // any other field id, and reports no change.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // loading, maxLength and enabled are fields of the base, and nickname and currentLength
        // are fields of this class.
        Boolean loading = this.loading;
        String nick = this.nickname;
        int contentMaxLength = this.maxLength;
        int contentLength = this.currentLength;
        Boolean enabled = this.enabled;
        boolean loadingValue;
        boolean loading_inverse;
        // 132 = 128|4, meaning full invalidation or a loading change. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 132L) != 0) {
            loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            loading_inverse = !loadingValue;
        } else {
            loadingValue = false;
            loading_inverse = false;
        }
        String contentSizeText = null;
        // 176 = 128|32|16. For example, currentLength 5 and maxLength 20 give the counter text
        // "5/20".
        if ((dirtyFlags & 176L) != 0) {
            StringBuilder cl = new StringBuilder();
            cl.append(contentLength);
            cl.append("/");
            cl.append(contentMaxLength);
            contentSizeText = cl.toString();
        }
        boolean validate;
        boolean notValidate;
        // 196 = 128|64|4. enabled then adds 512 (true) or 256 (false), and its inverse adds 2048
        // or 1024. So enabled true leaves 512|1024, and enabled false leaves 256|2048.
        if ((dirtyFlags & 196L) != 0) {
            validate = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 196L) != 0) {
                if (validate) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            notValidate = !validate;
            if ((dirtyFlags & 196L) != 0) {
                if (notValidate) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            notValidate = false;
            validate = false;
        }
        // 1536 = 1024|512, which is reached only when enabled is true. loading is read again here
        // so it is current even when only bit 64 changed and the 132 block left it false.
        if ((dirtyFlags & 1536L) != 0) {
            loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 512L) != 0) {
                loading_inverse = !loadingValue;
            }
        }
        boolean vis_loading;
        boolean vis_validate;
        // Worked cases: enabled true with loading false gives vis_loading true and vis_validate
        // false. Enabled true with loading true gives false and true. Enabled false gives false
        // and true whatever loading is.
        if ((dirtyFlags & 196L) != 0) {
            vis_loading = validate ? loading_inverse : false;
            vis_validate = notValidate ? true : loadingValue;
        } else {
            vis_validate = false;
            vis_loading = false;
        }
        // 136 = 128|8, so the nickname is written on full invalidation or when bit 8 is dirty.
        if ((dirtyFlags & 136L) != 0) {
            TextViewBindingAdapter.setText(editNick, nick);
        }
        if ((dirtyFlags & 196L) != 0) {
            adapters.ViewBindingAdapters.setVisibility(editValid, vis_validate);
            setContentBinding.setBackVisible(vis_loading);
        }
        if ((dirtyFlags & 132L) != 0) {
            // The loading view's visibility is driven by loading.
            adapters.ViewBindingAdapters.setVisibility(loadingView, loadingValue);
        }
        if ((dirtyFlags & 128L) != 0) {
            // The toolbar title is a fixed string resource, so it is set only on full
            // invalidation.
            setContentBinding.setTitle(getRoot().getResources().getString(R.string.nickname));
        }
        if ((dirtyFlags & 176L) != 0) {
            TextViewBindingAdapter.setText(setContentSize, contentSizeText);
        }
        // This runs the toolbar's pending bindings in the same pass, after its title and back
        // visibility were set above.
        executeBindingsOn(setContentBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included toolbar binding observes with the same lifecycle.
        setContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    // The typed length (the nickname text watcher's progressText): bit 16 rebinds the counter.
    @Override
    public final void setProgressText(int length) {
        // Unlike setEnabled and setLoading, this setter calls no notifyPropertyChanged. Only the
        // counter text is rebound.
        this.currentLength = length;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 4 is in masks 132 and 196, so a loading change rebinds the progress view and
            // both derived visibilities.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the loading and enabled ids are accepted. Any other id returns false.
        if (BR.loading97 == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.enabled154 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
