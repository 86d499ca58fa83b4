/*
 * Binds an application form screen: six text fields, four check boxes, a save button and an
 * included toolbar binding, all fed from an ApplyOfficialViewModel. Changes to the view model's
 * StateFlow inputs and its form-filled LiveData arrive through onFieldChange, which sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then snapshots those bits and rewrites only
 * the views whose masks meet them. Text the user types goes the other way and is written back into
 * the same flows by onInputChanged. The constructor ends with invalidateAll, which sets the one
 * bit that also attaches the text watchers and fills the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import adapters.CheckedStateAdapter;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import app.apply.ApplyOfficialViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 form-filled LiveData, 0x2 email, 0x4 reason, 0x8 phone, 0x10 set by
 * onChangePickerModel, 0x20 intro, 0x40 address, 0x80 name, 0x100 view model, 0x400 full rebind.
 * Bits from 0x800 up are set only on the local copy inside executeBindings, to record which branch
 * each field took.
 */
public final class BindingOwner extends FormBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatEditText reasonField;
    public final AppCompatEditText introField;

    /**
     * Twenty binding slots, the same count passed to mapBindings: slots 0 to 12 hold the bound
     * views (0 is the root LinearLayout, 12 the included toolbar), and 13 to 19 hold views kept
     * only by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    // listeners attached to the input fields, one per field
    public final ViewModelListener reasonTextListener = new ViewModelListener(this, 0);
    public final ViewModelListener addressTextListener = new ViewModelListener(this, 1);
    public final ViewModelListener introTextListener = new ViewModelListener(this, 2);
    public final ViewModelListener nameTextListener = new ViewModelListener(this, 3);
    public final ViewModelListener emailTextListener = new ViewModelListener(this, 4);
    public final ViewModelListener phoneTextListener = new ViewModelListener(this, 5);
    // pending dirty bits
    public long dirtyFlags = -1L;

    static {
        String[] includeNames = {"layout_other_profile_toolbar"};
        // The layout in slot 0 includes layout_other_profile_toolbar, and the binding of that
        // include lands in slot 12.
        sIncludes.setIncludes(0, includeNames, new int[]{12}, new int[]{R.layout.layout_other_profile_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.glStart, 15);
        sViewsWithIds.put(R.id.glEnd, 16);
        sViewsWithIds.put(R.id.tvSNSTitle, 17);
        sViewsWithIds.put(R.id.glEtStart, 18);
        sViewsWithIds.put(R.id.tvDescriptionTitle, 19);
    }

    public BindingOwner(View root) {
        // mapBindings fills an Object[20] from the root's tagged views, the include table and the
        // id table, and the private constructor then picks the slots out of it.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 20, sIncludes, sViewsWithIds));
    }

    private BindingOwner(View root, Object[] bindings) {
        // The order of the casts must match FormBinding's constructor parameters; a slot passed in
        // the wrong position puts the wrong view in a field or fails with a ClassCastException.
        super(null, root
            , (AppCompatButton) bindings[11]
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (ToolbarBaseBinding) bindings[12]
            );
        this.reasonField = noteField;
        this.introField = extraField;
        // Clearing each tag removes the markers the layout used to find its bound views.
        this.saveButton.setTag(null);
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.checkBoxThree.setTag(null);
        this.checkBoxFour.setTag(null);
        this.reasonField.setTag(null);
        this.addressField.setTag(null);
        this.introField.setTag(null);
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        this.phoneField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar binding as contained in this one, so that its rebinds are driven
        // from here.
        androidx.databinding.ViewDataBinding toolbar = this.pickerModel;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value of dirtyFlags with the full-rebind bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x400 is part of every view mask in
            // executeBindings and so covers any earlier bits; only this bit attaches the watchers
            // and sets the toolbar text.
            dirtyFlags = 1024L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        pickerModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding has dirty bits or if the included toolbar has
            // pending bindings of its own.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (pickerModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ApplyOfficialViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is part of every source's mask, so a new view model makes executeBindings
            // re-read and re-register all seven observed sources.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(266);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the toolbar's LiveData bindings observe under the same
        // lifecycle as this binding.
        pickerModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeSubmitEnabled(fieldId);
            case 1:
                return onChangeEmailInput(fieldId);
            case 2:
                return onChangeReasonInput(fieldId);
            case 3:
                return onChangePhoneInput(fieldId);
            case 4:
                return onChangePickerModel(fieldId);
            case 5:
                return onChangeIntroInput(fieldId);
            case 6:
                return onChangeAddressInput(fieldId);
            case 7:
                // This is the same rule as the handlers below, written inline; a name change sets
                // 0x80.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * Each onChange handler ORs its bit under the lock, so notifications that arrive close
     * together add up until executeBindings clears them.
     */
    public final boolean onChangeSubmitEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmailInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeReasonInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePhoneInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePickerModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIntroInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAddressInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that lands while the views are
        // being written sets fresh bits and schedules another pass, instead of being cleared along
        // with this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ApplyOfficialViewModel viewModel = this.viewModel;
        Boolean saveEnabled = this.saveEnabled;
        String phoneValue;
        boolean addressNotBlank;
        boolean addressBlank;
        boolean nameBlank;
        boolean nameNotBlank;
        boolean introBlank;
        String nameValue;
        boolean emailNotBlank;
        boolean emailBlank;
        boolean phoneNotBlank;
        String emailValue;
        boolean submitEnabled;
        boolean phoneBlank;
        StateFlow introInput;
        String addressValue;
        String introValue;
        String reasonValue;
        // 0x7ef covers every source bit except 0x10. When none of them is set, the else branch
        // gives every derived value its default and no source is read.
        if ((0x7efL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x501L) != 0L) {
                androidx.lifecycle.LiveData submitEnabledData = null;
                if (viewModel != null) {
                    submitEnabledData = viewModel.getFormFilled();
                }
                // With no view model, null is passed, which clears the id 0 registration so stale
                // LiveData no longer drives the save button.
                updateLiveDataRegistration(0, submitEnabledData);
                // safeUnbox turns a null value into false, so the save button stays disabled until
                // getFormFilled holds true.
                submitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(
                        submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            long emailFlags = dirtyFlags & 0x702L;
            if (emailFlags != 0L) {
                StateFlow emailInput = null;
                if (viewModel != null) {
                    emailInput = viewModel.getEmailInput();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailInput);
                emailValue = emailInput != null ? (String) emailInput.getValue() : null;
                // blank means empty or whitespace only; a null value counts as not blank
                emailBlank = false;
                if (emailValue != null) {
                    emailBlank = true;
                    for (int index = 0; index < emailValue.length(); ) {
                        int codePoint = emailValue.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            emailBlank = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                if (emailFlags != 0L) {
                    // The bit records the branch: 0x100000 when email is blank, 0x80000 when it is
                    // not. The blank bits of email, address, name and phone together make up the
                    // 0x100510000 mask tested further down.
                    dirtyFlags |= emailBlank ? 1048576L : 524288L;
                }
                // The not-blank value is needed only by the third check box, so it is computed
                // only when that box's mask 0x502 is hit.
                if ((dirtyFlags & 0x502L) != 0L) {
                    emailNotBlank = !emailBlank;
                } else {
                    emailNotBlank = false;
                }
            } else {
                emailValue = null;
                emailBlank = false;
                emailNotBlank = false;
            }
            // Reason has no check box and no alpha, so its flow is only read for its text.
            if ((dirtyFlags & 0x504L) != 0L) {
                StateFlow reasonInput = null;
                if (viewModel != null) {
                    reasonInput = viewModel.getReasonInput();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, reasonInput);
                reasonValue = reasonInput != null ? (String) reasonInput.getValue() : null;
            } else {
                reasonValue = null;
            }
            long phoneFlags = dirtyFlags & 0x708L;
            if (phoneFlags != 0L) {
                StateFlow phoneInput = null;
                if (viewModel != null) {
                    phoneInput = viewModel.getPhoneInput();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, phoneInput);
                phoneValue = phoneInput != null ? (String) phoneInput.getValue() : null;
                phoneBlank = false;
                if (phoneValue != null) {
                    phoneBlank = true;
                    for (int index = 0; index < phoneValue.length(); ) {
                        int codePoint = phoneValue.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            phoneBlank = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                if (phoneFlags != 0L) {
                    // Phone records 0x100000000 when blank and 0x80000000 when not.
                    dirtyFlags |= phoneBlank ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x508L) != 0L) {
                    phoneNotBlank = !phoneBlank;
                } else {
                    phoneNotBlank = false;
                }
            } else {
                phoneNotBlank = false;
                phoneValue = null;
                phoneBlank = false;
            }
            long introFlags = dirtyFlags & 0x720L;
            if (introFlags != 0L) {
                if (viewModel != null) {
                    introInput = viewModel.getIntroInput();
                } else {
                    introInput = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, introInput);
                introValue = introInput != null ? (String) introInput.getValue() : null;
                introBlank = false;
                if (introValue != null) {
                    introBlank = true;
                    for (int index = 0; index < introValue.length(); ) {
                        int codePoint = introValue.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            introBlank = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                if (introFlags != 0L) {
                    if (introBlank) {
                        // 0x1000 marks intro as blank, which later makes the intro alpha re-read
                        // saveEnabled; 0x800 marks it as not blank.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                introBlank = false;
                introValue = null;
                introInput = null;
            }
            if ((dirtyFlags & 0x760L) != 0L) {
                StateFlow addressInput = null;
                if (viewModel != null) {
                    addressInput = viewModel.getAddressInput();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, addressInput);
                addressValue = addressInput != null ? (String) addressInput.getValue() : null;
                addressBlank = false;
                if (addressValue != null) {
                    addressBlank = true;
                    for (int index = 0; index < addressValue.length(); ) {
                        int codePoint = addressValue.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            addressBlank = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                // 0x740 leaves out the intro bit because the blank bits matter only to the address
                // alpha. The 0x560 mask below does include intro, since the first check box
                // depends on both fields.
                if ((dirtyFlags & 0x740L) != 0L) {
                    dirtyFlags |= addressBlank ? 65536L : 32768L;
                }
                long checkBoxOneFlags = dirtyFlags & 0x560L;
                if (checkBoxOneFlags != 0L) {
                    addressNotBlank = !addressBlank;
                    if (checkBoxOneFlags != 0L) {
                        if (addressNotBlank) {
                            // When address is not blank the first box is checked whatever intro
                            // holds. When address is blank, 0x8000000 is set instead, and that bit
                            // asks for intro to be evaluated further down.
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                    addressNotBlank = false;
                }
            } else {
                addressBlank = false;
                addressValue = null;
                addressNotBlank = false;
            }
            long nameFlags = dirtyFlags & 0x780L;
            if (nameFlags != 0L) {
                StateFlow nameInput = null;
                if (viewModel != null) {
                    nameInput = viewModel.getNameInput();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, nameInput);
                nameValue = nameInput != null ? (String) nameInput.getValue() : null;
                nameBlank = false;
                if (nameValue != null) {
                    nameBlank = true;
                    for (int index = 0; index < nameValue.length(); ) {
                        int codePoint = nameValue.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            nameBlank = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                if (nameFlags != 0L) {
                    // Name records 0x400000 when blank and 0x200000 when not.
                    dirtyFlags |= nameBlank ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x580L) != 0L) {
                    nameNotBlank = !nameBlank;
                } else {
                    nameNotBlank = false;
                }
            } else {
                nameBlank = false;
                nameNotBlank = false;
                nameValue = null;
            }
        } else {
            emailNotBlank = false;
            nameBlank = false;
            nameNotBlank = false;
            submitEnabled = false;
            phoneNotBlank = false;
            emailBlank = false;
            nameValue = null;
            emailValue = null;
            phoneValue = null;
            reasonValue = null;
            addressValue = null;
            introBlank = false;
            introInput = null;
            phoneBlank = false;
            addressNotBlank = false;
            addressBlank = false;
            introValue = null;
        }
        boolean saveEnabledValue;
        // 0x100510000 is the union of the blank bits of phone, name, email and address.
        // saveEnabled is unboxed only when one of those fields is blank, because otherwise none of
        // their alphas needs it.
        if ((dirtyFlags & 0x100510000L) != 0L) {
            saveEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(saveEnabled);
        } else {
            saveEnabledValue = false;
        }
        boolean introNotBlank;
        // This bit is set only when address is blank. Intro is then read again under the same id 5
        // to decide the first check box. Example: address "" with intro "hi" gives introBlank
        // false, introNotBlank true, and the box is checked.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                introInput = viewModel.getIntroInput();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, introInput);
            // When there is no flow, the value read earlier is kept.
            introValue = introInput != null ? (String) introInput.getValue() : introValue;
            if (introValue != null) {
                introBlank = true;
                for (int index = 0; index < introValue.length(); ) {
                    int codePoint = introValue.codePointAt(index);
                    if (!Character.isWhitespace(codePoint)) {
                        introBlank = false;
                        break;
                    }
                    index += Character.charCount(codePoint);
                }
            }
            if ((dirtyFlags & 0x720L) != 0L) {
                if (introBlank) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            introNotBlank = !introBlank;
        } else {
            introNotBlank = false;
        }
        // blank fields are dimmed while saveEnabled is set
        long addressAlphaFlags = dirtyFlags & 0x740L;
        float addressAlpha;
        if (addressAlphaFlags != 0L) {
            // Example: address "  " with saveEnabled true gives dimmed true and alpha 0.5; address
            // "a", or a false or null saveEnabled, gives 1.0.
            boolean dimmed = addressBlank ? saveEnabledValue : false;
            if (addressAlphaFlags != 0L) {
                dirtyFlags |= dimmed ? 16777216L : 8388608L;
            }
            addressAlpha = dimmed ? 0.5F : 1.0F;
        } else {
            // The 0.0 placeholder never reaches a view, because setAlpha runs under the same mask.
            addressAlpha = 0.0F;
        }
        long emailAlphaFlags = dirtyFlags & 0x702L;
        float emailAlpha;
        if (emailAlphaFlags != 0L) {
            boolean dimmed = emailBlank ? saveEnabledValue : false;
            if (emailAlphaFlags != 0L) {
                dirtyFlags |= dimmed ? 16384L : 8192L;
            }
            emailAlpha = dimmed ? 0.5F : 1.0F;
        } else {
            emailAlpha = 0.0F;
        }
        long nameAlphaFlags = dirtyFlags & 0x780L;
        float nameAlpha;
        if (nameAlphaFlags != 0L) {
            boolean dimmed = nameBlank ? saveEnabledValue : false;
            if (nameAlphaFlags != 0L) {
                dirtyFlags |= dimmed ? 262144L : 131072L;
            }
            nameAlpha = dimmed ? 0.5F : 1.0F;
        } else {
            nameAlpha = 0.0F;
        }
        // The box is checked if address is not blank, otherwise if intro is not blank. Because a
        // null address counts as not blank, a null address alone checks the box.
        boolean checkBoxOneChecked = (dirtyFlags & 0x560L) != 0L ? addressNotBlank ? true : introNotBlank : false;
        long phoneAlphaFlags = dirtyFlags & 0x708L;
        float phoneAlpha;
        if (phoneAlphaFlags != 0L) {
            boolean dimmed = phoneBlank ? saveEnabledValue : false;
            if (phoneAlphaFlags != 0L) {
                dirtyFlags |= dimmed ? 67108864L : 33554432L;
            }
            phoneAlpha = dimmed ? 0.5F : 1.0F;
        } else {
            phoneAlpha = 0.0F;
        }
        // If intro is blank, saveEnabled is unboxed here, because the 0x100510000 test leaves
        // saveEnabledValue false when no other field was blank.
        if ((dirtyFlags & 0x1000L) != 0L) {
            saveEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(saveEnabled);
        }
        // Intro is handled last because it overwrites saveEnabledValue. Clearing it for a
        // non-blank intro gives alpha 1.0 without affecting the alphas already computed above.
        long introAlphaFlags = dirtyFlags & 0x720L;
        float introAlpha;
        if (introAlphaFlags != 0L) {
            if (!introBlank) {
                saveEnabledValue = false;
            }
            if (introAlphaFlags != 0L) {
                dirtyFlags |= saveEnabledValue ? 1073741824L : 536870912L;
            }
            introAlpha = saveEnabledValue ? 0.5F : 1.0F;
        } else {
            introAlpha = 0.0F;
        }
        // Each view is written only when its own mask meets the snapshot, so an update to one flow
        // touches just that field's text, check box and alpha.
        if ((dirtyFlags & 0x501L) != 0L) {
            this.saveButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x560L) != 0L) {
            CheckedStateAdapter.setChecked(this.checkBoxOne, checkBoxOneChecked);
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            CheckedStateAdapter.setChecked(this.checkBoxTwo, nameNotBlank);
            TextViewBindingAdapter.setText(this.nameField, nameValue);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            CheckedStateAdapter.setChecked(this.checkBoxThree, emailNotBlank);
            TextViewBindingAdapter.setText(this.emailField, emailValue);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            CheckedStateAdapter.setChecked(this.checkBoxFour, phoneNotBlank);
            TextViewBindingAdapter.setText(this.phoneField, phoneValue);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            TextViewBindingAdapter.setText(this.reasonField, reasonValue);
        }
        // This runs once per full rebind. The text watchers are attached, and the toolbar gets its
        // fixed title, loading set to true and no back button.
        if ((0x400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.reasonField, null, null, null, reasonTextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, null, null, addressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.introField, null, null, null, introTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, phoneTextListener);
            this.pickerModel.setTitle(getRoot().getResources().getString(R.string.faq_title_6_0));
            this.pickerModel.setLoading(Boolean.TRUE);
            this.pickerModel.setShowBack(Boolean.FALSE);
        }
        // View.setAlpha exists only from API 11 on, which is the reason for the SDK check.
        if ((dirtyFlags & 0x740L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.addressField.setAlpha(addressAlpha);
        }
        // The address text mask leaves out 0x20, so intro changes can update the first check box
        // but never rewrite the address text.
        if ((0x540L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addressField, addressValue);
        }
        if ((dirtyFlags & 0x720L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.introField.setAlpha(introAlpha);
        }
        if ((0x520L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.introField, introValue);
        }
        if ((dirtyFlags & 0x780L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.nameField.setAlpha(nameAlpha);
        }
        if ((dirtyFlags & 0x702L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.emailField.setAlpha(emailAlpha);
        }
        if ((dirtyFlags & 0x708L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.phoneField.setAlpha(phoneAlpha);
        }
        // The included toolbar binds after this layout, in the same pass.
        pickerModel.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is handled here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ApplyOfficialViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * A form field's text changed (its two-way listener, by the index it was registered under: 0
     * reason, 1 address, 2 introduction, 3 name, 4 email, 5 phone): the text goes into the view
     * model's input of that field.
     */
    void onInputChanged(int index) {
        ApplyOfficialViewModel viewModel = this.viewModel;
        // Without a view model, typed text is dropped: the field keeps it, but no flow receives
        // it.
        if (viewModel == null) {
            return;
        }
        switch (index) {
            case 0:
                // The flow then reports the change through its registration and the field is bound
                // again; TextViewBindingAdapter.setText leaves text that is already equal
                // unchanged.
                viewModel.getReasonInput().setValue(String.valueOf(this.reasonField.getText()));
                break;
            case 1:
                viewModel.getAddressInput().setValue(String.valueOf(this.addressField.getText()));
                break;
            case 2:
                viewModel.getIntroInput().setValue(String.valueOf(this.introField.getText()));
                break;
            case 3:
                viewModel.getNameInput().setValue(String.valueOf(this.nameField.getText()));
                break;
            case 4:
                viewModel.getEmailInput().setValue(String.valueOf(this.emailField.getText()));
                break;
            // Any index other than 0 to 4, including phone's 5, lands here.
            default:
                viewModel.getPhoneInput().setValue(String.valueOf(this.phoneField.getText()));
                break;
        }
    }
}
